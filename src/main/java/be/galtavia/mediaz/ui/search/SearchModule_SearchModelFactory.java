/*
 * Builds the search model through the module and takes the repository from its provider at each
 * get() call rather than at construction. A null model from the module throws NullPointerException
 * with the message below.
 */
package be.galtavia.mediaz.ui.search;

import be.galtavia.mediaz.repository.search.AutoCompleteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_SearchModelFactory implements Factory<SearchMVP.Model> {
  private final SearchModule module;

  private final Provider<AutoCompleteRepository> autoCompleteRepositoryProvider;

  public SearchModule_SearchModelFactory(
      SearchModule module, Provider<AutoCompleteRepository> autoCompleteRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert autoCompleteRepositoryProvider != null;
    this.autoCompleteRepositoryProvider = autoCompleteRepositoryProvider;
  }

  @Override
  public SearchMVP.Model get() {
    // The repository is resolved here, so a cached repository provider gives every model built the
    // same repository.
    return Preconditions.checkNotNull(
        module.searchModel(autoCompleteRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchMVP.Model> create(
      SearchModule module, Provider<AutoCompleteRepository> autoCompleteRepositoryProvider) {
    return new SearchModule_SearchModelFactory(module, autoCompleteRepositoryProvider);
  }
}
