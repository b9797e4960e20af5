/*
 * Relays between the setup view and the AlarmCreateMVP.Model given at construction, keeping no
 * alarm data of its own. setView must be called before any method that uses mView; after
 * detachView clears it, those methods would hit a null view.
 */
package be.galtavia.mediaz.ui.alarm_creation.alarm_main;

import be.galtavia.mediaz.ui.alarm_creation.AlarmCreateMVP;

import java.util.ArrayList;

import org.joda.time.LocalTime;

public class AlarmSetupPresenter implements AlarmSetupMVP.Presenter {

    private AlarmCreateMVP.Model mModel;
    private AlarmSetupMVP.View   mView;

    public AlarmSetupPresenter(final AlarmCreateMVP.Model model) {
        mModel = model;
    }

    @Override
    public void setView(final AlarmSetupMVP.View view) {
        mView = view;
    }

    @Override
    public void onSnoozeSelected(final boolean isChecked) {
        mModel.setSnooze(isChecked);
    }

    @Override
    public LocalTime getAlarmTime() {
        return mModel.getAlarmTime();
    }

    @Override
    public void onAlarmTimeSet(final LocalTime newAlarmTime) {
        mModel.setAlarmTime(newAlarmTime);
        // The model is updated first, so a later getAlarmTime returns the picked time; then the
        // label shows it.
        mView.setTime(newAlarmTime);
    }

    @Override
    public void onSave() {
        mModel.saveAlarm();
        // Dismiss comes after the model call, so the screen closes only if saveAlarm returns
        // without throwing.
        mView.dismiss();
    }

    @Override
    public void onDelete() {
        mModel.deleteAlarm();
        mView.dismiss();
    }

    @Override
    public String getRingtoneTitle() {
        // A missing ringtone gives an empty string; getAlarmRingtone is called twice, once for the
        // check and once for the title.
        return mModel.getAlarmRingtone() != null ? mModel.getAlarmRingtone().getRingtoneTitle() : "";
    }

    @Override
    public void manageSnoozeState() {
        mView.setSnoozeState(mModel.isAlarmSnooze());
    }

    @Override
    public void manageAlarmTime() {
        LocalTime localTime = mModel.getAlarmTime();

        // An alarm with no stored time shows the current time, but this fallback is only
        // displayed, never written to the model.
        mView.setTime(null != localTime ? localTime : LocalTime.now());
    }

    @Override
    public void manageAlarmDays() {

        // Set the days of the alarm (only if it isn't an one time event)
        mView.displayAlarmDays(mModel.isOneTimeEvent()
                                       ? new ArrayList<>()
                                       : mModel.getAlarmDays());
    }

    @Override
    public void manageRingtoneTitle() {
        mView.displayRingtoneTitle(getRingtoneTitle());
    }

    @Override
    public void dispose() {
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
