/*
 * Drives the ringtone picker. It loads punchtalks and web radios from the selection model on an IO
 * thread, delivers them to the view on the Android main thread, and writes each user choice into
 * the shared alarm creation model. Both asynchronous loads keep their subscription in the single
 * mDisposable, so starting one cancels whichever load is still running. setView must come first,
 * because the load and selection methods all call mView directly.
 */
package be.galtavia.mediaz.ui.alarm_creation.select_ringtone;

import be.galtavia.mediaz.model.AlarmRingtone;
import be.galtavia.mediaz.model.FavoriteMixtape;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.model.WebRadio;
import be.galtavia.mediaz.model.interfaces.MixtapeContainer;
import be.galtavia.mediaz.ui.alarm_creation.AlarmCreateMVP;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

class AlarmSelectRingtonePresenter implements AlarmSelectRingtoneMVP.Presenter {
    private AlarmSelectRingtoneMVP.Model mRingtoneSelectionModel;
    private AlarmCreateMVP.Model mAlarmCreationModel;
    private AlarmSelectRingtoneMVP.View mView;
    /**
     * Holds the subscription of the latest punchtalk or web radio load. dispose() cancels it but
     * never resets it to null.
     */
    private Disposable mDisposable;

    public AlarmSelectRingtonePresenter(AlarmSelectRingtoneMVP.Model ringtoneSelectionModel, AlarmCreateMVP.Model alarmCreationModel) {
        mRingtoneSelectionModel = ringtoneSelectionModel;
        mAlarmCreationModel = alarmCreationModel;
    }

    @Override
    public void loadPunchtalks() {
        // Cancels the previous load first, so a slow earlier request cannot deliver its list after
        // the new one has started.
        dispose();
        mDisposable = mRingtoneSelectionModel
                .getPunchtalks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<MediaOnDemand>>() {
                        @Override
                        public void onNext(List<MediaOnDemand> mediaOnDemands) {
                            // Each emission of the Observable is handled on its own. An empty list
                            // calls only onEmptyList, and a non-empty list goes to
                            // updatePunchtalks.
                            if (mediaOnDemands.isEmpty()) {
                                mView.onEmptyList();
                            } else {
                                mView.updatePunchtalks(mediaOnDemands);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.onError();
                        }

                        @Override
                        public void onComplete() {}
                    }
                );
    }

    @Override
    public void loadFavoritesMixtapes() {
        // Runs synchronously on the calling thread and leaves mDisposable alone. The list is
        // passed on even when it is empty.
        List<FavoriteMixtape> favoriteMixtapes = mRingtoneSelectionModel.getFavoriteMixtapes();
        mView.onFavoriteMixtapesLoaded(favoriteMixtapes);
    }

    @Override
    public void loadWebRadios() {
        dispose();
        mDisposable = mRingtoneSelectionModel
                .getWebRadios()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<WebRadio>>() {
                        @Override
                        public void onSuccess(List<WebRadio> webRadios) {
                            // The Single delivers at most one list. An empty result shows the
                            // empty state instead of an empty web radio list.
                            if (webRadios.isEmpty()) {
                                mView.onEmptyList();
                            } else {
                                mView.updateWebRadios(webRadios);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.onError();
                        }
                    }
                );
    }

    @Override
    public void fetchCurrentSong() {
        AlarmRingtone ringtone = mAlarmCreationModel.getAlarmRingtone();
        mView.displaySelectedRingtone(ringtone);
    }

    @Override
    public void defaultRingtoneSelected() {
        mAlarmCreationModel.setDefaultRingtone();
        // The type is read after setDefaultRingtone, so it is the new ringtone's type, and the
        // view keeps only that type selected. The other selection methods follow the same
        // set-then-read order.
        mView.clearSelectionExcept(
                mAlarmCreationModel
                        .getAlarmRingtone()
                        .getType());
    }

    @Override
    public void punchtalkSelected(MediaOnDemand punchtalk) {
        mAlarmCreationModel.setPunchTalkRingtone(punchtalk);
        mView.clearSelectionExcept(
                mAlarmCreationModel
                        .getAlarmRingtone()
                        .getType());
    }

    @Override
    public void lastMixtapeSelected() {
        mAlarmCreationModel.setLastMixtapeRingtone();
        mView.clearSelectionExcept(
                mAlarmCreationModel
                        .getAlarmRingtone()
                        .getType());
    }

    @Override
    public void mixtapeSelected(MixtapeContainer mixtape) {
        mAlarmCreationModel.setMixtapeRingtone(mixtape);
        mView.clearSelectionExcept(
                mAlarmCreationModel
                        .getAlarmRingtone()
                        .getType());
    }

    @Override
    public void webRadioSelected(WebRadio webRadio) {
        // Only the web radio's channel is stored in the alarm, not the WebRadio object itself.
        mAlarmCreationModel.setWebRadioRingtone(webRadio.getChannel());
        mView.clearSelectionExcept(
                mAlarmCreationModel
                        .getAlarmRingtone()
                        .getType());
    }

    @Override
    public void setView(AlarmSelectRingtoneMVP.View view) {
        mView = view;
    }

    @Override
    public void dispose() {
        // mDisposable is null until the first load. Later calls dispose the same subscription
        // again, which RxJava treats as a no-op.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
