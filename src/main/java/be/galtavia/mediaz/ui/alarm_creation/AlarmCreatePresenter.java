/*
 * Connects the view to the model. It passes alarm set-up to the model, and for each ringtone
 * source it sets the ringtone and then shows its title. The no-argument web radio path fetches a
 * channel off the main thread and updates the view back on it, keeping one subscription in
 * mDisposable. setView must come before any ringtone method, and dispose should run when the
 * screen ends, so that a late result does not reach mView after detachView has set it to null.
 */
package be.galtavia.mediaz.ui.alarm_creation;

import be.galtavia.mediaz.model.Alarm;
import be.galtavia.mediaz.model.Channel;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.model.interfaces.MixtapeContainer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

class AlarmCreatePresenter implements AlarmCreateMVP.Presenter {
    private AlarmCreateMVP.Model mModel;
    private AlarmCreateMVP.View mView;
    /**
     * The only subscription held; each new web radio fetch replaces it.
     */
    private Disposable mDisposable;

    public AlarmCreatePresenter(AlarmCreateMVP.Model model) {
        this.mModel = model;
    }

    @Override
    public void setView(AlarmCreateMVP.View view) {
        mView = view;
    }

    @Override
    public void setAlarmToModify(Alarm alarm) {
        mModel.setAlarmToModify(alarm);
    }

    @Override
    public void createDefaultAlarm() {
        mModel.createDefaultAlarm();
    }




    @Override
    public void setWebRadioPreFilledRingtone() {
        mView.displayLoading();

        // A fetch still running is cancelled, so two channel results cannot both set the ringtone.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mDisposable = mModel
                .getPremiumRadioChannel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Channel>() {
                    @Override
                    public void onNext(Channel channel) {
                        mModel.setWebRadioRingtone(channel);
                        mView.dismissLoading();
                        mView.displayRingtoneTitle(channel.getTitle());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the loader is closed; the ringtone stays as it was and
                        // no title is shown.
                        mView.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void setPunchTalkPreFilledRingtone(MediaOnDemand punchTalk) {
        mModel.setPunchTalkRingtone(punchTalk);
        mView.displayRingtoneTitle(punchTalk.getTitle());
    }

    @Override
    public void setWebRadioPreFilledRingtone( Channel channel) {
        mModel.setWebRadioRingtone(channel);
        mView.displayRingtoneTitle(channel.getTitle());
    }

    @Override
    public void setMixTapePreFilledRingtone(MixtapeContainer mixTape) {
        // False means the mixtape is not stored locally, so the last-mixtape ringtone is set
        // instead and the error is shown.
        if(mModel.setMixtapeRingtone(mixTape)){
            mView.displayRingtoneTitle(mixTape.getTitle());
        }else{
            mModel.setLastMixtapeRingtone();
            mView.displayMixtapeNotFavoriteError();
        }
    }

    @Override
    public void dispose() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void detachView() {
        // Only drops the view; the subscription stays until dispose is called.
        mView = null;
    }
}
