/*
 * Declares a single Retrofit call that fetches the current live planning for one channel.
 */
package be.galtavia.mediaz.http;

import be.galtavia.mediaz.http.model.LiveShowResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LiveShowApiService {

    @GET("live/planningcurrent")
    Observable<Response<LiveShowResponse>> getLiveShow(@Query("channel") String channel);

}
