/*
 * Fetches the thread list for a channel from ThreadRepository and converts each TrackInfoResponse
 * into a TrackInfo, keeping the response order. An empty response becomes an empty list, which the
 * presenter reports as onEmptyList. Errors from the repository pass through map untouched. An
 * exception thrown by toTrackInfo makes RxJava end the stream with onError.
 */
package be.galtavia.mediaz.ui.last_songs_played;

import be.galtavia.mediaz.http.model.TrackInfoResponse;
import be.galtavia.mediaz.model.TrackInfo;
import be.galtavia.mediaz.repository.thread.ThreadRepository;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class LastSongsPlayedModel implements LastSongsPlayedMVP.Model {

    private ThreadRepository mThreadRepository;

    public LastSongsPlayedModel(ThreadRepository threadRepository) {
        mThreadRepository = threadRepository;
    }

    @Override
    public Observable<List<TrackInfo>> getTracks(String channelKey) {
        return mThreadRepository.getThreadListByChannel(channelKey)
            .map(new Function<List<TrackInfoResponse>, List<TrackInfo>>() {
                @Override
                public List<TrackInfo> apply(@NonNull List<TrackInfoResponse> trackInfoResponses) throws Exception {
                    // A fresh list per emission, so each response list maps to its own result,
                    // e.g. two responses give a two-element list in the same order.
                    List<TrackInfo> trackInfo = new ArrayList<>();

                    for (TrackInfoResponse trackInfoResponse : trackInfoResponses) {
                        trackInfo.add(trackInfoResponse.toTrackInfo());
                    }

                    return trackInfo;
                }
            });
    }
}
