/*
 * Drives the on-demand media screen: list and detail loads are fetched from the model on an IO
 * thread, delivered on the Android main thread and routed to view callbacks, while mixtape
 * recording and deletion run synchronously on the calling thread. The view must be set through
 * setView before any result reaches it, and detachView clears it. Each network load keeps its
 * subscription in a field so dispose can cancel it, and a new list load cancels the previous one
 * first.
 */
package be.galtavia.mediaz.ui.media_on_demand;

import be.galtavia.mediaz.model.FavoriteMixtape;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.model.PaginatedData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter to load and show on demand medias
 */
public class MediaOnDemandPresenter implements MediaOnDemandMVP.Presenter {

    /**
     * Set by setView and cleared by detachView; every callback below reads it at the moment the
     * result arrives.
     */
    private MediaOnDemandMVP.View mView;

    private Disposable mMediasOnDemandDisposable = null;

    private Disposable mMediaOnDemandDisposable;

    private MediaOnDemandMVP.Model mModel;

    public MediaOnDemandPresenter(MediaOnDemandMVP.Model model) {
        mModel = model;
    }

    @Override
    public void setView(MediaOnDemandMVP.View view) {
        mView = view;
    }

    @Override
    public void loadMedias(boolean reload) {
        // Cancelling an unfinished list load keeps an earlier, slower response from overwriting
        // the view after a refresh.
        if (mMediasOnDemandDisposable != null && !mMediasOnDemandDisposable.isDisposed()) {
            mMediasOnDemandDisposable.dispose();
        }
        mMediasOnDemandDisposable = mModel.getMedias(reload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PaginatedData<List<MediaOnDemand>>>() {

                    @Override
                    public void onNext(PaginatedData<List<MediaOnDemand>> mediaOnDemand) {
                        // An empty page goes to onEmptyList, otherwise the data and its first and
                        // last page flags are passed on; the Observable may emit several times,
                        // and each emission is handled this way.
                        if (mediaOnDemand.isEmpty()) {
                            mView.onEmptyList();
                        } else {
                            mView.updateMedias(mediaOnDemand.getData(), mediaOnDemand.isFirstPage(), mediaOnDemand.isLastPage());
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
    public void loadMedia(final String id) {
        // The field holds the latest detail subscription, which dispose cancels.
        mMediaOnDemandDisposable = mModel.getMedia(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MediaOnDemand>() {

                    @Override
                    public void onNext(MediaOnDemand mediaOnDemand) {
                        if (mediaOnDemand != null) {
                            mView.launchMedia(mediaOnDemand);
                        } else {
                            mView.displayLaunchMediaError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.displayLaunchMediaError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void recordMixtape(MediaOnDemand mixtape) {
        // The login check runs first; a disconnected user gets onUserNotConnected and nothing is
        // recorded, while a null result from the model counts as a recording error.
        if(mModel.isUserConnected()) {
            FavoriteMixtape recordedFavoriteMixtape = mModel.recordMixtape(mixtape);
            if (recordedFavoriteMixtape != null) {
                mView.onMixtapeRecorded(recordedFavoriteMixtape);
            } else {
                mView.onMixtapeRecordingError();
            }
        }
        else {
            mView.onUserNotConnected();
        }
    }

    @Override
    public void deleteMixtape(MediaOnDemand mixtape) {
        boolean deleted = mModel.deleteMixtape(mixtape);
        // A false result from the model leaves the view untouched.
        if (deleted) mView.onMixtapeDeleted(mixtape);
    }

    @Override
    public void dispose() {
        // Both subscriptions are cancelled independently, so dispose can be called before either
        // load has started or after both have finished.
        if (mMediasOnDemandDisposable != null && !mMediasOnDemandDisposable.isDisposed()) {
            mMediasOnDemandDisposable.dispose();
        }
        if (mMediaOnDemandDisposable != null && !mMediaOnDemandDisposable.isDisposed()) {
            mMediaOnDemandDisposable.dispose();
        }
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
