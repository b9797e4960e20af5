/*
 * Groups the three contracts of the news feed screen. View lists the answers a presenter can give
 * and is implemented by NewsFeedFragment. Presenter lists the requests the fragment makes. Model
 * returns RxJava Observables for the paged highlights and the live show, and returns results
 * directly for favorite changes.
 */
package be.galtavia.mediaz.ui.news_feed;

import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.FavoriteArticle;
import be.galtavia.mediaz.model.LiveShow;
import be.galtavia.mediaz.model.PaginatedData;
import be.galtavia.mediaz.ui.base.BaseMVP;

import io.reactivex.Observable;

import java.util.List;

public interface NewsFeedMVP {

	interface View extends BaseMVP.View {
		/**
		 * The second flag is named isRefresh here and isFirstPage in NewsFeedFragment; the
		 * fragment treats true as replace and false as append.
		 */
		void updateArticles(List<Article> articles, boolean isRefresh, boolean isLastPage);
		void updateLiveShow(LiveShow liveShow);
		void removeLiveShow();
		void launchLiveShow(LiveShow liveShow);
		void displayLiveShowError();
		void openArticleDetail(String idArticle);
		void openMixtape(Article article);
		void openPunchTalk(Article article);
		void onEmptyList();
		void onError();
		void onArticleRecorded(Article article);
		void onArticleRecordingError();
		void onArticleDeleted(Article article);
	}

	interface Presenter extends BaseMVP.Presenter<View> {
		void loadArticles(boolean forceRefresh);
		void loadLiveShow();
		/**
		 * The fragment passes true only from tryToLaunchLiveShow and uses the no-argument form
		 * everywhere else.
		 */
		void loadLiveShow(boolean isPlayerAction);
		void manageArticleDetailClick(Article article);
		void recordArticle(Article article);
		void deleteArticle(Article article);
	}

	interface Model {
		Observable<PaginatedData<List<Article>>> getHighlights(boolean forceRefresh);
		Observable<LiveShow> getLiveShow();
		/**
		 * Unlike the two loads, favorite changes return their result directly instead of through
		 * an Observable.
		 */
		FavoriteArticle recordArticle(Article article);
		boolean deleteArticle(Article article);
	}
}
