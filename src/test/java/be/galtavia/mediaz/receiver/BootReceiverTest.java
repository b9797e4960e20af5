/*
 * Saves two alarms, switches the second one off from the alarm list, and checks that only the
 * other one has an armed PendingIntent, both before and after a reboot. reboot() cancels every
 * scheduled alarm and then sends BOOT_COMPLETED, so anything armed afterwards was set again by the
 * app's boot handling.
 */
package be.galtavia.mediaz.receiver;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import be.galtavia.mediaz.Host;
import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.Alarm;
import be.galtavia.mediaz.model.enums.LeftMenu;
import be.galtavia.mediaz.ui.home.HomeActivity;

import static be.galtavia.mediaz.ui.alarm_creation.AlarmCreateActivityTest.saveNewAlarm;
import static be.galtavia.mediaz.ui.alarm_creation.AlarmCreateActivityTest.scheduledAlarms;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    @Test
    public void switchedOffAlarmStaysDisarmedAndBootRearmsTheEnabledOne() {
        Host.start();
        saveNewAlarm();
        saveNewAlarm();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.replaceScreen(LeftMenu.ALARM.getLeftMenuItem());
        RecyclerView list = home.findViewById(R.id.container).findViewById(R.id.list);
        // Waiting for both rows means both alarms are listed before one is touched.
        Host.waitFor(() -> list.getChildCount() == 2);
        View toggle = list.getChildAt(1).findViewById(R.id.toggle);
        toggle.performClick();
        // Taking the two saved ids as 0 and 1, the enabled alarm's id is 1 minus the id of the
        // alarm just switched off.
        int enabledId = 1 - ((Alarm) toggle.getTag()).getId();
        assertEquals(Collections.singleton(enabledId), armedAlarmIds());

        reboot();
        // Five armed intents, all of them for the enabled alarm, as the next line checks.
        assertEquals(5, scheduledAlarms().size());
        assertEquals(Collections.singleton(enabledId), armedAlarmIds());
    }

    /** A reboot: AlarmManager is emptied, then BOOT_COMPLETED is broadcast. */
    public static void reboot() {
        AlarmManager alarmManager = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduledAlarms()) {
            alarmManager.cancel(alarm.operation);
        }
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The broadcast is delivered on the main looper, so the looper must be idled for the
        // receiver to run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Alarm ids of the armed intents (each one's request code is id * 10 + day of week). */
    private static Set<Integer> armedAlarmIds() {
        Set<Integer> ids = new HashSet<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduledAlarms()) {
            // For example, request code 13 gives alarm id 1 by integer division.
            ids.add(shadowOf(alarm.operation).getRequestCode() / 10);
        }
        return ids;
    }
}
