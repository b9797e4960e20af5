/*
 * Dagger module that builds the media repository in activity scope. It passes the settings, the
 * API service, the Retrofit cache selected by RetrofitHttpClientQualifier and the tablet flag
 * straight into MediaRepositoryImpl.
 */
package be.galtavia.mediaz.repository.media;

import be.galtavia.mediaz.http.model.MediaApiService;
import be.galtavia.mediaz.http.model.RetrofitHttpClientQualifier;
import be.galtavia.mediaz.root.IsTabletQualifier;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Module;
import dagger.Provides;

import okhttp3.Cache;

@Module
public class MediaRepositoryModule {

    @Provides
    @ActivityScope
    public MediaRepository mediaRepository(SettingsContainer settings,
                                           MediaApiService mediaApiService,
                                           @RetrofitHttpClientQualifier Cache retrofitCache,
                                           @IsTabletQualifier boolean isTablet) {
        // Callers see the implementation only through the MediaRepository interface.
        return new MediaRepositoryImpl(settings, mediaApiService, retrofitCache, isTablet);
    }
}
