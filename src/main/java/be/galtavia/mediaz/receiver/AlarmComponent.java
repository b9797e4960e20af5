/*
 * Activity-scoped Dagger component that depends on ApplicationComponent and AlarmRepositoryModule
 * and fills the injected fields of AlarmReceiver and BootReceiver.
 */
package be.galtavia.mediaz.receiver;

import be.galtavia.mediaz.repository.alarm.AlarmRepositoryModule;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class,
           modules = AlarmRepositoryModule.class)
public interface AlarmComponent {
    void inject(AlarmReceiver activity);
    void inject(BootReceiver bootReceiver);
}
