/*
 * A named action that appears as a popup row and runs when tapped.
 */
package be.galtavia.mediaz.ui.player.widgets.controls;

public interface PopupControl {

    String getName();

    void invoke();
}
