/*
 * Injects AlarmOverViewFragment using bindings from the two modules plus ApplicationComponent;
 * each ActivityScope binding is created once per component instance.
 */
package be.galtavia.mediaz.ui.alarm_overview;

import be.galtavia.mediaz.repository.alarm.AlarmRepositoryModule;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = {
    AlarmOverviewModule.class,
    AlarmRepositoryModule.class
})
public interface AlarmOverviewComponent {

  void inject(AlarmOverViewFragment fragment);
}
