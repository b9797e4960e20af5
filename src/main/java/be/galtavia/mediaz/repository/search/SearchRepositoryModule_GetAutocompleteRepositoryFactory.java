/*
 * Supplies AutoCompleteRepository to Dagger by calling
 * SearchRepositoryModule.getAutocompleteRepository with the service from its provider. get()
 * checks the result for null. The static proxy calls the module method directly on a given
 * instance, with no such check.
 */
package be.galtavia.mediaz.repository.search;

import be.galtavia.mediaz.http.SearchApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchRepositoryModule_GetAutocompleteRepositoryFactory implements Factory<AutoCompleteRepository> {
  private final SearchRepositoryModule module;

  private final Provider<SearchApiService> searchApiServiceProvider;

  public SearchRepositoryModule_GetAutocompleteRepositoryFactory(
      SearchRepositoryModule module, Provider<SearchApiService> searchApiServiceProvider) {
    // These asserts run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert searchApiServiceProvider != null;
    this.searchApiServiceProvider = searchApiServiceProvider;
  }

  @Override
  public AutoCompleteRepository get() {
    // The provider is asked on every call, and the module builds a new AutoCompleteRepositoryImpl
    // each time.
    return Preconditions.checkNotNull(
        module.getAutocompleteRepository(searchApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AutoCompleteRepository> create(
      SearchRepositoryModule module, Provider<SearchApiService> searchApiServiceProvider) {
    return new SearchRepositoryModule_GetAutocompleteRepositoryFactory(module, searchApiServiceProvider);
  }

  /** Proxies {@link SearchRepositoryModule#getAutocompleteRepository(SearchApiService)}. */
  public static AutoCompleteRepository proxyGetAutocompleteRepository(
      SearchRepositoryModule instance, SearchApiService searchApiService) {
    // Lets a caller pass the service directly instead of through a Provider.
    return instance.getAutocompleteRepository(searchApiService);
  }
}
