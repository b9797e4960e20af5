/*
 * Runs alarms end to end under Robolectric. Each test saves an alarm through
 * AlarmCreateActivityTest's helpers and fires one of its scheduled intents through the shadow
 * AlarmManager. It then idles the main looper so the broadcast reaches the receiver, and has Host
 * run the AlarmService that was started. The results are then read back from the shadow
 * NotificationManager and AlarmManager: the ringing notification, the weekly rearm, the snooze and
 * the stop. ring() calls Host.start itself, so each test that uses it must call it before anything
 * else.
 */
package be.galtavia.mediaz.service.alarm;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;

import be.galtavia.mediaz.Host;
import be.galtavia.mediaz.helper.AlarmNotificationHelper;
import be.galtavia.mediaz.model.Alarm;

import static be.galtavia.mediaz.ui.alarm_creation.AlarmCreateActivityTest.saveNewAlarm;
import static be.galtavia.mediaz.ui.alarm_creation.AlarmCreateActivityTest.scheduledAlarms;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmServiceTest {

    @Test
    public void firedAlarmRingsWithItsNotificationAndIsRearmedNextWeek() {
        Notification notification = ring();
        // The next test uses these two actions by index: index 0 as stop and index 1 as snooze.
        assertEquals(2, notification.actions.length);
        // The ringtone took the audio focus, which happens once it is prepared and started.
        assertNotNull(shadowOf((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .getLastAudioFocusRequest());
        // Today's intent (request code id * 10 + day of week, id 0) rings again in a week.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        long week = AlarmManager.INTERVAL_DAY * 7;
        ShadowAlarmManager.ScheduledAlarm next = alarmWithRequestCode(today);
        // The rearm must fall within the two minutes before one week from now, which allows for
        // the time spent between firing and this check. For example, with the check at 07:00:05,
        // any trigger from 06:58:05 up to 07:00:05 a week later passes.
        assertTrue(next.triggerAtTime <= System.currentTimeMillis() + week);
        assertTrue(next.triggerAtTime > System.currentTimeMillis() + week - 2 * 60 * 1000);
    }

    @Test
    public void snoozeRingsAgainNineMinutesLaterAndStopEndsIt() {
        Notification notification = ring();
        // This reading is taken before the press, so the snooze trigger is bounded on both sides:
        // at least nine minutes after this reading, and at most nine minutes after the press has
        // been handled.
        long before = SystemClock.elapsedRealtime();
        press(notification.actions[1].actionIntent);
        // Looks up the snooze by request code 10000. alarmWithRequestCode fails the test if no
        // scheduled alarm carries that code.
        ShadowAlarmManager.ScheduledAlarm snooze = alarmWithRequestCode(10000);
        // The snooze is measured on the elapsed-realtime clock, while the weekly rearm above is
        // compared with wall-clock time. That is why its bounds use SystemClock.elapsedRealtime().
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, snooze.type);
        assertTrue(snooze.triggerAtTime >= before + 9 * 60 * 1000);
        assertTrue(snooze.triggerAtTime <= SystemClock.elapsedRealtime() + 9 * 60 * 1000);

        press(notification.actions[0].actionIntent);
        // Stop must cancel the snooze, so no elapsed-realtime alarm may remain; the weekly
        // wall-clock alarms may stay.
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduledAlarms()) {
            assertTrue(alarm.type != AlarmManager.ELAPSED_REALTIME_WAKEUP);
        }
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void twoRingingAlarmsAreEachStoppedFromTheirOwnNotification() {
        // Alarm 0 is now ringing. A second alarm is saved, and one of its intents is fired below.
        ring();
        saveNewAlarm();
        // The second alarm's id is 1, so its intents' request codes are 10 + day of week.
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduledAlarms()) {
            // Integer division by 10 picks out the second alarm's intents. Codes 11 to 17 give 1,
            // while the first alarm's codes 1 to 7 give 0.
            if (shadowOf(alarm.operation).getRequestCode() / 10 == 1) {
                shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).fireAlarm(alarm);
                // Only one of its days is fired, so exactly one more notification is expected.
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        Host.runStartedService(AlarmService.class);
        assertEquals(2, notifications().size());

        // Stop is pressed on alarm 0's notification. It must remove only that notification, and
        // alarm 1's notification must still be found by its own id.
        press(notificationOf(0).actions[0].actionIntent);
        assertEquals(1, notifications().size());
        assertNotNull(notificationOf(1));
    }

    /** Saves a new alarm and fires one of its intents, as AlarmManager does at its time. */
    private static Notification ring() {
        Host.start();
        saveNewAlarm();
        Application application = RuntimeEnvironment.getApplication();
        // Fires the first scheduled intent, whatever its day, as though its time had come.
        shadowOf((AlarmManager) application.getSystemService(Context.ALARM_SERVICE)).fireAlarm(scheduledAlarms().get(0));
        // Idling delivers the broadcast. The service start it causes is only run once Host runs it
        // on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        Host.runStartedService(AlarmService.class);
        assertEquals(1, notifications().size());
        return notifications().get(0);
    }

    /** A notification button: its broadcast reaches AlarmReceiver, which starts AlarmService. */
    private static void press(PendingIntent action) {
        try {
            // Sends the intent as a tap on the button would. A cancelled intent fails the test
            // instead of being ignored.
            action.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        Host.runStartedService(AlarmService.class);
    }

    private static Notification notificationOf(int alarmId) {
        Alarm alarm = new Alarm();
        alarm.setId(alarmId);
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(AlarmNotificationHelper.getAlarmNotificationId(alarm));
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Linear search over every scheduled alarm. If none matches, it throws an AssertionError
     * naming the code, so a missing alarm fails with a readable message.
     */
    private static ShadowAlarmManager.ScheduledAlarm alarmWithRequestCode(int requestCode) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduledAlarms()) {
            if (shadowOf(alarm.operation).getRequestCode() == requestCode) {
                return alarm;
            }
        }
        throw new AssertionError("no alarm with request code " + requestCode);
    }
}
