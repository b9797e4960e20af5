/*
 * Creates and deletes alarms through the real screens. Home's left menu opens the alarm list, its
 * add button starts AlarmCreateActivity, and the test sets the time, the days and a web radio
 * ringtone in the dialogs and sub-screens before saving. Results are checked in the shadow
 * AlarmManager, where one scheduled intent is expected per chosen day, and in home's list after a
 * pause and resume. saveNewAlarm and scheduledAlarms are public and static so that
 * AlarmServiceTest can arm and inspect alarms the same way.
 */
package be.galtavia.mediaz.ui.alarm_creation;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import be.galtavia.mediaz.Host;
import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.enums.LeftMenu;
import be.galtavia.mediaz.ui.alarm_creation.select_ringtone.WebradioRingtoneAdapter;
import be.galtavia.mediaz.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmCreateActivityTest {

    @Test
    public void alarmCreatedFromTheMenuIsArmedOnEachOfItsDaysAndListed() {
        Host.start();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The left menu is opened first, so its entry can be found by its label.
        home.get().findViewById(R.id.top_bar).findViewById(R.id.menu).performClick();
        // Found by its label, and clicked through the nearest ancestor that has a click listener.
        clickText(home.get().findViewById(R.id.left_menu_container), home.get().getString(R.string.left_menu_alarm));
        // Clears the activities started so far, so the next read returns the one the add button
        // starts.
        shadowOf(home.get()).clearNextStartedActivities();
        home.get().findViewById(R.id.add_alarm).performClick();
        AlarmCreateActivity create = Robolectric.buildActivity(AlarmCreateActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup().get();

        create.findViewById(R.id.time).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets 7:30 and confirms with the positive button as a user would. Every scheduled intent
        // must then fall at 07:30.
        timePicker.updateTime(7, 30);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Monday to Friday are chosen for a new alarm: Saturday is added.
        create.findViewById(R.id.recurrence).performClick();
        // Lets the recurrence screen open before its list is tapped.
        Host.settle(100);
        ((RecyclerView) create.findViewById(R.id.list)).getChildAt(5).performClick();
        create.findViewById(R.id.close).performClick();
        Host.settle(100);
        create.findViewById(R.id.sound).performClick();
        Host.settle(100);
        create.findViewById(R.id.tab_webradio).performClick();
        RecyclerView radios = (RecyclerView) create.findViewById(R.id.list);
        // The web radio list loads asynchronously. The wait is for its adapter and a first row.
        Host.waitFor(() -> radios.getAdapter() instanceof WebradioRingtoneAdapter && radios.getChildCount() > 0);
        // The radio's name is kept to compare with the ringtone shown in home's list.
        String radio = ((TextView) radios.getChildAt(0).findViewById(R.id.radio)).getText().toString();
        radios.getChildAt(0).performClick();
        create.findViewById(R.id.back).performClick();
        Host.settle(100);
        create.findViewById(R.id.save).performClick();

        Set<Integer> days = new HashSet<>();
        // Each intent must fall at 07:30 within the coming week, so the set of their weekdays
        // gives the chosen days. For example, on a Wednesday at 08:00 the Wednesday intent falls
        // next Wednesday at 07:30, 6 days and 23.5 hours away, which is still under seven days.
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduledAlarms()) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.triggerAtTime);
            assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
            assertEquals(30, at.get(Calendar.MINUTE));
            assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
            assertTrue(alarm.triggerAtTime < System.currentTimeMillis() + AlarmManager.INTERVAL_DAY * 7);
            days.add(at.get(Calendar.DAY_OF_WEEK));
        }
        assertEquals(new HashSet<>(Arrays.asList(Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY,
                Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY)), days);

        // Pausing and resuming home shows its alarm list again, now holding the new alarm.
        home.pause().resume();
        RecyclerView list = home.get().findViewById(R.id.container).findViewById(R.id.list);
        Host.waitFor(() -> list.getChildCount() == 1);
        assertEquals("07:30", ((TextView) list.getChildAt(0).findViewById(R.id.hour)).getText().toString());
        // Day abbreviations are expected in Monday-first order, separated by commas.
        assertEquals("Mo, Tu, We, Th, Fr, Sa", ((TextView) list.getChildAt(0).findViewById(R.id.days)).getText().toString());
        assertEquals(radio, ((TextView) list.getChildAt(0).findViewById(R.id.song)).getText().toString());
    }

    @Test
    public void deletingAnAlarmDisarmsIt() {
        Host.start();
        saveNewAlarm();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Opens the alarm screen directly instead of through the menu.
        home.replaceScreen(LeftMenu.ALARM.getLeftMenuItem());
        RecyclerView list = home.findViewById(R.id.container).findViewById(R.id.list);
        Host.waitFor(() -> list.getChildCount() == 1);
        // The default Monday-to-Friday alarm has five scheduled intents, one per weekday.
        assertEquals(5, scheduledAlarms().size());

        shadowOf(home).clearNextStartedActivities();
        list.getChildAt(0).performClick();
        AlarmCreateActivity edit = Robolectric.buildActivity(AlarmCreateActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Delete must cancel all five intents, leaving the shadow AlarmManager empty.
        edit.findViewById(R.id.delete).performClick();
        assertTrue(scheduledAlarms().isEmpty());
    }

    /** Saves a new alarm (now, Monday to Friday, the default ringtone) as the add button's screen does. */
    public static void saveNewAlarm() {
        // Built without an intent, the screen starts a new alarm with its defaults, and save
        // schedules it right away.
        Robolectric.buildActivity(AlarmCreateActivity.class).setup().get().findViewById(R.id.save).performClick();
    }

    /**
     * Returns every alarm the shadow AlarmManager holds, across every alarm saved in the running
     * test.
     */
    public static List<ShadowAlarmManager.ScheduledAlarm> scheduledAlarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE))
                .getScheduledAlarms();
    }

    /**
     * Depth-first search through the view tree. On a TextView whose text equals the label, it
     * climbs to the first ancestor with a click listener and clicks it. Every match is clicked,
     * not only the first one.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            while (!view.hasOnClickListeners()) {
                view = (View) view.getParent();
            }
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
