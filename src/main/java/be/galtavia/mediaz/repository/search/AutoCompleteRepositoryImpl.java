/*
 * Fetches suggestions for a query from SearchApiService and unwraps the response body.
 */
package be.galtavia.mediaz.repository.search;

import be.galtavia.mediaz.http.SearchApiService;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The class is package-private, so code outside this package reaches it only through
 * AutoCompleteRepository, as provided by SearchRepositoryModule.
 */
class AutoCompleteRepositoryImpl implements AutoCompleteRepository {
    SearchApiService mSearchApiService;

    public AutoCompleteRepositoryImpl(SearchApiService searchApiService) {
        mSearchApiService = searchApiService;
    }

    @Override
    public Observable<List<String>> getAutocompleteResults(String query) {
        return mSearchApiService.getAutocompleteResults(query, 1)
                .map(new Function<Response<List<String>>, List<String>>() {
                    @Override
                    public List<String> apply(@NonNull Response<List<String>> listResponse)
                            throws Exception {
                        List<String> body = listResponse.body();
                        // A missing body, as on an error status, becomes an empty list.
                        // Subscribers then receive an empty result instead of RxJava rejecting a
                        // null returned from map.
                        return body != null ? body : new ArrayList<String>();
                    }
                });
    }
}
