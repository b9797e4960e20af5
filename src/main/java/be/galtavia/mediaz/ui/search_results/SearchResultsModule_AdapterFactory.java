/*
 * Dagger Factory that builds a SearchResultsAdapter. It takes a Picasso instance and the settings
 * from their providers and passes them to SearchResultsModule.adapter.
 */
package be.galtavia.mediaz.ui.search_results;

import be.galtavia.mediaz.root.SettingsContainer;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchResultsModule_AdapterFactory implements Factory<SearchResultsAdapter> {
  private final SearchResultsModule module;

  private final Provider<Picasso> picassoProvider;

  private final Provider<SettingsContainer> settingsProvider;

  public SearchResultsModule_AdapterFactory(SearchResultsModule module,
      Provider<Picasso> picassoProvider, Provider<SettingsContainer> settingsProvider) {
    // These assert checks run only when Java assertions are enabled. Otherwise a null argument is
    // stored and surfaces later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SearchResultsAdapter get() {
    // Each call asks both providers again and calls the module again. A null result makes
    // checkNotNull throw a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.adapter(picassoProvider.get(), settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchResultsAdapter> create(SearchResultsModule module,
      Provider<Picasso> picassoProvider, Provider<SettingsContainer> settingsProvider) {
    // Only wraps the arguments; no provider is queried until get() is called.
    return new SearchResultsModule_AdapterFactory(module, picassoProvider, settingsProvider);
  }

  /**
   * Proxies {@link SearchResultsModule#adapter(Picasso, SettingsContainer)}.
   */
  public static SearchResultsAdapter proxyAdapter(SearchResultsModule instance, Picasso picasso,
      SettingsContainer settings) {
    // Calls the module method directly with the given values, skipping both the providers and the
    // null check.
    return instance.adapter(picasso, settings);
  }
}
