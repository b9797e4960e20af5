/*
 * Retrofit endpoint that pages through a channel's thread list by offset and limit. It returns an
 * Observable of the full Response, so callers see the status and headers as well as the
 * TrackInfoResponse list.
 */
package be.galtavia.mediaz.http;

import be.galtavia.mediaz.http.model.TrackInfoResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ThreadApiService {

    @GET("thread/threadlist")
    Observable<Response<List<TrackInfoResponse>>> getThreadListByChannel(@Query("channel") String channelId, @Query("offset") int offset,
                                                                            @Query("limit") int limit);
}
