package be.galtavia.mediaz.repository.epg;

import android.content.Context;

import be.galtavia.mediaz.http.EpgApiService;
import be.galtavia.mediaz.http.model.ChannelResponse;
import be.galtavia.mediaz.root.SettingsContainer;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

/**
 * This class aims to hide the epg service to the outside of the repository layer.
 * The goal is to provide centralized features on epg data.
 *
 * Usability: mainly connect epg service data with the app logic.
 */
public class EpgRepositoryImpl implements EpgRepository {

    /**
     * Upper bound on channels fetched in one request. getChannels always asks for offset 0 and
     * never pages, so channels past this count are not returned.
     */
    private static final int CHANNELS_LIMIT = 100;

    private Context          mContext;
    private SettingsContainer mSettings;
    private EpgApiService mEpgApiService;

    /**
     * The context is only stored. The settings supply the site, and the service supplies the
     * channel data.
     */
    public EpgRepositoryImpl(Context context, SettingsContainer settings, EpgApiService epgApiService) {
        mContext = context;
        mSettings = settings;
        mEpgApiService = epgApiService;
    }


    @Override
    public Observable<List<ChannelResponse>> getChannels() {
        // A non-success HTTP status is emitted as an error; otherwise only the body is passed
        // downstream.
        return mEpgApiService.getChannels(mSettings.getCommonSite(), 0, CHANNELS_LIMIT).map(new Function<Response<List<ChannelResponse>>, List<ChannelResponse>>() {
            @Override
            public List<ChannelResponse> apply(@NonNull Response<List<ChannelResponse>> listResponse) throws Exception {
                if (!listResponse.isSuccessful()) {
                    throw new IOException("HTTP " + listResponse.code() + " " + listResponse.message());
                }
                return listResponse.body();
            }
        });
    }

    @Override
    public Observable<ChannelResponse> getFirstChannel() {
        // Requests a page of size 1 because only the first channel is needed. An empty list makes
        // get(0) throw, and the Observable then emits that as an error.
        return mEpgApiService.getChannels(mSettings.getCommonSite(), 0, 1).map(new Function<Response<List<ChannelResponse>>, ChannelResponse>() {
            @Override
            public ChannelResponse apply(@NonNull Response<List<ChannelResponse>> listResponse) throws Exception {
                return listResponse.body().get(0);
            }
        });
    }
}
