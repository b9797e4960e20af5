/*
 * Declares the graph that injects the day-selection fragment, drawing on the alarm-creation
 * component for the shared model.
 */
package be.galtavia.mediaz.ui.alarm_creation.select_days;

import be.galtavia.mediaz.ui.SubActivityScope;
import be.galtavia.mediaz.ui.alarm_creation.AlarmCreateComponent;

import dagger.Component;

@SubActivityScope
@Component(modules = AlarmSelectDaysModule.class, dependencies = AlarmCreateComponent.class)
public interface AlarmSelectDaysComponent {

    void inject(AlarmSelectDaysFragment fragment);
}
