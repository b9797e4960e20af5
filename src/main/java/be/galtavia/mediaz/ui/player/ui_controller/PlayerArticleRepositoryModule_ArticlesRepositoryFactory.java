/*
 * Supplies ArticlesRepository instances by calling
 * PlayerArticleRepositoryModule.articlesRepository with values pulled from five providers:
 * context, settings, article API service, HTTP cache and the tablet flag. Each get() builds a new
 * repository and pulls from every provider again. Any single-instance behaviour therefore comes
 * from whatever wraps this factory, as DaggerVideoOnDemandPlayerComponent does with DoubleCheck.
 * The static create method is the entry point the component uses.
 */
package be.galtavia.mediaz.ui.player.ui_controller;

import android.content.Context;

import be.galtavia.mediaz.http.ArticleApiService;
import be.galtavia.mediaz.repository.articles.ArticlesRepository;
import be.galtavia.mediaz.root.SettingsContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class PlayerArticleRepositoryModule_ArticlesRepositoryFactory implements Factory<ArticlesRepository> {
  private final PlayerArticleRepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsContainer> settingsProvider;

  private final Provider<ArticleApiService> articleApiServiceProvider;

  private final Provider<Cache> retrofitCacheProvider;

  private final Provider<Boolean> isTabletProvider;

  public PlayerArticleRepositoryModule_ArticlesRepositoryFactory(
      PlayerArticleRepositoryModule module,
      Provider<Context> contextProvider,
      Provider<SettingsContainer> settingsProvider,
      Provider<ArticleApiService> articleApiServiceProvider,
      Provider<Cache> retrofitCacheProvider,
      Provider<Boolean> isTabletProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null module or provider
    // is stored and first fails with a NullPointerException when get() dereferences it.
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
    // Arguments are fetched left to right, context first and tablet flag last. A null result from
    // the module method throws a NullPointerException carrying the message below, so null never
    // passes into the graph.
    return Preconditions.checkNotNull(
        module.articlesRepository(contextProvider.get(), settingsProvider.get(), articleApiServiceProvider.get(), retrofitCacheProvider.get(), isTabletProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArticlesRepository> create(PlayerArticleRepositoryModule module,
      Provider<Context> contextProvider,
      Provider<SettingsContainer> settingsProvider,
      Provider<ArticleApiService> articleApiServiceProvider,
      Provider<Cache> retrofitCacheProvider,
      Provider<Boolean> isTabletProvider) {
    return new PlayerArticleRepositoryModule_ArticlesRepositoryFactory(module, contextProvider, settingsProvider, articleApiServiceProvider, retrofitCacheProvider, isTabletProvider);
  }
}
