/*
 * Tests whether a touch falls inside a view by comparing the event's x and y with the view's
 * on-screen rectangle.
 */
package be.galtavia.mediaz.helper;

import android.view.MotionEvent;
import android.view.View;

public class EventHandlingHelper {
    public static boolean eventIsInsideView(MotionEvent ev, View v) {
        boolean mIsInsideView = false;
        int[] locationOnScreen = new int[2];
        v.getLocationOnScreen(locationOnScreen);
        int evX = ((int) ev.getX());
        int evY = ((int) ev.getY());
        int viewX = locationOnScreen[0];
        int viewY = locationOnScreen[1];
        // The comparisons are strict, so border pixels count as outside: a view at x 100 with
        // width 50 accepts evX 101 to 149.
        if ((evX > viewX && evX < viewX + v.getWidth()) && (evY > viewY && evY < viewY + v.getHeight())) {
            mIsInsideView = true;
        }
        return mIsInsideView;
    }
}
