/*
 * Contract for fetching a channel's threads as RxJava Observables: a list, looked up by Channel or
 * by channel key, or only the channel's first thread.
 */
package be.galtavia.mediaz.repository.thread;

import be.galtavia.mediaz.http.model.TrackInfoResponse;
import be.galtavia.mediaz.model.Channel;

import io.reactivex.Observable;

import java.util.List;

public interface ThreadRepository {

    Observable<List<TrackInfoResponse>> getThreadListByChannel(Channel channel);

    Observable<List<TrackInfoResponse>> getThreadListByChannel(String channelKey);

    Observable<TrackInfoResponse> getFirstThreadForChannel(Channel channel);
}
