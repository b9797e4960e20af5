/* Stand-in for JW Player's ErrorEvent (JW Player is not served by any registry): the message of a
 * playback error, as handed to OnErrorListenerV2. */
package com.longtailvideo.jwplayer.events;

public class ErrorEvent {
    private final String mMessage;

    public ErrorEvent(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
