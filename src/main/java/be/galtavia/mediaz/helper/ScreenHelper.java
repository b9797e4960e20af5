/*
 * Each method adds or clears a single flag on the activity's window, so repeating a call leaves
 * the window as it was.
 */
package be.galtavia.mediaz.helper;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window flags of an activity: screen kept on, status bar hidden or shown.
 */
public class ScreenHelper {
    /**
     * true stops the screen timing out while this window is visible; false restores the normal
     * timeout.
     */
    public static void keepScreenOn(Activity pActivity, boolean pKeepScreenOn) {
        if (pKeepScreenOn) {
            pActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            pActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void hideStatusBar(Activity pActivity) {
        pActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void displayStatusBar(Activity pActivity) {
        pActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
