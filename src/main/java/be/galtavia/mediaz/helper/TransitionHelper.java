/*
 * Sets the enter and exit animations for an activity change; call right after startActivity or
 * finish.
 */
package be.galtavia.mediaz.helper;

import android.app.Activity;

import be.galtavia.mediaz.R;

public class TransitionHelper {
    /**
     * The incoming activity slides over one that stays still. slideDown and slideRight instead
     * keep the incoming one still and slide the outgoing one away.
     */
    public static void slideUp(Activity pActivity) {
        pActivity.overridePendingTransition(R.anim.slide_up, R.anim.stay_still);
    }

    public static void slideDown(Activity pActivity) {
        pActivity.overridePendingTransition(R.anim.stay_still, R.anim.slide_down);
    }

    public static void slideLeft(Activity pActivity) {
        pActivity.overridePendingTransition(R.anim.slide_left, R.anim.stay_still);
    }

    public static void slideRight(Activity pActivity) {
        pActivity.overridePendingTransition(R.anim.stay_still, R.anim.slide_right);
    }

    public static void noTransition(Activity pActivity) {
        // Zero for both resources turns the animations off.
        pActivity.overridePendingTransition(0, 0);
    }
}
