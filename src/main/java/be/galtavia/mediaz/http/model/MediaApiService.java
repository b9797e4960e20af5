/*
 * Retrofit interface for the media endpoints. It returns RxJava Observables of full Responses, so
 * callers can check the HTTP status as well as the parsed body. getMedias pages one program's list
 * with offset and limit, and getMediaDetail fetches one item by id.
 */
package be.galtavia.mediaz.http.model;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MediaApiService {

    @GET("media/objectlist")
    Observable<Response<List<MediaResponse>>> getMedias(
            @Query("site") String site,
            @Query("program_id") int programId,
            @Query("offset") int offset,
            @Query("limit") int limit);

    @GET("media/objectdetail")
    Observable<Response<MediaResponse>> getMediaDetail(
            @Query("id") String id,
            @Query("target_site") String targetSite);
}
