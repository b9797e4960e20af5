/*
 * Declares the player-controller-scoped injector that takes its bindings from the application
 * component and fills AbstractPlayerUiController's injected fields.
 */
package be.galtavia.mediaz.ui.player.ui_controller;

import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.player.PlayerControllerScope;

import dagger.Component;

@PlayerControllerScope
@Component(dependencies = ApplicationComponent.class, modules = AbstractPlayerModule.class)
public interface AbstractPlayerComponent {
    void inject(AbstractPlayerUiController abstractPlayerUiController);
}
