/*
 * Runs paginated searches through SearchApiService and turns each SearchResponse into
 * CountedPaginatedData. Both public search methods feed into getSearchResults: one passes a query
 * and no tags, the other tags and no query. Pagination state comes from PaginatedRepository and
 * persists across calls. A refresh or clearOffset resets it, and each emitted page advances it.
 */
package be.galtavia.mediaz.repository.search;

import be.galtavia.mediaz.http.SearchApiService;
import be.galtavia.mediaz.http.model.SearchResponse;
import be.galtavia.mediaz.http.model.SearchResultResponse;
import be.galtavia.mediaz.model.CountedPaginatedData;
import be.galtavia.mediaz.model.interfaces.SearchResultItem;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.PaginatedRepository;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.List;

import okhttp3.Cache;

import retrofit2.Response;

class SearchRepositoryImpl extends PaginatedRepository<SearchResultItem> implements SearchRepository {

    private SettingsContainer mSettings;
    private SearchApiService mSearchApiService;
    private boolean mIsTablet;

    public SearchRepositoryImpl(SettingsContainer settings,
                                SearchApiService searchApiService,
                                Cache retrofitCache,
                                boolean isTablet) {
        super(retrofitCache);
        mSettings = settings;
        mSearchApiService = searchApiService;
        mIsTablet = isTablet;
    }

    @Override
    protected int getPageLimit() {
        // 16 results per page on tablets and 10 on phones, the same split as the media repository.
        return mIsTablet ? 16 : 10;
    }

    @Override
    public Observable<CountedPaginatedData<List<SearchResultResponse>>> getSearchResultsByQuery(boolean refresh, String query, List<String> type) {
        return getSearchResults(refresh, query, null, type);
    }

    @Override
    public Observable<CountedPaginatedData<List<SearchResultResponse>>> getSearchResultsByTags(boolean refresh, List<String> tags, List<String> type) {
        return getSearchResults(refresh, null, tags, type);
    }

    @Override
    public void clearOffset() {
        // Resets the position without clearing the Retrofit cache, which a refresh does as well.
        resetPagination();
    }

    private Observable<CountedPaginatedData<List<SearchResultResponse>>> getSearchResults(boolean refresh, String query, List<String> tags, List<String> type) {
        // The reset must come before getOffset() and getPageLimit() below. Those are evaluated
        // when this method is called, not on subscription.
        if (refresh) {
            clearRetrofitCache();
            resetPagination();
        }

        return mSearchApiService
                .search(mSettings.getCommonSite(), query, tags, type, getOffset(), getPageLimit())
                .doOnNext(new Consumer<Response<SearchResponse>>() {
                    @Override
                    public void accept(@NonNull Response<SearchResponse> searchResponseResponse) throws Exception {
                        // A failed status or null body becomes an IOException, which ends the
                        // stream with onError before map runs. This is why map can call body()
                        // without a null check. Example: a 500 response emits an error reading
                        // "Search request failed with HTTP 500".
                        if (!searchResponseResponse.isSuccessful() || searchResponseResponse.body() == null) {
                            throw new IOException("Search request failed with HTTP " + searchResponseResponse.code());
                        }
                        // The page's items are the body's results, so they are counted from a
                        // response holding that list and the same headers.
                        updatePaginationWithResponse(Response.success(searchResponseResponse.body().toSearchResult(false, false).getData(), searchResponseResponse.headers()));
                    }
                })
                .map(new Function<Response<SearchResponse>, CountedPaginatedData<List<SearchResultResponse>>>() {
                    @Override
                    public CountedPaginatedData<List<SearchResultResponse>> apply(@NonNull Response<SearchResponse> searchResponseResponse) throws Exception {
                        // Runs after doOnNext for the same response, so isFirstPage() and
                        // isLastPage() reflect the state just updated. The page number advances
                        // only after this page's flags are computed.
                        CountedPaginatedData<List<SearchResultResponse>> paginatedData = searchResponseResponse.body().toSearchResult(isFirstPage(), isLastPage());
                        incrementPageNumber();
                        return paginatedData;
                    }
                });
    }
}
