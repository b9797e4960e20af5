/*
 * Tells whether a live show can be watched now, with the window opening liveDelay seconds before
 * its start.
 */
package be.galtavia.mediaz.helper;

import be.galtavia.mediaz.model.LiveShow;

import java.util.Calendar;
import java.util.Date;

public class LiveShowHelper {
    public static boolean isLiveAvailable(LiveShow liveShow, int liveDelay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(liveShow.getStartDate());
        calendar.add(Calendar.SECOND, -liveDelay);

        Date liveShowStart = calendar.getTime();
        Date liveShowEnd = liveShow.getEndDate();
        Date now = new Date();

        // Both bounds are exclusive; with liveDelay 300 the window opens five minutes before start
        // and closes at the end date.
        return now.after(liveShowStart) && now.before(liveShowEnd);
    }
}
