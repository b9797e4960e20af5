/*
 * An empty module listed by the player component; it contributes no bindings.
 */
package be.galtavia.mediaz.ui.player.ui_controller;

@dagger.Module
class AbstractPlayerModule {

}
