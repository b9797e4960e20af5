/*
 * Provides SearchApiService to the Dagger graph: get() obtains a Retrofit from retrofitProvider,
 * calls HttpModule.searchApiService() with it and returns the non-null result.
 */
package be.galtavia.mediaz.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_SearchApiServiceFactory
    implements Factory<SearchApiService> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_SearchApiServiceFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchApiService get() {
    // A null from the module method becomes a NullPointerException with the given message instead
    // of reaching the caller.
    return Preconditions.checkNotNull(
        module.searchApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchApiService> create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_SearchApiServiceFactory(module, retrofitProvider);
  }
}
