/*
 * Declares the component that injects a LivePlayerUiController, scoped to the player controller,
 * with its bindings taken from ApplicationComponent.
 */
package be.galtavia.mediaz.ui.player.live;

import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.player.PlayerControllerScope;

import dagger.Component;

@PlayerControllerScope @Component(dependencies = ApplicationComponent.class) public interface
LivePlayerComponent {
    void inject(LivePlayerUiController ondemandPlayerUiController);
}
