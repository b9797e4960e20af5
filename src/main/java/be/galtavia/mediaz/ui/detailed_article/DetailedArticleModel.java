/*
 * Implements the article screen model by handing each call to one of three repositories. Article
 * fetching, read counts and the survey flag go to ArticlesRepository, the connection state goes to
 * GigyaRepository, and favorites go to FavoriteRepository. The only transformation happens in the
 * article fetch, where each emitted DetailedArticleResponse is converted to a DetailedArticle.
 * Apart from the three repository references passed in at construction, it keeps no state.
 */
package be.galtavia.mediaz.ui.detailed_article;

import be.galtavia.mediaz.http.model.DetailedArticleResponse;
import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.DetailedArticle;
import be.galtavia.mediaz.model.FavoriteArticle;
import be.galtavia.mediaz.repository.articles.ArticlesRepository;
import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.gigya.GigyaRepository;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * this is a combination of the model and a repository layer
 */
public class DetailedArticleModel implements DetailedArticleMVP.Model {

    private ArticlesRepository mArticlesRepository;

    private GigyaRepository mGigyaRepository;

    private FavoriteRepository mFavoriteRepository;

    public DetailedArticleModel(ArticlesRepository articlesRepository, GigyaRepository gigyaRepository, FavoriteRepository favoriteRepository) {
        mArticlesRepository = articlesRepository;
        mGigyaRepository = gigyaRepository;
        mFavoriteRepository = favoriteRepository;
    }

    @Override
    public Observable<DetailedArticle> getDetailedArticle(String articleId) {
        // map converts each response as it is emitted, on whatever thread the repository's
        // Observable emits on. If toDetailedArticle throws, subscribers receive the exception
        // through onError rather than having it thrown to the caller here.
        return mArticlesRepository.getDetail(articleId).map(new Function<DetailedArticleResponse,
                DetailedArticle>() {
            @Override
            public DetailedArticle apply(@NonNull DetailedArticleResponse detailedArticleResponse)
                    throws Exception {
                return detailedArticleResponse.toDetailedArticle();
            }
        });
    }

    @Override
    public int incrementArticleReadCount(String articleId) {
        // The int comes straight from the repository. Its meaning is defined there, not here.
        return mArticlesRepository.incrementArticleReadCount(articleId);
    }

    @Override
    public void clearArticleReadCount() {
        mArticlesRepository.clearArticleReadCount();
    }

    @Override
    public boolean wasPopUpSurveyShown() {
        return mArticlesRepository.wasPopUpSurveyShown();
    }

    @Override
    public void setWasPopUpSurveyShown(boolean wasPopUpSurveyShown) {
        mArticlesRepository.setWasPopUpSurveyShown(wasPopUpSurveyShown);
    }

    @Override
    public boolean isUserConnected() {
        return mGigyaRepository.isUserConnected();
    }

    @Override
    public FavoriteArticle recordArticle(Article article) {
        return mFavoriteRepository.recordArticle(article);
    }

    @Override
    public boolean deleteArticle(Article article) {
        // The interface's deleteArticle is routed to deleteRecordedArticle, and its boolean is
        // passed back unchanged.
        return mFavoriteRepository.deleteRecordedArticle(article);
    }


}
