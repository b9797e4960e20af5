/*
 * Turns HttpModule.liveShowApiService() into a Dagger Factory: the module and a Retrofit provider
 * are kept from construction, and get() combines them on demand.
 */
package be.galtavia.mediaz.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_LiveShowApiServiceFactory implements Factory<LiveShowApiService> {
    private final HttpModule module;

    private final Provider<Retrofit> retrofitProvider;

    public HttpModule_LiveShowApiServiceFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public LiveShowApiService get() {
        // The provider is asked on every call, and a null from the module becomes a
        // NullPointerException carrying the message below.
        return Preconditions.checkNotNull(
                module.liveShowApiService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LiveShowApiService> create(HttpModule module, Provider<Retrofit> retrofitProvider) {
        return new HttpModule_LiveShowApiServiceFactory(module, retrofitProvider);
    }
}
