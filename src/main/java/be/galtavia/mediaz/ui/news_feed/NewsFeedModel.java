/*
 * Adapts three repositories to NewsFeedMVP.Model. getHighlights converts each page of
 * ArticleResponse items into Article objects, lets the favorite repository process that list, and
 * wraps the result in a new PaginatedData together with the source page. getLiveShow maps a
 * LiveShowResponse to a LiveShow. Recording and deleting favorites go straight to the favorite
 * repository.
 */
package be.galtavia.mediaz.ui.news_feed;

import be.galtavia.mediaz.http.model.ArticleResponse;
import be.galtavia.mediaz.http.model.LiveShowResponse;
import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.FavoriteArticle;
import be.galtavia.mediaz.model.LiveShow;
import be.galtavia.mediaz.model.PaginatedData;
import be.galtavia.mediaz.repository.articles.ArticlesRepository;
import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.live_show.LiveShowRepository;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class NewsFeedModel implements NewsFeedMVP.Model {

	/**
	 * Set once in the constructor without null checks, so the module must supply all three
	 * repositories.
	 */
	private ArticlesRepository mArticlesRepository;
	private LiveShowRepository mLiveShowRepository;
	private FavoriteRepository mFavoriteRepository;

	public NewsFeedModel(ArticlesRepository articlesRepository, LiveShowRepository liveShowRepository, FavoriteRepository favoriteRepository) {
		this.mArticlesRepository = articlesRepository;
		this.mLiveShowRepository = liveShowRepository;
		this.mFavoriteRepository = favoriteRepository;
	}

	@Override
	public Observable<PaginatedData<List<Article>>> getHighlights(boolean forceRefresh) {
		// The map runs for each page the repository emits; any exception thrown inside apply
		// reaches subscribers as onError instead of escaping.
		return mArticlesRepository.getHighlights(forceRefresh).map(new Function<PaginatedData<List<ArticleResponse>>, PaginatedData<List<Article>>>() {
			@Override
			public PaginatedData<List<Article>> apply(@NonNull PaginatedData<List<ArticleResponse>> articleResponses) throws Exception {
				// A new list is built for each page and keeps the response order; an empty page
				// gives an empty list.
				List<Article> articles = new ArrayList<>();
				for (ArticleResponse articleResponse : articleResponses.getData()) {
					articles.add(articleResponse.toArticle());
				}
				// The list returned by setFavoriteArticles becomes the data, and the original
				// response page is passed alongside it to the PaginatedData constructor.
				return new PaginatedData<>(mFavoriteRepository.setFavoriteArticles(articles), articleResponses);
			}
		});
	}

	@Override
	public Observable<LiveShow> getLiveShow() {
		return mLiveShowRepository.getLiveShow().map(new Function<LiveShowResponse, LiveShow>() {
			@Override
			public LiveShow apply(@NonNull LiveShowResponse liveShowResponse) throws Exception {
				// Emits one LiveShow for each response and leaves the conversion to
				// LiveShowResponse.
				return liveShowResponse.toLiveShow();
			}
		});
	}

	@Override
	public FavoriteArticle recordArticle(Article article) {
		return mFavoriteRepository.recordArticle(article);
	}

	@Override
	public boolean deleteArticle(Article article) {
		// Delegates to a method with a different name, deleteRecordedArticle, and returns its
		// boolean unchanged.
		return mFavoriteRepository.deleteRecordedArticle(article);
	}
}
