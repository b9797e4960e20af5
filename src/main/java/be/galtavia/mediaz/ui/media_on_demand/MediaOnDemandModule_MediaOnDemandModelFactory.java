/*
 * Dagger factory that builds the on-demand model by reading the media, favorite and Gigya
 * repositories from their providers and passing them to the module's model method, which returns
 * the interface type.
 */
package be.galtavia.mediaz.ui.media_on_demand;

import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.repository.media.MediaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaOnDemandModule_MediaOnDemandModelFactory
    implements Factory<MediaOnDemandMVP.Model> {
  private final MediaOnDemandModule module;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<GigyaRepository> gigyaRepositoryProvider;

  public MediaOnDemandModule_MediaOnDemandModelFactory(
      MediaOnDemandModule module,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<GigyaRepository> gigyaRepositoryProvider) {
    // Assertions guard against null arguments only when enabled at runtime; with them off, a null
    // provider surfaces later when get dereferences it.
    assert module != null;
    this.module = module;
    assert mediaRepositoryProvider != null;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    assert favoriteRepositoryProvider != null;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    assert gigyaRepositoryProvider != null;
    this.gigyaRepositoryProvider = gigyaRepositoryProvider;
  }

  @Override
  public MediaOnDemandMVP.Model get() {
    // Providers are read in constructor order on each call, so the repositories used are whatever
    // the providers return at that moment; a null model from the module raises an exception
    // carrying the message.
    return Preconditions.checkNotNull(
        module.mediaOnDemandModel(
            mediaRepositoryProvider.get(),
            favoriteRepositoryProvider.get(),
            gigyaRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, returning the factory under the Factory
   * interface.
   */
  public static Factory<MediaOnDemandMVP.Model> create(
      MediaOnDemandModule module,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<GigyaRepository> gigyaRepositoryProvider) {
    return new MediaOnDemandModule_MediaOnDemandModelFactory(
        module, mediaRepositoryProvider, favoriteRepositoryProvider, gigyaRepositoryProvider);
  }
}
