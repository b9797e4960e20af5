package be.galtavia.mediaz.ui.player;

import javax.inject.Scope;

/**
 * Scope annotation for the player controller.
 */
@Scope
public @interface PlayerControllerScope {
}
