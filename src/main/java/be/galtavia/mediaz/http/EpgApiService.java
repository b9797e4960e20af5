/*
 * Declares the one Retrofit endpoint for the channel list, filtered by site and paged by offset
 * and limit, emitting the full Response through an Observable.
 */
package be.galtavia.mediaz.http;

import be.galtavia.mediaz.http.model.ChannelResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EpgApiService {

    @GET("epg/channellist")
    Observable<Response<List<ChannelResponse>>> getChannels(@Query("site") String site,
                                                                @Query("offset") int offset,
                                                                @Query("limit") int limit);

}
