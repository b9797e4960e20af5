/*
 * Runs the detailed-article screen: it fetches a DetailedArticle on an IO thread and hands it to
 * the view on the main thread. Before that hand-off, it takes the first contest URL found in the
 * article's embeds and removes that embed. The other methods pass read counts, favorites, contest
 * access and linked-article taps to the model or the view. The rx callbacks use mView directly, so
 * setView must run before loadData or loadPlayerContent. dispose cancels both subscriptions, and
 * detachView drops the view reference.
 */
package be.galtavia.mediaz.ui.detailed_article;

import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.DetailedArticle;
import be.galtavia.mediaz.model.Embed;
import be.galtavia.mediaz.root.SettingsContainer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class DetailedArticlePresenter implements DetailedArticleMVP.Presenter {
    /**
     * Holds the subscription from the latest loadData call; dispose cancels it.
     */
    private Disposable mDisposable = null;
    /**
     * Kept apart from mDisposable so that loading player media does not replace the article
     * subscription.
     */
    private Disposable mPlayerDisposable = null;
    private DetailedArticleMVP.Model mModel;
    private SettingsContainer mSettings;
    private DetailedArticleMVP.View mView;

    public DetailedArticlePresenter(SettingsContainer settingsContainer, DetailedArticleMVP.Model model) {
        mSettings = settingsContainer;
        mModel = model;
    }

    @Override
    public void setView(DetailedArticleMVP.View view) {
        mView = view;
    }

    @Override
    public void loadData(String articleId) {
        // A null article from the model goes to the view's error path, just like a stream error
        // does.
        mDisposable = mModel.getDetailedArticle(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DetailedArticle>() {
                    @Override
                    public void onNext(DetailedArticle article) {
                        if (article != null) {
                            boolean showFullscreenButton = false;
                            // Extract Qualifio Url
                            try {
                                List<Embed> embeds = article.getEmbeds();
                                if (embeds != null && !embeds.isEmpty()) {
                                    String qualifioUrl;
                                    for (Iterator<Embed> iterator = embeds.iterator(); iterator.hasNext(); ) {
                                        Embed embed = iterator.next();
                                        if (embed.getCode() != null) {
                                            // The regex is read from settings for every embed that
                                            // has code. A malformed pattern throws
                                            // PatternSyntaxException, which is caught below, and
                                            // the article is still shown without the fullscreen
                                            // button.
                                            Pattern pattern = Pattern.compile(mSettings.getQualifioRegex());
                                            Matcher matcher = pattern.matcher(embed.getCode());
                                            if (matcher.find() && matcher.groupCount() > 0) {
                                                qualifioUrl = matcher.group(1);
                                                if (!qualifioUrl.startsWith("http")) {
                                                    qualifioUrl = "https://" + qualifioUrl;
                                                }
                                                mView.updateContestUrl(qualifioUrl);
                                                // the contest embed is removed from the article
                                                iterator.remove();
                                                showFullscreenButton = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            } catch (PatternSyntaxException e) {
                                e.printStackTrace();
                            }

                            // The flag is true only when a contest embed was found and removed.
                            mView.updateData(article, showFullscreenButton);
                        } else {
                            mView.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void incrementArticleReadCount(String articleId) {
        if (!mModel.wasPopUpSurveyShown()) {
            // The model returns the updated count, and the survey fires only when that count
            // equals the setting exactly. With a setting of 5, reads 1 to 4 do nothing and read 5
            // shows the dialog, marks it shown and clears the count. From then on the check above
            // skips counting entirely.
            int nbArticlesRead = mModel.incrementArticleReadCount(articleId);

            if (nbArticlesRead == mSettings.getNbArticlesToReadBeforeSurvey()) {
                mView.onDisplaySurveyDialog();
                mModel.setWasPopUpSurveyShown(true);
                mModel.clearArticleReadCount();
            }
        }
    }

    @Override
    public void tryToLaunchContest() {
        // The contest may only start for a logged-in user; the view decides what to do in each
        // case.
        if (mModel.isUserConnected()) {
            mView.onContestAllowed();
        } else {
            mView.onContestForbidden();
        }
    }

    @Override
    public void manageLinkedArticleClick(Article linkedArticle) {
        // MIXTAPE and PUNCH_TALK articles open in the player; every other type opens as a linked
        // article page.
        if (linkedArticle.getArticleType().equals(Article.ArticleType.MIXTAPE) ||linkedArticle.getArticleType().equals(Article.ArticleType.PUNCH_TALK)) {
            mView.onOpenPlayerContent(linkedArticle);
        } else {
            mView.onLoadLinkedArticle(linkedArticle);
        }
    }

    @Override
    public void loadPlayerContent(Article article) {
        // The media of a mixtape or video article comes with its detail, as the player loads it.
        mPlayerDisposable = mModel.getDetailedArticle(article.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DetailedArticle>() {
                    @Override
                    public void onNext(DetailedArticle detailedArticle) {
                        // Only the media part of the fetched detail is passed on to the player.
                        mView.onPlayerContentLoaded(detailedArticle.getMedia());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void recordArticle(Article article) {
        mModel.recordArticle(article);
    }

    @Override
    public void deleteArticle(Article article) {
        mModel.deleteArticle(article);
    }

    @Override
    public void dispose() {
        // The null checks cover dispose being called before any load was started.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        if (mPlayerDisposable != null && !mPlayerDisposable.isDisposed()) {
            mPlayerDisposable.dispose();
        }
    }

    @Override
    public void detachView() {
        // After this, the presenter holds no reference to the view.
        mView = null;
    }
}
