/*
 * Dagger module that provides the EPG repository in activity scope, passing the injected Context,
 * SettingsContainer and EpgApiService straight to a new EpgRepositoryImpl.
 */
package be.galtavia.mediaz.repository.epg;

import android.content.Context;

import be.galtavia.mediaz.http.EpgApiService;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Provides;

@dagger.Module
public class EpgRepositoryModule {

    @Provides
    @ActivityScope
    public EpgRepository epgRepository(Context context,
                                SettingsContainer settings,
                                EpgApiService epgApiService) {
        return new EpgRepositoryImpl(context, settings, epgApiService);
    }
}
