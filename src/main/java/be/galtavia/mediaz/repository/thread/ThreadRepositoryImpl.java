/*
 * Fetches a channel's threads through ThreadApiService and unwraps each Retrofit Response into
 * plain TrackInfoResponse values. The Channel overload only extracts the key and delegates, and
 * the key overload passes 0 and TRACK_LIMIT to the API call and emits the body as is.
 * getFirstThreadForChannel passes 1 instead and reduces the body to a single item, using
 * TrackInfoResponse.NULL_ITEM when there is nothing to return.
 */
package be.galtavia.mediaz.repository.thread;

import be.galtavia.mediaz.http.ThreadApiService;
import be.galtavia.mediaz.http.model.TrackInfoResponse;
import be.galtavia.mediaz.model.Channel;
import be.galtavia.mediaz.root.SettingsContainer;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

import retrofit2.Response;

public class ThreadRepositoryImpl implements ThreadRepository {

    private SettingsContainer mSettings;

    private ThreadApiService mThreadApiService;

    /**
     * Count passed to the list request; getFirstThreadForChannel passes 1 here instead.
     */
    private static final int TRACK_LIMIT = 10;

    public ThreadRepositoryImpl(SettingsContainer settings,
                         ThreadApiService threadApiService) {
        mSettings = settings;
        mThreadApiService = threadApiService;
    }

    @Override
    public Observable<List<TrackInfoResponse>> getThreadListByChannel(Channel channel) {
        return getThreadListByChannel(channel.getKey());
    }

    @Override
    public Observable<List<TrackInfoResponse>> getThreadListByChannel(String channelKey) {
        return mThreadApiService.getThreadListByChannel(channelKey, 0, TRACK_LIMIT)
                .map(new Function<Response<List<TrackInfoResponse>>, List<TrackInfoResponse>>() {
                    @Override
                    public List<TrackInfoResponse> apply(@NonNull Response<List<TrackInfoResponse>> listResponse) throws Exception {
                        // Retrofit's body() is null for an unsuccessful response, and RxJava 2's
                        // map does not accept a null result, so in that case the stream ends with
                        // an error instead of emitting a value.
                        return listResponse.body();
                    }
                });
    }

    @Override
    public Observable<TrackInfoResponse> getFirstThreadForChannel(Channel channel) {
        return mThreadApiService.getThreadListByChannel(channel.getKey(), 0, 1)
                .map(new Function<Response<List<TrackInfoResponse>>, TrackInfoResponse>() {
                    @Override
                    public TrackInfoResponse apply(@NonNull Response<List<TrackInfoResponse>> listResponse) throws Exception {
                        List<TrackInfoResponse> list = listResponse.body();
                        // An absent or empty body becomes the NULL_ITEM placeholder rather than
                        // null, so the stream always emits one value; for example, a body of []
                        // yields NULL_ITEM and [a, b] yields a.
                        return list != null && !list.isEmpty() ? list.get(0) : TrackInfoResponse.NULL_ITEM;
                    }
                });
    }
}
