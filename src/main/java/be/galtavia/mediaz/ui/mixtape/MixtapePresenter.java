/*
 * Connects the mixtape screen's view to its model: list and single-mixtape loads run the model's
 * observables on the RxJava io scheduler and deliver results on the Android main thread, while
 * recording and deleting favourites call the model directly on the caller's thread. Each outcome
 * maps to exactly one view callback, such as empty list, list update, launch, launch error,
 * recorded, recording error or not connected. The view is set through setView after construction
 * and cleared by detachView. dispose cancels the load subscriptions and should be called before
 * detachView, so that no late result reaches a null view.
 */
package be.galtavia.mediaz.ui.mixtape;

import be.galtavia.mediaz.model.FavoriteMixtape;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.root.SettingsContainer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MixtapePresenter implements MixtapeMVP.Presenter {

    private MixtapeMVP.View mView;
    private MixtapeMVP.Model mModel;
    private SettingsContainer mSettings;

    /**
     * Each stays null until its first load; every later load overwrites the field, so dispose
     * cancels only the most recent subscription of each kind.
     */
    private Disposable mMixtapesDisposable = null;
    private Disposable mMixtapeDisposable = null;

    public MixtapePresenter(SettingsContainer settings, MixtapeMVP.Model model) {
        this.mSettings = settings;
        this.mModel = model;
    }

    @Override
    public void setView(MixtapeMVP.View view) {
        this.mView = view;
    }

    @Override
    public void loadMixtapes() {
        // Subscribing on io keeps the model's work off the main thread, and observeOn moves onNext
        // and onError back to it, where the view can safely touch widgets.
        mMixtapesDisposable = mModel.getMixtapes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<MediaOnDemand>>() {
                    @Override
                    public void onNext(List<MediaOnDemand> mediaOnDemand) {
                        // An empty but successful result is treated as its own state rather than
                        // as an update with zero items.
                        if (mediaOnDemand.isEmpty()) {
                            mView.onEmptyList();
                        } else {
                            mView.updateMixtapes(mediaOnDemand);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    @Override
    public void loadMixtape(String mixtapeId) {
        // A null item in onNext and a stream error both end in the same launch error, so the view
        // has a single failure path for launching.
        mMixtapeDisposable = mModel.getMixtape(mixtapeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MediaOnDemand>() {
                    @Override
                    public void onNext(MediaOnDemand mediaOnDemand) {
                        if (mediaOnDemand != null) {
                            mView.launchMixtape(mediaOnDemand);
                        } else {
                            mView.displayLaunchMixtapeError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.displayLaunchMixtapeError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void recordMixtape(MediaOnDemand mixtape) {
        // The connection check comes first, so recordMixtape on the model is never called for a
        // signed-out user. A null return from it means the recording failed.
        if (mModel.isUserConnected()) {
            FavoriteMixtape favoriteMixtape = mModel.recordMixtape(mixtape);

            if (favoriteMixtape != null) {
                mView.onMixtapeRecorded(favoriteMixtape);
            } else {
                mView.onMixtapeRecordingError();
            }
        } else {
            mView.onUserNotConnected();
        }
    }

    @Override
    public void deleteMixtape(MediaOnDemand mixtape) {
        // When deletion reports false, the view gets no callback at all, so the item stays where
        // it is.
        boolean deleted = mModel.deleteMixtape(mixtape);

        if (deleted) {
            mView.onMixtapeDeleted(mixtape);
        }
    }

    @Override
    public void dispose() {
        // The null check covers dispose being called before any load, and isDisposed skips
        // subscriptions that have already been cancelled.
        if (mMixtapesDisposable != null && !mMixtapesDisposable.isDisposed()) {
            mMixtapesDisposable.dispose();
        }

        if (mMixtapeDisposable != null && !mMixtapeDisposable.isDisposed()) {
            mMixtapeDisposable.dispose();
        }
    }

    @Override
    public void detachView() {
        // Only the reference is dropped. Running subscriptions keep calling mView until dispose
        // has cancelled them.
        mView = null;
    }
}
