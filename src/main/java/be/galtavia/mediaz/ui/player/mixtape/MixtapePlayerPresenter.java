/*
 * Drives the mixtape player screen in three ways. It loads an article's media on an IO thread and
 * hands it to the view on the Android main thread, and it turns back/forward presses into seeks
 * between chapter start times. It also records the mixtape when the user is logged in. Its state
 * is the view reference and one live subscription; setView must come before any call that reports
 * to the view, and dispose() cancels a pending load so no callback reaches the view afterwards.
 */
package be.galtavia.mediaz.ui.player.mixtape;

import be.galtavia.mediaz.helper.MixtapeChaptersHelper;
import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.FavoriteMixtape;
import be.galtavia.mediaz.model.MediaChapter;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.model.interfaces.MixtapeContainer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MixtapePlayerPresenter implements MixtapePlayerMVP.Presenter {
    private MixtapePlayerMVP.Model mModel;
    private MixtapePlayerMVP.View mView;
    /**
     * Holds at most the latest article load; it is null until the first load.
     */
    private Disposable mDisposable = null;

    public MixtapePlayerPresenter(MixtapePlayerMVP.Model model) {
        this.mModel = model;
    }

    @Override
    public void setView(MixtapePlayerMVP.View view) {
        mView = view;
    }

    @Override
    public void loadArticleDetail(Article article) {
        // Only the latest subscription is kept; a new load cancels the previous one first.
        dispose();
        mDisposable =
                mModel.getMediaArticle(article)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MediaOnDemand>() {
                    // Runs on the main thread because of observeOn above, so the view may touch UI
                    // directly.
                    @Override
                    public void onNext(MediaOnDemand mediaOnDemand) {
                        mView.playMediaArticle(mediaOnDemand);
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
    public void manageBackPressed(List<MediaChapter> mixtapeChapters, long playerPositionInMillis) {
        // Does nothing for a null or empty chapter list or for a position of zero or less, so
        // pressing back at the very start is ignored.
        if(mixtapeChapters != null && !mixtapeChapters.isEmpty() && playerPositionInMillis > 0){
            int currentChapterPosition = MixtapeChaptersHelper.getCurrentChapterPosition(mixtapeChapters, playerPositionInMillis);
            // Seeks to the start of the chapter before the one the helper reports. Example:
            // chapters at 0 s, 120 s and 300 s with index 2 reported seek to 120 * 1000 = 120000
            // ms. Index 0, or any negative index, seeks to 0.
            if(currentChapterPosition>0){
                mView.seekPlayerTo(mixtapeChapters.get(currentChapterPosition - 1).getTimeInSeconds()*1000);
            } else {
                mView.seekPlayerTo(0);
            }
        }
    }

    @Override
    public void manageForwardPressed(List<MediaChapter> mixtapeChapters, long playerPositionInMillis) {
        if(mixtapeChapters != null && !mixtapeChapters.isEmpty() && playerPositionInMillis > 0){
            int currentChapterPosition = MixtapeChaptersHelper.getCurrentChapterPosition(mixtapeChapters, playerPositionInMillis);
            // Moves to the next chapter's start only when one exists. With three chapters and
            // index 1, it seeks to chapter 2's time * 1000; index 2 (the last) or -1 leaves the
            // player where it is.
            if(currentChapterPosition>-1 && currentChapterPosition < mixtapeChapters.size() - 1){
                mView.seekPlayerTo(mixtapeChapters.get(currentChapterPosition + 1).getTimeInSeconds()*1000);
            }
        }
    }

    @Override
    public void recordMixtape(MixtapeContainer mixtapeContainer) {
        // Login is checked first, so the repository is never asked to record for a logged-out
        // user; everything here runs synchronously on the caller's thread.
        if(mModel.isUserConnected()) {
            FavoriteMixtape recordedMixtape = mModel.recordMixtape(mixtapeContainer);

            if(recordedMixtape!=null){
                mView.onMixtapeRecorded(recordedMixtape);
            } else {
                mView.onMixtapeRecordingError();
            }
        } else {
            mView.onUserNotConnected();
        }
    }

    @Override
    public void dispose() {
        // Skips a missing or already cancelled subscription. The field keeps the old reference
        // afterwards, and mView stays set.
        if(mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
