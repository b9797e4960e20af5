/*
 * Dagger Factory that builds the presenter. It obtains a model from its provider and passes it to
 * SearchResultsModule.presenter.
 */
package be.galtavia.mediaz.ui.search_results;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchResultsModule_PresenterFactory implements Factory<SearchResultsMVP.Presenter> {
  private final SearchResultsModule module;

  private final Provider<SearchResultsMVP.Model> modelProvider;

  public SearchResultsModule_PresenterFactory(SearchResultsModule module,
      Provider<SearchResultsMVP.Model> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchResultsMVP.Presenter get() {
    // The model provider is queried before the module is called. A null presenter makes
    // checkNotNull throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.presenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchResultsMVP.Presenter> create(SearchResultsModule module,
      Provider<SearchResultsMVP.Model> modelProvider) {
    return new SearchResultsModule_PresenterFactory(module, modelProvider);
  }

  /**
   * Proxies {@link SearchResultsModule#presenter(SearchResultsMVP.Model)}.
   */
  public static SearchResultsMVP.Presenter proxyPresenter(SearchResultsModule instance,
      SearchResultsMVP.Model model) {
    // Direct call to the module method, with no provider lookup and no null check.
    return instance.presenter(model);
  }
}
