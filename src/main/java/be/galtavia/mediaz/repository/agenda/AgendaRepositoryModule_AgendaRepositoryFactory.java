/*
 * Dagger Factory that builds an AgendaRepository by taking each dependency from its Provider and
 * passing them to AgendaRepositoryModule.agendaRepository. The factory keeps no instance of its
 * own: every get() asks each provider again and calls the module method afresh. A null result is
 * rejected with a NullPointerException that carries a message.
 */
package be.galtavia.mediaz.repository.agenda;

import be.galtavia.mediaz.http.AgendaApiService;
import be.galtavia.mediaz.root.SettingsContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;

import javax.inject.Provider;

import okhttp3.Cache;

public final class AgendaRepositoryModule_AgendaRepositoryFactory implements Factory<AgendaRepository> {
    private final AgendaRepositoryModule module;
    private final Provider<SettingsContainer> settingsProvider;
    private final Provider<AgendaApiService> agendaApiServiceProvider;
    private final Provider<Cache> retrofitCacheProvider;
    private final Provider<DateFormat> apiDateFormatProvider;
    private final Provider<Boolean> isTabletProvider;

    /**
     * The asserts only run when assertions are enabled; without them, null providers are stored
     * and fail on the first get().
     */
    public AgendaRepositoryModule_AgendaRepositoryFactory(AgendaRepositoryModule module, Provider<SettingsContainer> settingsProvider, Provider<AgendaApiService> agendaApiServiceProvider, Provider<Cache> retrofitCacheProvider, Provider<DateFormat> apiDateFormatProvider, Provider<Boolean> isTabletProvider) {
        assert module != null;
        this.module = module;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert agendaApiServiceProvider != null;
        this.agendaApiServiceProvider = agendaApiServiceProvider;
        assert retrofitCacheProvider != null;
        this.retrofitCacheProvider = retrofitCacheProvider;
        assert apiDateFormatProvider != null;
        this.apiDateFormatProvider = apiDateFormatProvider;
        assert isTabletProvider != null;
        this.isTabletProvider = isTabletProvider;
    }

    @Override
    public AgendaRepository get() {
        // isTabletProvider yields a Boolean that is unboxed here, so a null from it would throw
        // before the module method runs.
        return Preconditions.checkNotNull(module.agendaRepository(settingsProvider.get(), agendaApiServiceProvider.get(), retrofitCacheProvider.get(), apiDateFormatProvider.get(), isTabletProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static Factory<AgendaRepository> create(AgendaRepositoryModule module, Provider<SettingsContainer> settingsProvider, Provider<AgendaApiService> agendaApiServiceProvider, Provider<Cache> retrofitCacheProvider, Provider<DateFormat> apiDateFormatProvider, Provider<Boolean> isTabletProvider) {
        return new AgendaRepositoryModule_AgendaRepositoryFactory(module, settingsProvider, agendaApiServiceProvider, retrofitCacheProvider, apiDateFormatProvider, isTabletProvider);
    }
}
