/*
 * Loads a channel's tracks from the model on the io scheduler and delivers results on the Android
 * main thread, so view callbacks can touch UI. Each emitted list goes to onEmptyList when empty,
 * or to displayTracks otherwise. Any error calls onError. setView must run before results arrive,
 * because the callbacks use mView. detachView clears the view, and dispose cancels the
 * subscription from the latest loadTracks call.
 */
package be.galtavia.mediaz.ui.last_songs_played;

import be.galtavia.mediaz.model.TrackInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * This class deals with the data processing and application logic for the Last Songs Played MVP implementation.
 */
public class LastSongsPlayedPresenter implements LastSongsPlayedMVP.Presenter {
    private Disposable                   mDisposable;
    private LastSongsPlayedMVP.View      mView;
    private LastSongsPlayedMVP.Model mModel;

    public LastSongsPlayedPresenter(LastSongsPlayedMVP.Model model) {
        mModel = model;
    }

    @Override
    public void setView(LastSongsPlayedMVP.View view) {
        mView = view;
    }

    @Override
    public void loadTracks(String channelKey) {
        // mDisposable holds the subscription of the most recent call; dispose() cancels that one.
        mDisposable = mModel.getTracks(channelKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<TrackInfo>>() {
                    @Override
                    public void onNext(List<TrackInfo> tracks) {
                        // An empty list, for example [], shows the empty state; a list of three
                        // tracks goes to displayTracks.
                        if (tracks.isEmpty()) {
                            mView.onEmptyList();
                        } else {
                            mView.displayTracks(tracks);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {
                        // nothing
                    }
                });
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void dispose() {
        // Guards a dispose() that comes before any loadTracks call, when no subscription exists
        // yet.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
