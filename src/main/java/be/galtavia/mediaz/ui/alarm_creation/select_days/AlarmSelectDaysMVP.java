/*
 * Contract between the day-selection screen and its presenter: the view shows a list of days, and
 * the presenter loads them and records each toggle.
 */
package be.galtavia.mediaz.ui.alarm_creation.select_days;

import be.galtavia.mediaz.model.enums.Day;
import be.galtavia.mediaz.ui.base.BaseMVP;

import java.util.List;

public interface AlarmSelectDaysMVP {

    interface Presenter extends BaseMVP.Presenter<View> {

        void onDaySelected(Day day, boolean selected);
        void fetchSelectedDays();
    }

    interface View extends BaseMVP.View {

        void displaySelectedDays(List<Day> alarmDays);
    }
}
