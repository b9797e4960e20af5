/*
 * Supplies the OkHttpClient for image traffic. get() takes a Cache from cacheProvider and hands it
 * to the module's picassoOkHttpClient, so a client is built on the image cache.
 */
package be.galtavia.mediaz.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Dagger factory for the image OkHttp client, delegating to HttpModule.picassoOkHttpClient.
 * It keeps no instance between get() calls.
 */
public final class HttpModule_PicassoOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final HttpModule module;

  /**
   * Called once per get(), so each client built gets whatever Cache this provider returns at that
   * moment.
   */
  private final Provider<Cache> cacheProvider;

  public HttpModule_PicassoOkHttpClientFactory(
      HttpModule module, Provider<Cache> cacheProvider) {
    assert module != null;
    this.module = module;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // A null client fails here with NullPointerException rather than being passed on.
    return Preconditions.checkNotNull(
        module.picassoOkHttpClient(cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      HttpModule module, Provider<Cache> cacheProvider) {
    return new HttpModule_PicassoOkHttpClientFactory(module, cacheProvider);
  }
}
