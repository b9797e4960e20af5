package be.galtavia.mediaz.helper;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.Alarm;
import be.galtavia.mediaz.receiver.AlarmReceiver;
import be.galtavia.mediaz.ui.home.HomeActivity;

/**
 * Builds the alarm notification and derives its id. Stop, snooze and click all carry the alarm id
 * as ALARM_EXTRA_ID.
 */
public class AlarmNotificationHelper {
    public static final String ALARM_ACTION_STOP = "ALARM_ACTION_STOP";
    public static final String ALARM_ACTION_SNOOZE = "ALARM_ACTION_SNOOZE";

    private static final String ALARM_NOTIFICATION_ID = "7777";

    public static NotificationCompat.Builder from(Context appContext, Alarm alarm) {
        // Stop action
        Intent stopAction = new Intent(appContext, AlarmReceiver.class);
        stopAction.putExtra("ALARM_EXTRA_ID", alarm.getId());
        stopAction.setAction(ALARM_ACTION_STOP);
        // Stop and snooze use the alarm's notification id as request code but differ by action, so
        // they stay two separate PendingIntents. FLAG_UPDATE_CURRENT replaces the extras only of
        // the one built for this same alarm, so each carries its own alarm id.
        PendingIntent stopPendingIntent = PendingIntent.getBroadcast(appContext, getAlarmNotificationId(alarm), stopAction, PendingIntent.FLAG_UPDATE_CURRENT);

        // Snooze action
        Intent snoozeAction = new Intent(appContext, AlarmReceiver.class);
        snoozeAction.putExtra("ALARM_EXTRA_ID", alarm.getId());
        snoozeAction.setAction(ALARM_ACTION_SNOOZE);
        PendingIntent snoozePendingIntent = PendingIntent.getBroadcast(appContext, getAlarmNotificationId(alarm), snoozeAction, PendingIntent.FLAG_UPDATE_CURRENT);

        // Notification on click action
        Intent clickAction = new Intent(appContext, HomeActivity.class);
        clickAction.putExtra("ALARM_EXTRA_ID", alarm.getId());
        // The click intent has no action and uses the same per-alarm request code, so it also
        // keeps its own alarm id.
        PendingIntent clikPendingIntent = PendingIntent.getActivity(appContext, getAlarmNotificationId(alarm), clickAction, PendingIntent.FLAG_UPDATE_CURRENT);

        // Dismissing the notification fires the stop broadcast, just like the stop button.
        NotificationCompat.Builder builder = new android.support.v7.app.NotificationCompat.Builder(appContext)
                .setContentTitle(appContext.getString(R.string.alarm_notification_title))
                .setContentText(appContext.getString(R.string.alarm_notification_body))
                .setContentIntent(clikPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(R.drawable.player_notification_icon)
                .setDeleteIntent(stopPendingIntent)
                .addAction(new NotificationCompat.Action(android.R.drawable.ic_lock_idle_alarm, appContext.getString(R.string.alarm_button_stop), stopPendingIntent));

        // The snooze button is added only for alarms that allow snoozing; stop is always present.
        if (alarm.isSnooze()) {
            builder.addAction(new NotificationCompat.Action(android.R.drawable.ic_lock_idle_alarm, appContext.getString(R.string.alarm_button_snooze), snoozePendingIntent));
        }

        return builder;
    }

    public static int getAlarmNotificationId(Alarm alarm) {
        // The alarm id is appended to the digits 7777, e.g. id 12 gives 777712. The joined text
        // must fit in an int, or Integer.valueOf throws. A null alarm yields -1.
        return alarm != null ? Integer.valueOf(ALARM_NOTIFICATION_ID + alarm.getId()) : -1;
    }
}
