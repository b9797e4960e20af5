package be.galtavia.mediaz.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import be.galtavia.mediaz.model.Alarm;
import be.galtavia.mediaz.model.enums.Day;
import be.galtavia.mediaz.receiver.AlarmReceiver;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.LocalTime;

/**
 * Util class for alarm management (set, cancel, snooze...)
 */
public class AlarmUtil {

    /* -------------------------------------------------------
     *
     *
     * 		Attributes
     *
     * 		- Public static final
     * 		- Private static final
     *
     *
     * -------------------------------------------------------*/

    public static final String ALARM_EXTRA_ID = "ALARM_EXTRA_ID";
    /**
     * Nine minutes: 9 × 60 × 1000 = 540000 ms, counted from the moment snooze() is called.
     */
    private static final int SNOOZE_TIME_IN_MILLIS = 540000;


    /* -------------------------------------------------------
     *
     *
     * 		Attributes
     *
     * 		- Private
     *
     *
     * -------------------------------------------------------*/

    private AlarmManager mAlarmManager;
    /**
     * Every Intent and PendingIntent is built with this context, so those created to cancel an
     * alarm match the ones created to set it.
     */
    private Context mAppContext;


    /* -------------------------------------------------------
     *
     *
     * 		Initialization
     *
     * 		- Constructors
     *
     *
     * -------------------------------------------------------*/

    public AlarmUtil(AlarmManager alarmManager, Context appContext) {
        mAlarmManager = alarmManager;
        mAppContext = appContext;
    }



    /* -------------------------------------------------------
     *
     *
     * 		Public usage methods
     *
     *
     * -------------------------------------------------------*/

    /**
     * Method used to set an alarm using Android AlarmManager
     * @param alarm The alarm to be set
     */
    public void setAlarm(Alarm alarm) {

        // All days share one Intent and one "now" instant, so each day is placed against the same
        // reference time. An empty day list schedules nothing.
        List<Day> days = alarm.getDays();
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());

        Intent intent = new Intent(mAppContext, AlarmReceiver.class);
        intent.putExtra(ALARM_EXTRA_ID, alarm.getId());

        for (int i = 0; i < days.size(); i++) {
            setAlarm(intent, alarm, now, days.get(i), false);
        }
    }

    /**
     * Method used to repeat a given alarm at the same time
     * one week later
     * @param alarm The alarm to be repeated next week
     */
    public void repeatAlarm(Alarm alarm) {

        Calendar now = Calendar.getInstance();
        now.setTime(new Date());

        Intent intent = new Intent(mAppContext, AlarmReceiver.class);
        intent.putExtra(ALARM_EXTRA_ID, alarm.getId());

        // The alarm is repeated on the current day of the week
        setAlarm(intent, alarm, now, Day.getToday(), true);
    }

    /**
     * Method used to snooze an alarm for the next 9 minutes
     * @param alarm The alarm to be snoozed
     */
    public void snooze(Alarm alarm) {

        // ELAPSED_REALTIME_WAKEUP counts from boot, so the snooze fires nine minutes later even if
        // the wall clock changes, and it wakes the device.
        mAlarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + SNOOZE_TIME_IN_MILLIS, getSnoozePendingIntent(alarm));
    }

    /**
     * Method used to cancel a snoozed alarm
     * @param alarm The alarm to be cancelled
     */
    public void cancelSnooze(Alarm alarm) {

        // Rebuilt with the same request code and Intent as in snooze(), so it resolves to the
        // PendingIntent registered there.
        PendingIntent pendingIntent = getSnoozePendingIntent(alarm);

        pendingIntent.cancel();
        mAlarmManager.cancel(pendingIntent);
    }

    /**
     * Method used to disable an already set alarm
     * @param alarm The alarm to be disabled
     */
    public void disableAlarm(Alarm alarm) {

        for (Day day : alarm.getDays()) {
            disableAlarm(alarm, day);
        }
    }

    /**
     * Method used to disable an already set alarm only on given day
     * @param alarm The alarm to be disabled on given day
     * @param day Day on which the alarm shall be disabled
     */
    public void disableAlarm(Alarm alarm, Day day) {

        // No extra is added here. PendingIntent matching ignores extras, so the request code alone
        // decides which alarm is cancelled. The PendingIntent is cancelled too, as in cancelSnooze:
        // left alive without the extra, it would be handed back unchanged by the next setAlarm.
        Intent intent = new Intent(mAppContext, AlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mAppContext,
                calculatePendingIntentAlarmId(alarm, day), intent, 0);

        pendingIntent.cancel();
        mAlarmManager.cancel(pendingIntent);
    }


    /* -------------------------------------------------------
     *
     *
     * 		Internal usage methods
     *
     *
     * -------------------------------------------------------*/

    /**
     * @param intent The intent to call when the alarm rings
     * @param alarm The alarm to be set
     * @param now The actual date and time
     * @param day The day at which the alarm shall be set
     * @param repeat Flag indicating if the alarm shall be repeated(one week later)
     */
    private void setAlarm(Intent intent, Alarm alarm, Calendar now, Day day, boolean repeat) {

        LocalTime alarmTime = alarm.getTime();

        // Reset Calendar time to the alarm time(on the actual day)
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, alarmTime.getHourOfDay());
        calendar.set(Calendar.MINUTE, alarmTime.getMinuteOfHour());
        calendar.set(Calendar.SECOND, 0);

        // Without repeat, the loop below moves forward one day at a time, at most seven times, to
        // the first matching weekday whose alarm time is not before now. On a Monday at 08:00, a
        // Monday alarm at 07:30 lands on next Monday, while one at 09:00 stays today.
        if (! repeat) {

            // Increase one day at a time until the current calendar is after now
            // and until the calendar day is equals to the expected day
            while (calendar.before(now) || calendar.get(Calendar.DAY_OF_WEEK) != day.getDayOfWeek()) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        else {
            // Repeat skips the search and moves the alarm exactly one week after today at its set
            // time.
            calendar.add(Calendar.DAY_OF_MONTH, 7);
        }

        // The request code is the same as the earlier alarm for this day, so setExact replaces
        // that alarm rather than adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mAppContext,
                calculatePendingIntentAlarmId(alarm, day), intent, 0);

        // Set alarm
        mAlarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    private PendingIntent getSnoozePendingIntent(Alarm alarm) {

        Intent intent = new Intent(mAppContext, AlarmReceiver.class);
        intent.putExtra(ALARM_EXTRA_ID, alarm.getId());

        // Snooze request code is the alarm ID prefixed with "1000"
        return PendingIntent.getBroadcast(mAppContext, Integer.valueOf("1000" + alarm.getId()), intent, 0);
    }

    /**
     * Method used to set specific pending intent ID for one alarm and day
     * @param alarm The alarm of which pending intent ID is required
     * @param day The day corresponding to the PI ID
     * @return Unique PI ID for given alarm and day
     */
    private int calculatePendingIntentAlarmId(Alarm alarm, Day day) {

        // Calendar days of the week run from 1 to 7, so the last digit holds the day: alarm 12 on
        // Monday (2) gives 122.
        return (alarm.getId() * 10 + day.getDayOfWeek());
    }
}
