/*
 * Declares the Retrofit endpoints for agenda events: a paged event list and the detail of one
 * event. Each call returns an RxJava Observable that wraps the full Retrofit Response, so callers
 * see status and headers as well as the body.
 */
package be.galtavia.mediaz.http;

import be.galtavia.mediaz.http.model.EventResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AgendaApiService {

    /**
     * Returns one page of the agenda's events, starting at offset and holding at most limit items;
     * start_date is sent as a plain string.
     */
    @GET("agenda/eventList")
    Observable<Response<List<EventResponse>>> getEvents(@Query("target_site") String targetSite,
                                                                @Query("agenda_id") int agendaId,
                                                                @Query("start_date") String startDate,
                                                                @Query("offset") int offset,
                                                                @Query("limit") int limit);

    @GET("agenda/eventDetail")
    Observable<Response<EventResponse>> getDetail(@Query("id") String eventId,
                                                      @Query("target_site") String targetSite);
}
