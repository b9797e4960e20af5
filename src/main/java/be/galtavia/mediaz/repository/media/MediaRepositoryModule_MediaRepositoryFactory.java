/*
 * Supplies MediaRepository to Dagger by pulling each dependency from its Provider and calling
 * MediaRepositoryModule.mediaRepository. The constructor stores the module and four providers.
 * get() resolves the providers on every call, and create() is a static shortcut for the
 * constructor.
 */
package be.galtavia.mediaz.repository.media;

import be.galtavia.mediaz.http.model.MediaApiService;
import be.galtavia.mediaz.root.SettingsContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class MediaRepositoryModule_MediaRepositoryFactory implements Factory<MediaRepository> {
  private final MediaRepositoryModule module;

  private final Provider<SettingsContainer> settingsProvider;

  private final Provider<MediaApiService> mediaApiServiceProvider;

  private final Provider<Cache> retrofitCacheProvider;

  private final Provider<Boolean> isTabletProvider;

  public MediaRepositoryModule_MediaRepositoryFactory(
      MediaRepositoryModule module,
      Provider<SettingsContainer> settingsProvider,
      Provider<MediaApiService> mediaApiServiceProvider,
      Provider<Cache> retrofitCacheProvider,
      Provider<Boolean> isTabletProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise each argument is
    // stored as passed.
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert mediaApiServiceProvider != null;
    this.mediaApiServiceProvider = mediaApiServiceProvider;
    assert retrofitCacheProvider != null;
    this.retrofitCacheProvider = retrofitCacheProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public MediaRepository get() {
    // Each call asks every provider afresh, and the module constructs a new repository. The
    // Boolean from isTabletProvider is unboxed into the module's boolean parameter. A null result
    // throws with the message given here.
    return Preconditions.checkNotNull(
        module.mediaRepository(settingsProvider.get(), mediaApiServiceProvider.get(), retrofitCacheProvider.get(), isTabletProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor but returns the Factory interface.
   */
  public static Factory<MediaRepository> create(
      MediaRepositoryModule module,
      Provider<SettingsContainer> settingsProvider,
      Provider<MediaApiService> mediaApiServiceProvider,
      Provider<Cache> retrofitCacheProvider,
      Provider<Boolean> isTabletProvider) {
    return new MediaRepositoryModule_MediaRepositoryFactory(
        module, settingsProvider, mediaApiServiceProvider, retrofitCacheProvider, isTabletProvider);
  }
}
