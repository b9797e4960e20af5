/*
 * Adapts HttpModule.epgApiService() to Dagger's Factory interface, calling it with whatever
 * Retrofit the provider yields.
 */
package be.galtavia.mediaz.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_EpgApiServiceFactory implements Factory<EpgApiService> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_EpgApiServiceFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument shows up later
    // as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EpgApiService get() {
    // Keeps no instance of its own: every get() asks the provider for a Retrofit and calls the
    // module method again.
    return Preconditions.checkNotNull(
        module.epgApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EpgApiService> create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_EpgApiServiceFactory(module, retrofitProvider);
  }
}
