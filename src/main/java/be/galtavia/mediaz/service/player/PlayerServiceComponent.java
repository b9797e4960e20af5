/*
 * Dagger component that uses the application component and UserSettingsModule to fill
 * PlayerService's @Inject fields.
 */
package be.galtavia.mediaz.service.player;

import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.ActivityScope;
import be.galtavia.mediaz.ui.user_settings.UserSettingsModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = { ApplicationComponent.class }, modules = {
    UserSettingsModule.class })
public interface PlayerServiceComponent
{
  void inject(PlayerService playerService);
}
