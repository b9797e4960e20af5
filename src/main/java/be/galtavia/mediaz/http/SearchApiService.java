package be.galtavia.mediaz.http;

import be.galtavia.mediaz.http.model.SearchResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit search endpoints. List arguments expand to repeated parameters, so tags a and b send
 * tag=a&tag=b, and a null argument sends none.
 */
public interface SearchApiService {

    /* Searches the given index for the query, filtered by tags and types. */
    @GET("search/query")
    Observable<Response<SearchResponse>> search(@Query("index") String site,
                                                @Query("q") String searchQuery,
                                                @Query("tag") List<String> tag,
                                                @Query("type") List<String> type,
                                                @Query("offset") int offset,
                                                @Query("limit") int limit);

    /* Get suggestions based on a submitted search query */
    @GET("search/autocomplete")
    Observable<Response<List<String>>> getAutocompleteResults(
            @Query("q") String searchQuery,
            @Query("distinct") int distinct);
}
