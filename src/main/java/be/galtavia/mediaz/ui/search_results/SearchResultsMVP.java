/*
 * Contract for the search-results screen in three roles. View is implemented by
 * SearchResultsFragment, Presenter receives its user actions, and Model supplies results as RxJava
 * Observables of counted, paginated lists. Loads and favorite changes report back through the View
 * callbacks.
 */
package be.galtavia.mediaz.ui.search_results;

import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.CountedPaginatedData;
import be.galtavia.mediaz.model.FavoriteArticle;
import be.galtavia.mediaz.model.FavoriteMixtape;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.model.interfaces.SearchResultItem;
import be.galtavia.mediaz.ui.base.BaseMVP;

import io.reactivex.Observable;

import java.util.List;

public interface SearchResultsMVP {
    /**
     * One filter per tab. The fragment maps tab_all to ALL, tab_mod to MEDIA, tab_articles to
     * ARTICLES and tab_agenda to EVENTS.
     */
    enum ResultType {
        ALL,
        MEDIA,
        ARTICLES,
        EVENTS
    }

    interface View extends BaseMVP.View {
        /**
         * count is the total shown in the result label. isFirstPage replaces the list instead of
         * appending to it, and isLastPage removes the loading row.
         */
        void updateSearchResults(List<SearchResultItem> items, int count, boolean isFirstPage, boolean isLastPage);

        /**
         * A load of results failed, a first page or a later one.
         */
        void onError();

        /**
         * Empties the list before a new first page arrives.
         */
        void clearList();

        void onArticleRecorded(Article article);

        void onArticleRecordingError();

        void onArticleDeleted(Article article);

        void onMixtapeRecorded(FavoriteMixtape favoriteMixtape);

        void onMixtapeRecordingError();

        void onMixtapeDeleted(MediaOnDemand mediaOnDemand);
    }

    interface Presenter extends BaseMVP.Presenter<View> {
        void addSearchTag(String searchTag);

        void registerSearchQuery(String searchQuery);

        void onTabSelected(ResultType searchFilter);

        /**
         * SearchResultsFragment passes false for isFullRefresh in every load call.
         */
        void loadMoreResults(boolean isFullRefresh);

        void loadAllResults(boolean isFullRefresh);

        void loadMediaResults(boolean isFullRefresh);

        void loadArticleResults(boolean isFullRefresh);

        void loadAgendaResults(boolean isFullRefresh);

        void recordArticle(Article article);

        void deleteArticle(Article article);

        void recordMixtape(MediaOnDemand mediaOnDemand);

        void deleteMixtape(MediaOnDemand mediaOnDemand);

    }

    interface Model {
        Observable<CountedPaginatedData<List<SearchResultItem>>> loadAllResults(boolean isFullRefresh);

        Observable<CountedPaginatedData<List<SearchResultItem>>> loadMediaResults(boolean isFullRefresh);

        Observable<CountedPaginatedData<List<SearchResultItem>>> loadAgendaResults(boolean isFullRefresh);

        Observable<CountedPaginatedData<List<SearchResultItem>>> loadArticleResults(boolean isFullRefresh);

        Observable<CountedPaginatedData<List<SearchResultItem>>> loadMoreResults(boolean isFullRefresh);

        /**
         * The Model holds the current filter, which is written through setNewFilter and read
         * through getCurrentFilter.
         */
        void setNewFilter(SearchResultsMVP.ResultType newFilter);

        ResultType getCurrentFilter();

        /**
         * Recording and deleting return their result directly, unlike the loads, which return
         * Observables.
         */
        FavoriteArticle recordArticle(Article article);

        boolean deleteArticle(Article article);

        FavoriteMixtape recordMixtape(MediaOnDemand mediaOnDemand);

        boolean deleteMixtape(MediaOnDemand mediaOnDemand);

        void resetTags(String searchTag);

        void setSearchQuery(String searchQuery);
    }
}
