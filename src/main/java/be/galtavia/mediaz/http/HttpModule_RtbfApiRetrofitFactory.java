/*
 * Supplies the Retrofit instance for the API. get() takes a Context and an OkHttpClient from its
 * providers and passes them to the module's rtbfApiRetrofit. Each call builds through the module
 * again, down the chain of client, cache and cache directory behind clientProvider.
 */
package be.galtavia.mediaz.http;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger factory for the API Retrofit instance, delegating to HttpModule.rtbfApiRetrofit.
 * It keeps no instance between get() calls.
 */
public final class HttpModule_RtbfApiRetrofitFactory
    implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  /**
   * All three arguments must be non-null. Only the asserts check this, and only when assertions
   * are enabled.
   */
  public HttpModule_RtbfApiRetrofitFactory(
      HttpModule module, Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so the Context is fetched before the client. A null
    // Retrofit throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.rtbfApiRetrofit(contextProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      HttpModule module, Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
    return new HttpModule_RtbfApiRetrofitFactory(module, contextProvider, clientProvider);
  }
}
