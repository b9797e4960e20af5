/*
 * Supplies ArticleApiService: get() fetches a Retrofit from the injected provider, passes it to
 * HttpModule.articleApiService() and rejects a null result. create() builds the factory from the
 * module and the provider.
 */
package be.galtavia.mediaz.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ArticleApiServiceFactory
    implements Factory<ArticleApiService> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ArticleApiServiceFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ArticleApiService get() {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null; otherwise the proxy comes back unchanged.
    return Preconditions.checkNotNull(
        module.articleApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArticleApiService> create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ArticleApiServiceFactory(module, retrofitProvider);
  }
}
