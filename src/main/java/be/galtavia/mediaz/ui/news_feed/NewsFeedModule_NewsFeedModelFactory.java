/*
 * Supplies NewsFeedMVP.Model objects by calling NewsFeedModule.newsFeedModel with an articles, a
 * live-show and a favorite repository taken from their providers. Nothing is cached: each get()
 * pulls each repository provider once and calls the module method again. A null result from the
 * module becomes a NullPointerException carrying the message shown.
 */
package be.galtavia.mediaz.ui.news_feed;

import be.galtavia.mediaz.repository.articles.ArticlesRepository;
import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.live_show.LiveShowRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsFeedModule_NewsFeedModelFactory
    implements Factory<NewsFeedMVP.Model> {
  private final NewsFeedModule module;
  private final Provider<ArticlesRepository> articlesRepositoryProvider;
  private final Provider<LiveShowRepository> liveShowRepositoryProvider;
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  public NewsFeedModule_NewsFeedModelFactory(
      NewsFeedModule module,
      Provider<ArticlesRepository> articlesRepositoryProvider,
      Provider<LiveShowRepository> liveShowRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider is stored
    // and only fails later, when get() calls it.
    assert module != null;
    this.module = module;
    assert articlesRepositoryProvider != null;
    this.articlesRepositoryProvider = articlesRepositoryProvider;
    assert liveShowRepositoryProvider != null;
    this.liveShowRepositoryProvider = liveShowRepositoryProvider;
    assert favoriteRepositoryProvider != null;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public NewsFeedMVP.Model get() {
    // The providers are called in argument order (articles, live show, favorites) before the
    // module method runs, so a failure in one of them stops the ones after it.
    return Preconditions.checkNotNull(
        module.newsFeedModel(
            articlesRepositoryProvider.get(),
            liveShowRepositoryProvider.get(),
            favoriteRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsFeedMVP.Model> create(
      NewsFeedModule module,
      Provider<ArticlesRepository> articlesRepositoryProvider,
      Provider<LiveShowRepository> liveShowRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    return new NewsFeedModule_NewsFeedModelFactory(
        module,
        articlesRepositoryProvider,
        liveShowRepositoryProvider,
        favoriteRepositoryProvider);
  }
}
