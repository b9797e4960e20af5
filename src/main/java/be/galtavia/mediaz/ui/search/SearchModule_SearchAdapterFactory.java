/*
 * Creates a search adapter through the module on every get() and throws NullPointerException if
 * the module returns null; the component wraps this factory in DoubleCheck to share one instance.
 */
package be.galtavia.mediaz.ui.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_SearchAdapterFactory implements Factory<SearchResultsAdapter> {
  private final SearchModule module;

  public SearchModule_SearchAdapterFactory(SearchModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchResultsAdapter get() {
    return Preconditions.checkNotNull(
        module.SearchAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchResultsAdapter> create(SearchModule module) {
    return new SearchModule_SearchAdapterFactory(module);
  }
}
