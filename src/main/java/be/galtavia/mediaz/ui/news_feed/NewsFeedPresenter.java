/*
 * Drives the news feed screen. It fetches highlighted articles and the live show from the model on
 * the io scheduler and delivers the results to the view on the Android main thread. Clicks, saving
 * favorites and deleting favorites are handled synchronously. setView must be called before any
 * load or action, because results are reported straight to the view. Both subscriptions are kept
 * in fields so that dispose() can cancel them, while detachView() only drops the view reference.
 */
package be.galtavia.mediaz.ui.news_feed;

import be.galtavia.mediaz.helper.LiveShowHelper;
import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.FavoriteArticle;
import be.galtavia.mediaz.model.LiveShow;
import be.galtavia.mediaz.model.PaginatedData;
import be.galtavia.mediaz.root.SettingsContainer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NewsFeedPresenter implements NewsFeedMVP.Presenter {

  // The view
  private NewsFeedMVP.View mView;

  // The settings
  private SettingsContainer mSettings;

  // The model
  private NewsFeedMVP.Model mModel;

  // Running subscriptions
  private Disposable mArticlesDisposable = null;
  /**
   * Holds only the subscription from the most recent loadLiveShow call, because each call
   * overwrites it.
   */
  private Disposable mLiveShowDisposable = null;

  /**
   * The settings and the model are fixed at construction, while the view is attached later through
   * setView.
   */
  public NewsFeedPresenter(final SettingsContainer settings,
                           final NewsFeedMVP.Model model) {
    mSettings = settings;
    mModel = model;
  }

  @Override
  public void setView(NewsFeedMVP.View view) {
    mView = view;
  }

  //
  // Public presenter methods
  //

  @Override
  public void loadArticles(final boolean forceReload) {

    // Each call cancels and replaces the stored subscription, so dispose() reaches any running
    // articles request.
    if (mArticlesDisposable != null && !mArticlesDisposable.isDisposed()) {
      mArticlesDisposable.dispose();
    }
    // subscribeOn(io) runs the highlights request off the main thread, and observeOn moves every
    // emission to the main thread before the view is touched. forceReload is passed straight to
    // the model.
    mArticlesDisposable = mModel.getHighlights(forceReload)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableObserver<PaginatedData<List<Article>>>() {
              @Override
              public void onNext(PaginatedData<List<Article>> articles) {
                // An empty page is reported through onEmptyList instead of an update, so in that
                // case the view receives no data list.
                if (articles.isEmpty()) {
                  mView.onEmptyList();
                } else {
                  // The first-page and last-page flags go along with the data so the view knows
                  // where this page sits in the paginated result.
                  mView.updateArticles(articles.getData(), articles.isFirstPage(), articles.isLastPage());
                }
              }

              @Override
              public void onError(Throwable e) {
                // Every error ends this subscription with the view's generic error callback, and
                // the throwable itself is not passed on.
                mView.onError();
              }

              @Override
              public void onComplete() {

              }
            });
  }

  @Override
  public void loadLiveShow() {
    // Plain refresh: the live show is shown or removed, but it is never launched and no error is
    // displayed.
    this.loadLiveShow(false);
  }

  @Override
  public void loadLiveShow(final boolean launchIfFound) {
    // Uses the same threading as loadArticles: the live show is fetched on io and delivered on the
    // main thread.
    mLiveShowDisposable = mModel.getLiveShow()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableObserver<LiveShow>() {
              @Override
              public void onNext(LiveShow liveShow) {
                // Availability is decided by LiveShowHelper from the show together with the live
                // delay read from the settings.
                if (LiveShowHelper.isLiveAvailable(liveShow, mSettings.getLiveDelayToShowLiveBeforeRealStart())) {
                  mView.updateLiveShow(liveShow);
                  // Should it be automatically launched ?
                  if (launchIfFound) {
                    mView.launchLiveShow(liveShow);
                  }
                } else {
                  // An unavailable show is removed from the view, and the error appears only when
                  // a launch was requested; for example, loadLiveShow(true) with no live show
                  // available calls removeLiveShow and then displayLiveShowError.
                  mView.removeLiveShow();
                  if (launchIfFound) {
                    mView.displayLiveShowError();
                  }
                }
              }

              @Override
              public void onError(Throwable e) {
                // On failure the view's current live-show state is left as it is, and only a
                // caller that asked for a launch is told about the error.
                if (launchIfFound) {
                  mView.displayLiveShowError();
                }
              }

              @Override
              public void onComplete() {

              }
            });
  }

  @Override
  public void manageArticleDetailClick(Article article) {
    // MIXTAPE and PUNCH_TALK articles open their own screens with the whole article, while every
    // other type opens the detail screen using only the id.
    if (article.getArticleType().equals(Article.ArticleType.MIXTAPE)) {
      mView.openMixtape(article);
    } else if (article.getArticleType().equals(Article.ArticleType.PUNCH_TALK)) {
      mView.openPunchTalk(article);
    } else {
      mView.openArticleDetail(article.getId());
    }
  }

  @Override
  public void recordArticle(Article article) {
    // Runs synchronously on the calling thread, and a null FavoriteArticle from the model counts
    // as a failed save.
    FavoriteArticle favoriteArticle = mModel.recordArticle(article);
    if (favoriteArticle != null) {
      mView.onArticleRecorded(article);
    } else {
      mView.onArticleRecordingError();
    }
  }

  @Override
  public void deleteArticle(Article article) {
    // A false result leaves the view unchanged, so a deletion that does not happen is not
    // reported.
    boolean deleted = mModel.deleteArticle(article);
    if (deleted) {
      mView.onArticleDeleted(article);
    }
  }

  //
  // Unsubscribe / detachView
  //

  @Override
  public void dispose() {
    // The null and isDisposed checks let dispose() be called before any load, or more than once.
    if (mArticlesDisposable != null && !mArticlesDisposable.isDisposed()) {
      mArticlesDisposable.dispose();
    }
    if (mLiveShowDisposable != null && !mLiveShowDisposable.isDisposed()) {
      mLiveShowDisposable.dispose();
    }
  }

  @Override
  public void detachView() {
    // Only clears the view reference; running subscriptions are cancelled separately by dispose().
    mView = null;
  }
}
