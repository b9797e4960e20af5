/*
 * A Factory that builds the mixtape model by calling MixtapeModule.mixtapeModel with one value
 * from each of three repository providers. It stores the module and providers at construction and
 * caches nothing, so each get asks the providers and the module again.
 */
package be.galtavia.mediaz.ui.mixtape;

import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.repository.media.MediaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MixtapeModule_MixtapeModelFactory implements Factory<MixtapeMVP.Model> {
  private final MixtapeModule module;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<GigyaRepository> gigyaRepositoryProvider;

  public MixtapeModule_MixtapeModelFactory(
      MixtapeModule module,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<GigyaRepository> gigyaRepositoryProvider) {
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
  public MixtapeMVP.Model get() {
    // Providers are read in the parameter order of mixtapeModel: media, then favorite, then the
    // one named gigyaRepositoryProvider. A null model is rejected with this message.
    return Preconditions.checkNotNull(
        module.mixtapeModel(
            mediaRepositoryProvider.get(),
            favoriteRepositoryProvider.get(),
            gigyaRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MixtapeMVP.Model> create(
      MixtapeModule module,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<GigyaRepository> gigyaRepositoryProvider) {
    return new MixtapeModule_MixtapeModelFactory(
        module, mediaRepositoryProvider, favoriteRepositoryProvider, gigyaRepositoryProvider);
  }
}
