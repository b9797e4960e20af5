/*
 * Builds the graph that fills a DownloaderService's settings and media repository fields. The
 * Builder takes an ApplicationComponent, which is required, and an optional MediaRepositoryModule,
 * created by default if absent. Four providers forward to the ApplicationComponent and reject null
 * results. The media repository provider caches the single repository it builds from them for the
 * life of this component.
 */
package be.galtavia.mediaz.service.downloader;

import be.galtavia.mediaz.http.model.MediaApiService;
import be.galtavia.mediaz.repository.media.MediaRepository;
import be.galtavia.mediaz.repository.media.MediaRepositoryModule;
import be.galtavia.mediaz.repository.media.MediaRepositoryModule_MediaRepositoryFactory;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.root.SettingsContainer;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * A new repository is built per component, so every DownloaderService that builds its own
 * component in onCreate gets its own repository.
 */
public final class DaggerDownloaderServiceComponent implements DownloaderServiceComponent {
  private Provider<SettingsContainer> settingsContainerProvider;

  private Provider<MediaApiService> mediaApiServiceProvider;

  private Provider<Cache> retrofitCacheProvider;

  private Provider<Boolean> isTabletProvider;

  private Provider<MediaRepository> mediaRepositoryProvider;

  private MembersInjector<DownloaderService> downloaderServiceMembersInjector;

  private DaggerDownloaderServiceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The four forwarding providers are assigned first because the repository factory reads those
   * fields when it is created.
   */
  private void initialize(final Builder builder) {

    // Captures the builder's application component at creation; each get asks it again and throws
    // NullPointerException with the message on a null result.
    this.settingsContainerProvider =
        new Factory<SettingsContainer>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public SettingsContainer get() {
            return Preconditions.checkNotNull(
                applicationComponent.settingsContainer(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.mediaApiServiceProvider =
        new Factory<MediaApiService>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public MediaApiService get() {
            return Preconditions.checkNotNull(
                applicationComponent.mediaApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.retrofitCacheProvider =
        new Factory<Cache>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Cache get() {
            return Preconditions.checkNotNull(
                applicationComponent.retrofitCache(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.isTabletProvider =
        new Factory<Boolean>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Boolean get() {
            return Preconditions.checkNotNull(
                applicationComponent.isTablet(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Cached with DoubleCheck: built on the first get, then the same instance for every later get.
    this.mediaRepositoryProvider =
        DoubleCheck.provider(
            MediaRepositoryModule_MediaRepositoryFactory.create(
                builder.mediaRepositoryModule,
                settingsContainerProvider,
                mediaApiServiceProvider,
                retrofitCacheProvider,
                isTabletProvider));

    this.downloaderServiceMembersInjector =
        DownloaderService_MembersInjector.create(settingsContainerProvider, mediaRepositoryProvider);
  }

  /**
   * Sets mSettings and mMediaRepository on the given service; the members injector rejects a null
   * service.
   */
  @Override
  public void inject(DownloaderService downloaderService) {
    downloaderServiceMembersInjector.injectMembers(downloaderService);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private MediaRepositoryModule mediaRepositoryModule;

    private Builder() {}

    /**
     * A missing module gets a default instance; a missing application component throws
     * IllegalStateException.
     */
    public DownloaderServiceComponent build() {
      if (mediaRepositoryModule == null) {
        this.mediaRepositoryModule = new MediaRepositoryModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDownloaderServiceComponent(this);
    }

    public Builder mediaRepositoryModule(MediaRepositoryModule mediaRepositoryModule) {
      this.mediaRepositoryModule = Preconditions.checkNotNull(mediaRepositoryModule);
      return this;
    }

    /**
     * Rejects null at once with a NullPointerException and returns this so calls can be chained.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
