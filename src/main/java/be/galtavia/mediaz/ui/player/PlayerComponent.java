/*
 * Activity-scoped Dagger component for PlayerFragment, depending on ApplicationComponent and built
 * with UserSettingsModule.
 */
package be.galtavia.mediaz.ui.player;

import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.ActivityScope;
import be.galtavia.mediaz.ui.user_settings.UserSettingsModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class,
        modules = UserSettingsModule.class)
public interface PlayerComponent {

    void inject(PlayerFragment fragment);
}
