/* Stand-in for exomedia's VideoControlsButtonListener (exomedia is not served by any registry): the
 * stand-in VideoControls ask it first when one of their buttons is clicked; returning true means the
 * click was handled, false lets the controls do their own action. */
package com.devbrackets.android.exomedia.listener;

public interface VideoControlsButtonListener {
    boolean onPlayPauseClicked();

    boolean onPreviousClicked();

    boolean onNextClicked();

    boolean onRewindClicked();

    boolean onFastForwardClicked();
}
