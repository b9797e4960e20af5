/*
 * Dagger module that builds the AgendaRepository by passing the settings, API service, qualified
 * HTTP cache, API date format and tablet flag to AgendaRepositoryImpl.
 */
package be.galtavia.mediaz.repository.agenda;

import be.galtavia.mediaz.http.AgendaApiService;
import be.galtavia.mediaz.http.model.RetrofitHttpClientQualifier;
import be.galtavia.mediaz.root.ApiDateFormatQualifier;
import be.galtavia.mediaz.root.IsTabletQualifier;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Provides;

import java.text.DateFormat;

import okhttp3.Cache;

@dagger.Module
public class AgendaRepositoryModule {
    public AgendaRepositoryModule() {}

    @Provides
    @ActivityScope
    public AgendaRepository agendaRepository(SettingsContainer settings,
                                      AgendaApiService apiService,
                                      @RetrofitHttpClientQualifier Cache cache,
                                      @ApiDateFormatQualifier DateFormat apiDateFormat,
                                      @IsTabletQualifier boolean isTablet) {
        return new AgendaRepositoryImpl(settings, apiService, cache, apiDateFormat, isTablet);
    }
}
