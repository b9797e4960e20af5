/*
 * Adapts MixtapePlayerModule.mixtapePlayerModel into a Dagger Factory. It keeps the module and
 * three repository providers, and each get() pulls one instance from each provider and passes them
 * to the module method. It caches nothing, so repeated get() calls build new models; memoization
 * comes from the DoubleCheck wrapper the component puts around it.
 */
package be.galtavia.mediaz.ui.player.mixtape;

import be.galtavia.mediaz.repository.articles.ArticlesRepository;
import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.gigya.GigyaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MixtapePlayerModule_MixtapePlayerModelFactory
    implements Factory<MixtapePlayerMVP.Model> {
  private final MixtapePlayerModule module;

  private final Provider<ArticlesRepository> articlesRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<GigyaRepository> gigyaRepositoryProvider;

  /**
   * The asserts fire only when Java assertions are enabled; otherwise a null argument is stored
   * and goes unnoticed until get() dereferences it.
   */
  public MixtapePlayerModule_MixtapePlayerModelFactory(
      MixtapePlayerModule module,
      Provider<ArticlesRepository> articlesRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<GigyaRepository> gigyaRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert articlesRepositoryProvider != null;
    this.articlesRepositoryProvider = articlesRepositoryProvider;
    assert favoriteRepositoryProvider != null;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    assert gigyaRepositoryProvider != null;
    this.gigyaRepositoryProvider = gigyaRepositoryProvider;
  }

  @Override
  public MixtapePlayerMVP.Model get() {
    // A null return from the module method becomes a NullPointerException with the message below
    // instead of being handed to injection targets.
    return Preconditions.checkNotNull(
        module.mixtapePlayerModel(
            articlesRepositoryProvider.get(),
            favoriteRepositoryProvider.get(),
            gigyaRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point the component uses; it is equivalent to calling the constructor.
   */
  public static Factory<MixtapePlayerMVP.Model> create(
      MixtapePlayerModule module,
      Provider<ArticlesRepository> articlesRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<GigyaRepository> gigyaRepositoryProvider) {
    return new MixtapePlayerModule_MixtapePlayerModelFactory(
        module, articlesRepositoryProvider, favoriteRepositoryProvider, gigyaRepositoryProvider);
  }
}
