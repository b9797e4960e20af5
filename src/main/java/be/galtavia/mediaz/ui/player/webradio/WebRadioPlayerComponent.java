/*
 * Declares a player-scoped component that takes shared services from ApplicationComponent and
 * WebRadioPlayerModule objects to fill WebRadioPlayerUiController.
 */
package be.galtavia.mediaz.ui.player.webradio;

import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.player.PlayerControllerScope;

import dagger.Component;

@Component(modules = WebRadioPlayerModule.class, dependencies = ApplicationComponent.class)
@PlayerControllerScope
public interface WebRadioPlayerComponent {
    void inject(WebRadioPlayerUiController playerFragment);
}
