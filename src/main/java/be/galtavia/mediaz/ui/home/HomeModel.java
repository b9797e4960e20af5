/*
 * Backs the home presenter's first-launch questions by reading and writing the normal and alarm
 * launch flags through the home repository.
 */
package be.galtavia.mediaz.ui.home;

import android.content.Intent;
import android.os.Bundle;

import be.galtavia.mediaz.repository.alarm.AlarmRepository;
import be.galtavia.mediaz.repository.home.HomeRepository;

public class HomeModel implements HomeMVP.Model {

    private HomeRepository mHomeRepository;
    private AlarmRepository mAlarmRepository;

    public HomeModel(HomeRepository homeRepository, AlarmRepository alarmRepository) {
        mHomeRepository = homeRepository;
        mAlarmRepository = alarmRepository;
    }

    @Override
    public boolean isFirstLaunch() {
        return mHomeRepository.isFirstLaunch();
    }

    @Override
    public void setFirstLaunch(boolean isFirstLaunch) {
        mHomeRepository.setFirstLaunch(isFirstLaunch);
    }

    @Override
    public boolean isFirstAlarmLaunch() {
        return mHomeRepository.isFirstAlarmLaunch();
    }

    /**
     * The model's setFirstAlarmLaunch maps onto the repository's setIsFirstAlarmLaunch, so the two
     * names differ on purpose at this boundary.
     */
    @Override
    public void setFirstAlarmLaunch(boolean isFirstAlarmLaunch) {
        mHomeRepository.setIsFirstAlarmLaunch(isFirstAlarmLaunch);
    }

    @Override
    public void handleAlarmIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        // getExtras returns null when the intent carries no extras, so the lookup is guarded; -1
        // is the value returned when the key is absent.
        if (extras != null) {
            extras.getInt("ALARM_EXTRA_ID", -1);
        }

    }
}
