/*
 * Supplies the OkHttpClient for API calls. get() takes a Context and a Cache from its two
 * providers and passes both to the module's retrofitOkHttpClient. That makes it the middle link
 * between the API cache and the Retrofit factory.
 */
package be.galtavia.mediaz.http;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Dagger factory for the API OkHttp client, delegating to HttpModule.retrofitOkHttpClient.
 * It keeps no instance between get() calls.
 */
public final class HttpModule_RetrofitOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final HttpModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Cache> cacheProvider;

  /**
   * All three arguments must be non-null. Only the asserts check this, and only when assertions
   * are enabled.
   */
  public HttpModule_RetrofitOkHttpClientFactory(
      HttpModule module, Provider<Context> contextProvider, Provider<Cache> cacheProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so contextProvider.get() runs before
    // cacheProvider.get() on every call. A null client throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.retrofitOkHttpClient(contextProvider.get(), cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      HttpModule module, Provider<Context> contextProvider, Provider<Cache> cacheProvider) {
    return new HttpModule_RetrofitOkHttpClientFactory(module, contextProvider, cacheProvider);
  }
}
