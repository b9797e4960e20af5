/*
 * Dagger module that builds LiveShowRepository as a LiveShowRepositoryImpl from the injected
 * LiveShowApiService and SettingsContainer, under ActivityScope.
 */
package be.galtavia.mediaz.repository.live_show;

import be.galtavia.mediaz.http.LiveShowApiService;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LiveShowRepositoryModule {

    @Provides
    @ActivityScope
    public LiveShowRepository liveShowRepository(LiveShowApiService liveShowApiService, SettingsContainer settings) {
        return new LiveShowRepositoryImpl(liveShowApiService, settings);
    }
}
