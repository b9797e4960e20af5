/*
 * Fetches live-show data by calling LiveShowApiService with the common site from
 * SettingsContainer, then unwraps each Retrofit Response to its body.
 */
package be.galtavia.mediaz.repository.live_show;

import be.galtavia.mediaz.http.LiveShowApiService;
import be.galtavia.mediaz.http.model.LiveShowResponse;
import be.galtavia.mediaz.root.SettingsContainer;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import retrofit2.Response;

public class LiveShowRepositoryImpl implements LiveShowRepository {

    private LiveShowApiService mApiService;

    private SettingsContainer mSettings;

    public LiveShowRepositoryImpl(LiveShowApiService mApiService, SettingsContainer mSettings) {
        this.mApiService = mApiService;
        this.mSettings = mSettings;
    }

    @Override
    public Observable<LiveShowResponse> getLiveShow() {
        // The site is read from settings each time this is called, not at construction.
        return mApiService.getLiveShow(mSettings.getCommonSite())
                .map(new Function<Response<LiveShowResponse>, LiveShowResponse>() {
                    @Override
                    public LiveShowResponse apply(@NonNull Response<LiveShowResponse> liveShowResponseResponse) throws Exception {
                        // For a non-2xx response Retrofit gives a null body. RxJava 2 reports a
                        // null returned from map as an error, so such failures reach subscribers
                        // as errors.
                        return liveShowResponseResponse.body();
                    }
                });
    }
}
