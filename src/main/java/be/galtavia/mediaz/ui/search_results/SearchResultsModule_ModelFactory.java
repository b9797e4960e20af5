/*
 * Dagger Factory for the screen's model. It pulls the search and favorite repositories from their
 * providers and hands them to SearchResultsModule.model, which builds a SearchResultsModel. The
 * presenter factory depends on a provider of this model.
 */
package be.galtavia.mediaz.ui.search_results;

import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.search.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchResultsModule_ModelFactory implements Factory<SearchResultsMVP.Model> {
  private final SearchResultsModule module;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  public SearchResultsModule_ModelFactory(SearchResultsModule module,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    // These assert checks run only when Java assertions are enabled. Otherwise a null argument is
    // stored and fails only once get() dereferences it.
    assert module != null;
    this.module = module;
    assert searchRepositoryProvider != null;
    this.searchRepositoryProvider = searchRepositoryProvider;
    assert favoriteRepositoryProvider != null;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public SearchResultsMVP.Model get() {
    // Both repositories are requested from their providers on every call, and the module then
    // builds a new model from them. A null model makes checkNotNull throw with the message below.
    return Preconditions.checkNotNull(
        module.model(searchRepositoryProvider.get(), favoriteRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchResultsMVP.Model> create(SearchResultsModule module,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    return new SearchResultsModule_ModelFactory(module, searchRepositoryProvider, favoriteRepositoryProvider);
  }

  /**
   * Proxies {@link SearchResultsModule#model(SearchRepository, FavoriteRepository)}.
   */
  public static SearchResultsMVP.Model proxyModel(SearchResultsModule instance,
      SearchRepository search, FavoriteRepository favorites) {
    // Calls the module method directly, bypassing the providers and the null check.
    return instance.model(search, favorites);
  }
}
