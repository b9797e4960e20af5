/*
 * Declares a Dagger component in SubActivityScope that combines AlarmCreateComponent's bindings
 * with AlarmSetupModule to inject AlarmSetupFragment.
 */
package be.galtavia.mediaz.ui.alarm_creation.alarm_main;

import be.galtavia.mediaz.ui.SubActivityScope;
import be.galtavia.mediaz.ui.alarm_creation.AlarmCreateComponent;

import dagger.Component;

@SubActivityScope
@Component(
        modules = AlarmSetupModule.class,
        dependencies = AlarmCreateComponent.class
)
public interface AlarmSetupComponent {

    void inject(AlarmSetupFragment fragment);
}
