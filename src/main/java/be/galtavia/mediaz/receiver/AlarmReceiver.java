package be.galtavia.mediaz.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import be.galtavia.mediaz.service.alarm.AlarmService;
import be.galtavia.mediaz.util.AlarmUtil;

/**
 * Target of every alarm PendingIntent (the alarm itself, its snooze, and the notification's stop
 * and snooze actions). It hands the action, if any, and the alarm id on to AlarmService.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent(context, AlarmService.class);
        // No action means the alarm rang; ALARM_ACTION_STOP and ALARM_ACTION_SNOOZE are passed as is.
        serviceIntent.setAction(intent.getAction());
        serviceIntent.putExtra(AlarmUtil.ALARM_EXTRA_ID, intent.getIntExtra(AlarmUtil.ALARM_EXTRA_ID, -1));
        context.startService(serviceIntent);
    }
}
