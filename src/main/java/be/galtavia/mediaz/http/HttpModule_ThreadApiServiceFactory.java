/*
 * Supplies ThreadApiService by passing the Retrofit from retrofitProvider into
 * HttpModule.threadApiService() whenever get() runs.
 */
package be.galtavia.mediaz.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ThreadApiServiceFactory implements Factory<ThreadApiService> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ThreadApiServiceFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    // The argument checks run only with assertions enabled, so a null may instead surface as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ThreadApiService get() {
    // The module's result is null-checked before it is returned.
    return Preconditions.checkNotNull(
        module.threadApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThreadApiService> create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ThreadApiServiceFactory(module, retrofitProvider);
  }
}
