/*
 * Provides AgendaApiService to Dagger: get() takes a Retrofit from retrofitProvider and hands it
 * to HttpModule.agendaApiService(). create() is the static way to build the factory.
 */
package be.galtavia.mediaz.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_AgendaApiServiceFactory implements Factory<AgendaApiService> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_AgendaApiServiceFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AgendaApiService get() {
    // Nothing is cached here, so each get() asks the provider again; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.agendaApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AgendaApiService> create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_AgendaApiServiceFactory(module, retrofitProvider);
  }
}
