/*
 * Supplies SearchRepository to Dagger by resolving the settings, search API, Retrofit cache and
 * tablet flag from providers and handing them to SearchRepositoryModule.getSearchRepository. get()
 * does this on each call and rejects a null result. create() wraps the constructor, and the static
 * proxy calls the module method with values passed directly.
 */
package be.galtavia.mediaz.repository.search;

import be.galtavia.mediaz.http.SearchApiService;
import be.galtavia.mediaz.root.SettingsContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class SearchRepositoryModule_GetSearchRepositoryFactory implements Factory<SearchRepository> {
  private final SearchRepositoryModule module;

  private final Provider<SettingsContainer> settingsProvider;

  private final Provider<SearchApiService> searchApiServiceProvider;

  private final Provider<Cache> retrofitCacheProvider;

  private final Provider<Boolean> isTabletProvider;

  public SearchRepositoryModule_GetSearchRepositoryFactory(
      SearchRepositoryModule module,
      Provider<SettingsContainer> settingsProvider,
      Provider<SearchApiService> searchApiServiceProvider,
      Provider<Cache> retrofitCacheProvider,
      Provider<Boolean> isTabletProvider) {
    // These checks run only when assertions are enabled; otherwise the fields take whatever is
    // passed.
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert searchApiServiceProvider != null;
    this.searchApiServiceProvider = searchApiServiceProvider;
    assert retrofitCacheProvider != null;
    this.retrofitCacheProvider = retrofitCacheProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public SearchRepository get() {
    // Each call gets fresh values from all four providers, unboxes the tablet Boolean, and has the
    // module build a new SearchRepositoryImpl. A null return throws with the message below.
    return Preconditions.checkNotNull(
        module.getSearchRepository(settingsProvider.get(), searchApiServiceProvider.get(), retrofitCacheProvider.get(), isTabletProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchRepository> create(
      SearchRepositoryModule module,
      Provider<SettingsContainer> settingsProvider,
      Provider<SearchApiService> searchApiServiceProvider,
      Provider<Cache> retrofitCacheProvider,
      Provider<Boolean> isTabletProvider) {
    return new SearchRepositoryModule_GetSearchRepositoryFactory(
        module, settingsProvider, searchApiServiceProvider, retrofitCacheProvider, isTabletProvider);
  }

  /** Proxies {@link SearchRepositoryModule#getSearchRepository(SettingsContainer, SearchApiService, Cache, boolean)}. */
  public static SearchRepository proxyGetSearchRepository(
      SearchRepositoryModule instance,
      SettingsContainer settings,
      SearchApiService searchApiService,
      Cache retrofitCache,
      boolean isTablet) {
    // Takes the tablet flag as a primitive, so nothing is unboxed here. The result is returned
    // without the null check that get() applies.
    return instance.getSearchRepository(settings, searchApiService, retrofitCache, isTablet);
  }
}
