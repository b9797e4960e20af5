/*
 * Supplies the adapter and presenter for the day-selection scope, so each component instance hands
 * out one shared copy of each. The adapter starts with the days from Day.getWorkWeek marked as
 * selected until the presenter replaces them. The presenter is built around the alarm-creation
 * model from the parent component.
 */
package be.galtavia.mediaz.ui.alarm_creation.select_days;

import be.galtavia.mediaz.model.enums.Day;
import be.galtavia.mediaz.ui.SubActivityScope;
import be.galtavia.mediaz.ui.alarm_creation.AlarmCreateMVP;

import dagger.Module;
import dagger.Provides;

import java.util.List;

@Module
class AlarmSelectDaysModule {

    @Provides
    @SubActivityScope
    AlarmSelectDaysAdapter getAdapter() {

        AlarmSelectDaysAdapter adapter = new AlarmSelectDaysAdapter();
        List<Day> week = Day.getWorkWeek();

        adapter.setItems(week);

        return adapter;
    }

    @Provides
    @SubActivityScope
    AlarmSelectDaysMVP.Presenter getPresenter(AlarmCreateMVP.Model model)
    {
        return new AlarmSelectDaysPresenter(model);
    }
}
