/*
 * Loads a mixtape's media detail and turns it into view calls, then maps player positions to the
 * chapter being played. loadMediaDetail keeps the chapter list in mMediaChapters, which
 * setPlayerPosition later searches through MixtapeChaptersHelper. startPositionFetching drives
 * that search by asking the view every second for the position, which comes back through
 * setPlayerPosition. Both subscriptions are held so dispose can cancel them, and detachView clears
 * the view.
 */
package be.galtavia.mediaz.ui.mixtape_chapters;

import be.galtavia.mediaz.helper.MixtapeChaptersHelper;
import be.galtavia.mediaz.model.MediaChapter;
import be.galtavia.mediaz.model.MediaOnDemand;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MixtapeChaptersPresenter implements MixtapeChaptersMVP.Presenter {

    private MixtapeChaptersMVP.View mView;
    private MixtapeChaptersMVP.Model mModel;

    /**
     * Set only when a load succeeds with a non-empty list, and null before that.
     */
    private List<MediaChapter> mMediaChapters;

    private Disposable mDisposable;
    private Disposable mFetchDisposable;

    public MixtapeChaptersPresenter(MixtapeChaptersMVP.Model model) {
        mModel = model;
    }

    @Override
    public void setView(MixtapeChaptersMVP.View view) {
        mView = view;
    }

    @Override
    public void loadMediaDetail(String mediaId) {
        // The request runs on the IO scheduler, while results reach the view on the main thread.
        mDisposable = mModel.getMediaDetail(mediaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MediaOnDemand>() {
                    @Override
                    public void onNext(MediaOnDemand pMediaOnDemand) {
                        // A null media reports onError, and an empty chapter list reports
                        // onEmptyList.
                        if (pMediaOnDemand != null && !pMediaOnDemand.getChapters().isEmpty()) {
                            mMediaChapters = pMediaOnDemand.getChapters();
                            mView.displayChapters(mMediaChapters);
                            mView.displayCover(pMediaOnDemand.getLandscapeImageUrl());
                        } else if (pMediaOnDemand != null) {
                            mView.onEmptyList();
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
                        // No-op
                    }
                });
    }

    @Override
    public void startPositionFetching() {
        // startWith makes the first tick immediate: ticks arrive as 0 at once, then 0, 1 and 2
        // after one, two and three seconds. The tick value itself is unused.
        mFetchDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                .startWith(0L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long pIntervalPosition) throws Exception {
                        mView.fetchPlayerPosition();
                    }
                });
    }

    @Override
    public void setPlayerPosition(long pPosition) {
        int currentChapterIndex = MixtapeChaptersHelper.getCurrentChapterPosition(mMediaChapters, pPosition);
        // A negative index means no chapter matches the position, and the current selection is
        // left as it is.
        if (currentChapterIndex > -1) {
            mView.setCurrentTrackPosition(currentChapterIndex);
        }
    }

    @Override
    public void dispose() {
        // Either subscription may not have been started, hence the null checks.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mFetchDisposable != null) {
            mFetchDisposable.dispose();
        }
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
