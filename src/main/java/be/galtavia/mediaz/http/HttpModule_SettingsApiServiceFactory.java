/*
 * Wraps HttpModule.settingsApiService() as a Dagger Factory. create() and the constructor capture
 * the module and a Retrofit provider, and get() combines the two each time it is called.
 */
package be.galtavia.mediaz.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_SettingsApiServiceFactory
    implements Factory<SettingsApiService> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_SettingsApiServiceFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SettingsApiService get() {
    // Nothing is cached between calls, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.settingsApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsApiService> create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_SettingsApiServiceFactory(module, retrofitProvider);
  }
}
