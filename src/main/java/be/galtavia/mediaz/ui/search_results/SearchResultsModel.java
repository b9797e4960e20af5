/*
 * Holds the state of one search screen and turns it into RxJava streams of result pages: either a
 * single tag or a free-text query, plus the selected result tab. Each load method uses the stored
 * search type to choose between query search and tag search, and passes a type list constant from
 * SearchRepository. A shared mapping step then converts the raw responses into search result items
 * marked by the favorite repository. Every call that changes the search or the tab first calls
 * clearOffset on the search repository. Favorite recording and deletion go straight to the
 * favorite repository.
 */
package be.galtavia.mediaz.ui.search_results;

import be.galtavia.mediaz.http.model.SearchResultResponse;
import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.CountedPaginatedData;
import be.galtavia.mediaz.model.FavoriteArticle;
import be.galtavia.mediaz.model.FavoriteMixtape;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.model.interfaces.SearchResultItem;
import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.search.SearchRepository;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsModel implements SearchResultsMVP.Model {

    /**
     * Selects which repository call the load methods make. It stays null until resetTags or
     * setSearchQuery runs, and a null value falls to the tag branch of every ternary below.
     */
    private enum SearchType {QUERY, TAG}

    /**
     * The tab chosen through setNewFilter; it is null until then, which loadMoreResults treats as
     * ALL.
     */
    private SearchResultsMVP.ResultType mCurrentFilter;
    private List<String> mTags = new ArrayList<>();
    private String mQuery;
    private SearchType mSearchType;
    private SearchRepository mSearchRepository;
    private FavoriteRepository mFavoriteRepository;

    public SearchResultsModel(SearchRepository search, FavoriteRepository favorites) {
        mSearchRepository = search;
        mFavoriteRepository = favorites;
    }

    @Override
    public void resetTags(String tag) {
        // Resets the search repository's offset before the new tag takes effect, as setSearchQuery
        // and setNewFilter also do.
        mSearchRepository.clearOffset();
        // The list is cleared before adding, so calling with "jazz" after "rock" leaves only
        // ["jazz"], not both.
        mTags.clear();
        mTags.add(tag);
        mSearchType = SearchType.TAG;
    }

    @Override
    public void setSearchQuery(String query) {
        mSearchRepository.clearOffset();
        // The previous tag list is left untouched; only mSearchType makes the load methods ignore
        // it from now on.
        mQuery = query;
        mSearchType = SearchType.QUERY;
    }

    @Override
    public Observable<CountedPaginatedData<List<SearchResultItem>>> loadAllResults(boolean forceRefresh) {
        // The four first-page loaders share this shape: the tab's fixed type list goes to either
        // the query search or the tag search. mQuery or mTags is read when this method runs.
        return mSearchType == SearchType.QUERY ?
                makeQuerySearch(forceRefresh, mQuery, SearchRepository.ALL) :
                makeTagSearch(forceRefresh, mTags, SearchRepository.ALL);
    }

    @Override
    public Observable<CountedPaginatedData<List<SearchResultItem>>> loadMediaResults(boolean forceRefresh) {
        return mSearchType == SearchType.QUERY ?
                makeQuerySearch(forceRefresh, mQuery, SearchRepository.MEDIA) :
                makeTagSearch(forceRefresh, mTags, SearchRepository.MEDIA);
    }

    @Override
    public Observable<CountedPaginatedData<List<SearchResultItem>>> loadArticleResults(boolean forceRefresh) {
        return mSearchType == SearchType.QUERY ?
                makeQuerySearch(forceRefresh, mQuery, SearchRepository.ARTICLE) :
                makeTagSearch(forceRefresh, mTags, SearchRepository.ARTICLE);
    }

    @Override
    public Observable<CountedPaginatedData<List<SearchResultItem>>> loadAgendaResults(boolean forceRefresh) {
        return mSearchType == SearchType.QUERY ?
                makeQuerySearch(forceRefresh, mQuery, SearchRepository.EVENT) :
                makeTagSearch(forceRefresh, mTags, SearchRepository.EVENT);
    }

    /**
     * Before any tab was chosen (null filter) the first page's ALL is kept. Any filter other than
     * MEDIA, ARTICLES or EVENTS falls back to ALL.
     */
    @Override
    public Observable<CountedPaginatedData<List<SearchResultItem>>> loadMoreResults(boolean forceRefresh) {
        List<String> filter;
        // Unlike the four tab loaders, this takes its type list from mCurrentFilter, so the next
        // page stays within the tab last passed to setNewFilter.
        switch (mCurrentFilter != null ? mCurrentFilter : SearchResultsMVP.ResultType.ALL) {
            case MEDIA:
                filter = SearchRepository.MEDIA;
                break;
            case ARTICLES:
                filter = SearchRepository.ARTICLE;
                break;
            case EVENTS:
                filter = SearchRepository.EVENT;
                break;
            default:
                filter = SearchRepository.ALL;
                break;
        }
        return mSearchType == SearchType.QUERY ?
                makeQuerySearch(forceRefresh, mQuery, filter) :
                makeTagSearch(forceRefresh, mTags, filter);
    }

    private Observable<CountedPaginatedData<List<SearchResultItem>>> makeQuerySearch(boolean forceRefresh, String query, List<String> types) {
        // Converts each emitted page: null responses are dropped and the rest become items. The
        // whole list then passes through the favorite repository before it is wrapped again.
        return mSearchRepository.getSearchResultsByQuery(forceRefresh, query, types)
                                .map(new Function<CountedPaginatedData<List<SearchResultResponse>>, CountedPaginatedData<List<SearchResultItem>>>() {
                                    @Override
                                    public CountedPaginatedData<List<SearchResultItem>> apply(@NonNull CountedPaginatedData<List<SearchResultResponse>> searchResultResponses) throws Exception {
                                        final List<SearchResultItem> searchResultItems = new ArrayList<>();
                                        for (SearchResultResponse searchResultResponse : searchResultResponses.getData()) {
                                            if (searchResultResponse != null) {
                                                searchResultItems.add(searchResultResponse.toSearchResultItem());
                                            }
                                        }
                                        // The count and page flags are copied, not recomputed. A
                                        // page of 3 responses with one null yields 2 items, while
                                        // getCount still reports the response's own count.
                                        return new CountedPaginatedData<>(
                                                mFavoriteRepository.setFavoriteSearchResultItems(searchResultItems),
                                                searchResultResponses.isFirstPage(),
                                                searchResultResponses.isLastPage(),
                                                searchResultResponses.getCount()
                                        );
                                    }
                                });
    }

    private Observable<CountedPaginatedData<List<SearchResultItem>>> makeTagSearch(boolean forceRefresh, List<String> tags, List<String> type) {
        // Same mapping as makeQuerySearch; the only difference is that it calls
        // getSearchResultsByTags with the tag list.
        return mSearchRepository.getSearchResultsByTags(forceRefresh, tags, type)
                                .map(new Function<CountedPaginatedData<List<SearchResultResponse>>, CountedPaginatedData<List<SearchResultItem>>>() {
                                    @Override
                                    public CountedPaginatedData<List<SearchResultItem>> apply(@NonNull CountedPaginatedData<List<SearchResultResponse>> searchResultResponses) throws Exception {
                                        final List<SearchResultItem> searchResultItems = new ArrayList<>();
                                        for (SearchResultResponse searchResultResponse : searchResultResponses.getData()) {
                                            if (searchResultResponse != null) {
                                                searchResultItems.add(searchResultResponse.toSearchResultItem());
                                            }
                                        }
                                        return new CountedPaginatedData<>(
                                                mFavoriteRepository.setFavoriteSearchResultItems(searchResultItems),
                                                searchResultResponses.isFirstPage(),
                                                searchResultResponses.isLastPage(),
                                                searchResultResponses.getCount()
                                        );
                                    }
                                });
    }

    @Override
    public void setNewFilter(SearchResultsMVP.ResultType filterType) {
        // The filter is stored before clearOffset and nothing is loaded here; the caller has to
        // start the next load.
        mCurrentFilter = filterType;
        mSearchRepository.clearOffset();
    }

    @Override
    public SearchResultsMVP.ResultType getCurrentFilter() {
        // Returns null until setNewFilter has been called.
        return mCurrentFilter;
    }

    @Override
    public FavoriteArticle recordArticle(Article article) {
        // Returns whatever the favorite repository returns; the presenter treats null as a failed
        // recording.
        return mFavoriteRepository.recordArticle(article);
    }

    @Override
    public boolean deleteArticle(Article article) {
        // The presenter notifies the view only when this returns true.
        return mFavoriteRepository.deleteRecordedArticle(article);
    }

    @Override
    public FavoriteMixtape recordMixtape(MediaOnDemand mixtape) {
        return mFavoriteRepository.recordMixtape(mixtape);
    }

    @Override
    public boolean deleteMixtape(MediaOnDemand mixtape) {
        return mFavoriteRepository.deleteDownloadedMixtape(mixtape);
    }

}
