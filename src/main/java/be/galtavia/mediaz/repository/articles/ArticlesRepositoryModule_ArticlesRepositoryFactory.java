/*
 * Dagger factory that assembles an ArticlesRepository from the module and five providers. It holds
 * only the providers and resolves each one on every get() call. It then passes those values to the
 * module's method, so each call returns whatever the module builds from that set of inputs.
 */
package be.galtavia.mediaz.repository.articles;

import android.content.Context;

import be.galtavia.mediaz.http.ArticleApiService;
import be.galtavia.mediaz.root.SettingsContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class ArticlesRepositoryModule_ArticlesRepositoryFactory
    implements Factory<ArticlesRepository> {
  private final ArticlesRepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsContainer> settingsProvider;

  private final Provider<ArticleApiService> articleApiServiceProvider;

  private final Provider<Cache> retrofitCacheProvider;

  /**
   * Boxed Boolean that is unboxed when passed to the module's boolean parameter, so a null value
   * would throw at that point.
   */
  private final Provider<Boolean> isTabletProvider;

  public ArticlesRepositoryModule_ArticlesRepositoryFactory(
      ArticlesRepositoryModule module,
      Provider<Context> contextProvider,
      Provider<SettingsContainer> settingsProvider,
      Provider<ArticleApiService> articleApiServiceProvider,
      Provider<Cache> retrofitCacheProvider,
      Provider<Boolean> isTabletProvider) {
    // Java assert statements run only when assertions are enabled, so these null checks may not
    // execute at all.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert articleApiServiceProvider != null;
    this.articleApiServiceProvider = articleApiServiceProvider;
    assert retrofitCacheProvider != null;
    this.retrofitCacheProvider = retrofitCacheProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public ArticlesRepository get() {
      // The module method is not nullable, so a null repository fails here with this message.
      return Preconditions.checkNotNull(
              module.articlesRepository(
                      contextProvider.get(),
                      settingsProvider.get(),
                      articleApiServiceProvider.get(),
                      retrofitCacheProvider.get(),
                      isTabletProvider.get()),
              "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used in place of the constructor; it adds no caching.
   */
  public static Factory<ArticlesRepository> create(
      ArticlesRepositoryModule module,
      Provider<Context> contextProvider,
      Provider<SettingsContainer> settingsProvider,
      Provider<ArticleApiService> articleApiServiceProvider,
      Provider<Cache> retrofitCacheProvider,
      Provider<Boolean> isTabletProvider) {
    return new ArticlesRepositoryModule_ArticlesRepositoryFactory(
        module,
        contextProvider,
        settingsProvider,
        articleApiServiceProvider,
        retrofitCacheProvider,
        isTabletProvider);
  }

}
