/*
 * Declares the activity-scoped injector for the user settings screen: it draws shared objects from
 * ApplicationComponent, builds the rest from its four modules, and fills UserSettingsFragment's
 * injected members through inject.
 */
package be.galtavia.mediaz.ui.user_settings;

import be.galtavia.mediaz.repository.gigya.GigyaRepositoryModule;
import be.galtavia.mediaz.repository.user_settings.UserSettingsRepositoryModule;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.settings.SettingsRepositoryModule;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = ApplicationComponent.class,
    modules = {
        UserSettingsModule.class,
        SettingsRepositoryModule.class,
        UserSettingsRepositoryModule.class,
        GigyaRepositoryModule.class
    }
)
public interface UserSettingsComponent {
    void inject(UserSettingsFragment userSettingsFragment);
}
