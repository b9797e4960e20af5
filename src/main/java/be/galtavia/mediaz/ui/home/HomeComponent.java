/*
 * Declares the activity-scoped graph for the home screen, combining the base activity, home, home
 * repository and alarm repository modules with bindings from ApplicationComponent; inject fills
 * HomeActivity's fields.
 */
package be.galtavia.mediaz.ui.home;

import be.galtavia.mediaz.repository.alarm.AlarmRepositoryModule;
import be.galtavia.mediaz.repository.home.HomeRepositoryModule;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.ActivityScope;
import be.galtavia.mediaz.ui.base.BaseActivityModule;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = {
        BaseActivityModule.class,
        HomeModule.class,
        HomeRepositoryModule.class,
        AlarmRepositoryModule.class
})
@ActivityScope
public interface HomeComponent {
    void inject(HomeActivity homeActivity);

}
