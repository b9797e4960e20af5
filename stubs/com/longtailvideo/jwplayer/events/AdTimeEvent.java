/* Stand-in for JW Player's AdTimeEvent (JW Player is not served by any registry): position and
 * duration of the ad being played, in milliseconds. */
package com.longtailvideo.jwplayer.events;

public class AdTimeEvent {
    private final long mPosition;
    private final long mDuration;

    public AdTimeEvent(long position, long duration) {
        mPosition = position;
        mDuration = duration;
    }

    public long getPosition() {
        return mPosition;
    }

    public long getDuration() {
        return mDuration;
    }
}
