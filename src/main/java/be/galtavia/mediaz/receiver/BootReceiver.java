/*
 * On the boot-completed broadcast, the receiver first injects its AlarmUtil and then reads every
 * stored Alarm from the default Realm as detached copies. It closes the Realm and passes each
 * enabled alarm to AlarmUtil.setAlarm. Any other broadcast action is ignored.
 */
package be.galtavia.mediaz.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import be.galtavia.mediaz.model.Alarm;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.util.AlarmUtil;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

/**
 * AlarmManager forgets every alarm on reboot: once the device has booted, the enabled alarms are
 * armed again.
 */
public class BootReceiver extends BroadcastReceiver {

    @Inject
    AlarmUtil mAlarmUtil;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            // The system creates the receiver, so injection happens here. mAlarmUtil stays null
            // until this runs, and each broadcast builds a new component.
            DaggerAlarmComponent.builder()
                    .applicationComponent(Application.getApplicationComponent())
                    .build().inject(this);

            Realm realm = Realm.getDefaultInstance();
            // copyFromRealm returns unmanaged objects, so the list stays readable after the Realm
            // is closed on the next line.
            List<Alarm> alarms = realm.copyFromRealm(realm.where(Alarm.class).findAll());
            realm.close();

            for (Alarm alarm : alarms) {
                if (alarm.isEnabled()) {
                    mAlarmUtil.setAlarm(alarm);
                }
            }
        }
    }
}
