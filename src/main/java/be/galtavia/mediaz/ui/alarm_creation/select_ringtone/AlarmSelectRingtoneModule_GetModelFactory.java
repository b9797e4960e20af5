/*
 * Supplies the ringtone selection Model for Dagger. On each get() it pulls one object from each of
 * the four repository providers and hands them to the module's getModel, turning a null model into
 * a NullPointerException. The constructor only stores the providers, and create is the static
 * entry point the component uses. proxyGetModel makes the same module call with repositories the
 * caller supplies and no null check.
 */
package be.galtavia.mediaz.ui.alarm_creation.select_ringtone;

import be.galtavia.mediaz.repository.epg.EpgRepository;
import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.media.MediaRepository;
import be.galtavia.mediaz.repository.thread.ThreadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlarmSelectRingtoneModule_GetModelFactory implements Factory<AlarmSelectRingtoneMVP.Model> {
  private final AlarmSelectRingtoneModule module;

  private final Provider<EpgRepository> epgRepositoryProvider;

  private final Provider<ThreadRepository> threadRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  /**
   * Each assert is checked only when the JVM runs with assertions enabled. Without them a null
   * provider is stored as given and fails only later, when get() dereferences it.
   */
  public AlarmSelectRingtoneModule_GetModelFactory(AlarmSelectRingtoneModule module, Provider<EpgRepository> epgRepositoryProvider, Provider<ThreadRepository> threadRepositoryProvider, Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<MediaRepository> mediaRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert epgRepositoryProvider != null;
    this.epgRepositoryProvider = epgRepositoryProvider;
    assert threadRepositoryProvider != null;
    this.threadRepositoryProvider = threadRepositoryProvider;
    assert favoriteRepositoryProvider != null;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    assert mediaRepositoryProvider != null;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public AlarmSelectRingtoneMVP.Model get() {  
    // The providers are queried left to right in argument order (EPG, thread, favorite, media), so
    // any work done to obtain a repository happens in that order each time get() runs.
    return Preconditions.checkNotNull(
        module.getModel(epgRepositoryProvider.get(), threadRepositoryProvider.get(), favoriteRepositoryProvider.get(), mediaRepositoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmSelectRingtoneMVP.Model> create(AlarmSelectRingtoneModule module, Provider<EpgRepository> epgRepositoryProvider, Provider<ThreadRepository> threadRepositoryProvider, Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<MediaRepository> mediaRepositoryProvider) {
    return new AlarmSelectRingtoneModule_GetModelFactory(module, epgRepositoryProvider, threadRepositoryProvider, favoriteRepositoryProvider, mediaRepositoryProvider);
  }

  /** Proxies {@link AlarmSelectRingtoneModule#getModel(EpgRepository, ThreadRepository, FavoriteRepository, MediaRepository)}. */
  public static AlarmSelectRingtoneMVP.Model proxyGetModel(AlarmSelectRingtoneModule instance, EpgRepository epgRepository, ThreadRepository threadRepository, FavoriteRepository favoriteRepository, MediaRepository mediaRepository) {
    return instance.getModel(epgRepository, threadRepository, favoriteRepository, mediaRepository);
  }
}
