/*
 * Pairs a passive View with a Presenter for the alarm setup screen: the view reports input and
 * shows what it is given, while the presenter reads and writes the alarm model. In
 * AlarmSetupPresenter, each manage method pushes one current value into the view, and the on
 * methods react to input.
 */
package be.galtavia.mediaz.ui.alarm_creation.alarm_main;

import be.galtavia.mediaz.model.enums.Day;
import be.galtavia.mediaz.ui.base.BaseMVP;

import java.util.List;

import org.joda.time.LocalTime;

public interface AlarmSetupMVP {

    interface View extends BaseMVP.View {

        void dismiss();

        void setSnoozeState(boolean isSnooze);

        void setTime(LocalTime newAlarmTime);

        void displayAlarmDays(List<Day> selectedDays);

        void displayRingtoneTitle(String ringtoneTitle);
    }

    interface Presenter extends BaseMVP.Presenter<View> {

        void onSnoozeSelected(boolean isChecked);

        LocalTime getAlarmTime();

        void onAlarmTimeSet(LocalTime newAlarmTime);

        void onSave();

        void onDelete();

        String getRingtoneTitle();

        void manageSnoozeState();

        void manageAlarmTime();

        void manageAlarmDays();

        void manageRingtoneTitle();
    }
}
