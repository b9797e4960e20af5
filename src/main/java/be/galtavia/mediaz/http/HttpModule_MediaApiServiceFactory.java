/*
 * Supplies MediaApiService, imported from the http.model package, by calling
 * HttpModule.mediaApiService() with a Retrofit taken from the provider on each get().
 */
package be.galtavia.mediaz.http;

import be.galtavia.mediaz.http.model.MediaApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_MediaApiServiceFactory implements Factory<MediaApiService> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_MediaApiServiceFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    // These asserts check the constructor arguments only when assertions are enabled; create()
    // passes its arguments straight through to this constructor.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MediaApiService get() {
    return Preconditions.checkNotNull(
        module.mediaApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaApiService> create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_MediaApiServiceFactory(module, retrofitProvider);
  }
}
