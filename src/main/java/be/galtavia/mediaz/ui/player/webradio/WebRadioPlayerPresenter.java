/*
 * Presenter for the web radio player: it runs model requests on the IO scheduler, delivers results
 * on the Android main thread to the view given by setView, and keeps the shared channel list in
 * WebRadioManager so back and forward steps can wrap around it. loadChannels fills that list,
 * startTrackInfoPolling repeatedly fetches track info for one channel, and checkLiveAvailability
 * decides whether a live show and its video icon are shown. Each subscription is stored in
 * mDisposable so dispose can cancel it, and the track poll is also kept in mTrackInfoDisposable so
 * a new poll replaces the old one.
 */
package be.galtavia.mediaz.ui.player.webradio;

import be.galtavia.mediaz.helper.LiveShowHelper;
import be.galtavia.mediaz.manager.WebRadioManager;
import be.galtavia.mediaz.model.Channel;
import be.galtavia.mediaz.model.LiveShow;
import be.galtavia.mediaz.model.TrackInfo;
import be.galtavia.mediaz.model.WebRadio;
import be.galtavia.mediaz.root.SettingsContainer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class WebRadioPlayerPresenter implements WebRadioPlayerMVP.Presenter {

    /**
     * Set by setView; every subscriber callback uses it without a null check, so setView must run
     * before any result is delivered.
     */
    private WebRadioPlayerMVP.View mView;
    private SettingsContainer mSettings;
    /**
     * Holds the subscription from whichever of loadChannels, startTrackInfoPolling or
     * checkLiveAvailability ran last; dispose cancels what it holds at that moment.
     */
    private Disposable mDisposable;
    /**
     * The current track poll on its own, kept apart so that starting a poll for another channel
     * can stop the previous one.
     */
    private Disposable mTrackInfoDisposable;
    private WebRadioPlayerMVP.Model mModel;

    public WebRadioPlayerPresenter(SettingsContainer settings, WebRadioPlayerMVP.Model model) {
        mSettings = settings;
        mDisposable = null;
        mModel = model;
    }

    @Override
    public void setView(WebRadioPlayerMVP.View view) {
        mView = view;
    }

    @Override
    public void loadChannels(final boolean autoPlay) {
        mDisposable = mModel.getWebRadios()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<WebRadio>>() {
                    @Override
                    public void onSuccess(List<WebRadio> webRadios) {
                        // An empty list leaves the view and the shared list untouched; a non-empty
                        // one is stored in WebRadioManager before the view takes its first entry,
                        // so back and forward can navigate it.
                        if (!webRadios.isEmpty()) {
                            WebRadioManager.getInstance().setWebRadios(webRadios);
                            mView.displayVideoIcon(true);
                            mView.updateWebRadios(webRadios,autoPlay);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the live show is cleared and the video icon hidden, the same
                        // state checkLiveAvailability sets when no live show is available.
                        mView.setLiveShow(null);
                        mView.displayVideoIcon(false);
                    }
                });
    }

    @Override
    public void startTrackInfoPolling(final Channel channel) {
        // Stops the previous poll first, so only one channel is polled at a time.
        if (mTrackInfoDisposable != null && !mTrackInfoDisposable.isDisposed()) {
            mTrackInfoDisposable.dispose();
        }
        // interval waits one refresh period before its first tick, so startWith(0) adds an
        // immediate fetch; with a refresh rate of 30 seconds, requests go out at 0, 30, 60 seconds
        // and so on until disposed.
        mDisposable = mTrackInfoDisposable = Observable.interval(mSettings.getThreadRefreshRate(), TimeUnit.SECONDS)
                .startWith(Long.valueOf(0))
                .flatMap(new Function<Long, Observable<List<TrackInfo>>>() {
                    @Override public Observable<List<TrackInfo>> apply(@NonNull Long aLong) throws Exception {
                        // A failed fetch becomes an empty stream, so one network error skips that
                        // tick instead of ending the whole poll.
                        return mModel.getTrackInfo(channel).onErrorResumeNext(Observable.<List<TrackInfo>>empty());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<TrackInfo>>() {
                    @Override
                    public void onNext(List<TrackInfo> trackInfo) {
                        mView.updateTrackInfo(trackInfo);
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {}
                });
    }

    @Override
    public void share() {
    }

    @Override
    public void addToFavorites() {
    }

    @Override
    public void castOnChromeCast() {
    }

    @Override
    public void checkLiveAvailability() {
        mDisposable = mModel.getLiveShow()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<LiveShow>() {
                    @Override
                    public void onNext(LiveShow liveShow) {
                        // The helper receives the show and the settings' delay for showing a live
                        // before its real start; true shows the show and the video icon, false
                        // clears both.
                        if (LiveShowHelper.isLiveAvailable(liveShow, mSettings.getLiveDelayToShowLiveBeforeRealStart())) {
                            mView.setLiveShow(liveShow);
                            mView.displayVideoIcon(true);
                        } else {
                            mView.setLiveShow(null);
                            mView.displayVideoIcon(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setLiveShow(null);
                        mView.displayVideoIcon(false);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    @Override
    public void dispose() {
        // Calling this again, or before any request was made, does nothing because of the null and
        // isDisposed checks.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Finds the channel's position by id in the shared list and returns the previous radio,
     * wrapping from the first to the last; with three radios, index 1 gives index 0 and index 0
     * gives index 2. Returns null if the list is not loaded or no entry has that id.
     */
    @Override
    public WebRadio backPressed(Channel media) {
        WebRadio mediaTemp = null;
        List<WebRadio> webRadios = WebRadioManager.getInstance().getWebRadios();
        if (webRadios != null) {
            for (int i = 0; i < webRadios.size(); i++) {
                // Ids are compared with equals on the list entry's id, so media must not be null
                // and each entry reached needs a channel with a non-null id.
                if (webRadios.get(i).getChannel().getId().equals(media.getId())) {
                    if (i == 0) {
                        mediaTemp = webRadios.get(webRadios.size()-1);
                        return mediaTemp;
                    } else {
                        mediaTemp = webRadios.get(i-1);
                        return mediaTemp;
                    }
                }
            }
        }
        return mediaTemp;
    }

    /**
     * Mirror of backPressed that returns the next radio, wrapping from the last to the first; with
     * three radios, index 2 gives index 0 and index 0 gives index 1. Null when the list is missing
     * or the id is not found.
     */
    @Override
    public WebRadio forwardPressed(Channel media){
        WebRadio mediaTemp = null;
        List<WebRadio> webRadios = WebRadioManager.getInstance().getWebRadios();
        if (webRadios != null) {
            for (int i = 0; i < webRadios.size(); i++) {
                if (webRadios.get(i).getChannel().getId().equals(media.getId())) {
                    if (i == webRadios.size() - 1) {
                        mediaTemp = webRadios.get(0);
                        return mediaTemp;
                    } else {
                        mediaTemp = webRadios.get(i + 1);
                        return mediaTemp;
                    }
                }
            }
        }
        return mediaTemp;
    }

}
