/*
 * Defines the view, presenter and model contracts of the detailed article screen as nested
 * interfaces. The presenter is bound to a View through BaseMVP.Presenter and calls the Model for
 * the article, read counts, the survey flag, the connection state and favorites. It reports back
 * through View callbacks such as updateData, onError and the contest allowed and forbidden
 * callbacks.
 */
package be.galtavia.mediaz.ui.detailed_article;

import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.DetailedArticle;
import be.galtavia.mediaz.model.FavoriteArticle;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.ui.base.BaseMVP;

import io.reactivex.Observable;

public interface DetailedArticleMVP {
    interface View extends BaseMVP.View {
        void updateData(DetailedArticle article, boolean userConnected);

        void updateContestUrl(String url);

        void onOpenPlayerContent(Article article);

        void onPlayerContentLoaded(MediaOnDemand media);

        void onContestAllowed();

        void onLoadLinkedArticle(Article article);

        void onError();

        void onDisplaySurveyDialog();

        void onContestForbidden();
    }

    interface Presenter extends BaseMVP.Presenter<View> {
        void loadData(String articleId);

        void manageLinkedArticleClick(Article article);

        void loadPlayerContent(Article article);

        void recordArticle(Article article);

        void deleteArticle(Article article);

        void incrementArticleReadCount(String articleId);

        void tryToLaunchContest();
    }

    /**
     * Only the article fetch is asynchronous and returns an Observable. Every other call returns
     * its result directly to the caller.
     */
    interface Model {
        Observable<DetailedArticle> getDetailedArticle(String articleId);

        int incrementArticleReadCount(String articleId);


        void clearArticleReadCount();

        boolean wasPopUpSurveyShown();

        void setWasPopUpSurveyShown(boolean b);

        boolean isUserConnected();

        FavoriteArticle recordArticle(Article article);

        boolean deleteArticle(Article article);


    }
}
