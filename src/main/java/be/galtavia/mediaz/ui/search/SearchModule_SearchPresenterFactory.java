/*
 * Builds a search presenter through the module, using a model taken from the model provider at
 * call time; a null presenter throws NullPointerException with the message below.
 */
package be.galtavia.mediaz.ui.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_SearchPresenterFactory implements Factory<SearchMVP.Presenter> {
  private final SearchModule module;

  private final Provider<SearchMVP.Model> modelProvider;

  public SearchModule_SearchPresenterFactory(
      SearchModule module, Provider<SearchMVP.Model> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchMVP.Presenter get() {
    // Each get() makes a new presenter; the component wraps this factory in DoubleCheck so it
    // keeps one.
    return Preconditions.checkNotNull(
        module.searchPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchMVP.Presenter> create(
      SearchModule module, Provider<SearchMVP.Model> modelProvider) {
    return new SearchModule_SearchPresenterFactory(module, modelProvider);
  }
}
