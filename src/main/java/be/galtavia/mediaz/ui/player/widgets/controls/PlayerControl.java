/*
 * Identifiers for player controls, grouped per playback mode by PlayerControlsSet.
 */
package be.galtavia.mediaz.ui.player.widgets.controls;

public enum PlayerControl {

    PLAY_PAUSE_STOP,
    MORE_SONGS,
    MORE,
    SHARE,
    BACK,
    FORWARD,
    CAMERA,
    VIDEO,
    DISABLE_VIDEO,
    WRITE,
    RADIO,
    ALARM_CREATION

}
