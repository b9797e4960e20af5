/*
 * Factory for DetailedArticleMVP.Model. It takes one value from each repository provider and
 * passes them to DetailedArticleModule.detailedArticleModel. It caches nothing: every get()
 * queries the three providers and calls the module method again. Any reuse of one model within a
 * scope therefore has to come from whatever holds this factory.
 */
package be.galtavia.mediaz.ui.detailed_article;

import be.galtavia.mediaz.repository.articles.ArticlesRepository;
import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.gigya.GigyaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailedArticleModule_DetailedArticleModelFactory implements Factory<DetailedArticleMVP.Model> {
  private final DetailedArticleModule module;

  private final Provider<ArticlesRepository> articlesRepositoryProvider;

  private final Provider<GigyaRepository> gigyaRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  public DetailedArticleModule_DetailedArticleModelFactory(
      DetailedArticleModule module,
      Provider<ArticlesRepository> articlesRepositoryProvider,
      Provider<GigyaRepository> gigyaRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument is stored and
    // only fails when get() runs.
    assert module != null;
    this.module = module;
    assert articlesRepositoryProvider != null;
    this.articlesRepositoryProvider = articlesRepositoryProvider;
    assert gigyaRepositoryProvider != null;
    this.gigyaRepositoryProvider = gigyaRepositoryProvider;
    assert favoriteRepositoryProvider != null;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public DetailedArticleMVP.Model get() {
    // Providers are queried in argument order: articles, Gigya, then favorites. A null return from
    // the module method raises a NullPointerException carrying this message. The module as written
    // builds its model with new.
    return Preconditions.checkNotNull(
        module.detailedArticleModel(
            articlesRepositoryProvider.get(),
            gigyaRepositoryProvider.get(),
            favoriteRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only calls the constructor with the same arguments.
   */
  public static Factory<DetailedArticleMVP.Model> create(
      DetailedArticleModule module,
      Provider<ArticlesRepository> articlesRepositoryProvider,
      Provider<GigyaRepository> gigyaRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    return new DetailedArticleModule_DetailedArticleModelFactory(
        module, articlesRepositoryProvider, gigyaRepositoryProvider, favoriteRepositoryProvider);
  }
}
