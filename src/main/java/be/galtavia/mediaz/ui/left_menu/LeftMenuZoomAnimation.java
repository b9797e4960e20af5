/*
 * Declares a class with no members, so it holds no state or behaviour.
 */
package be.galtavia.mediaz.ui.left_menu;

public class LeftMenuZoomAnimation {
}
