/*
 * Dagger component that takes bindings from the alarm-creation component plus this package's
 * module and injects the ringtone selection fragment.
 */
package be.galtavia.mediaz.ui.alarm_creation.select_ringtone;

import be.galtavia.mediaz.ui.SubActivityScope;
import be.galtavia.mediaz.ui.alarm_creation.AlarmCreateComponent;

import dagger.Component;

@SubActivityScope
@Component(
		dependencies = AlarmCreateComponent.class,
		modules = AlarmSelectRingtoneModule.class
)
public interface AlarmSelectRingtoneComponent {

	void inject(AlarmSelectRingtoneFragment fragment);
}
