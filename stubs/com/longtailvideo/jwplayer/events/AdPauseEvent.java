/* Stand-in for JW Player's AdPauseEvent (JW Player is not served by any registry): used as a type only. */
package com.longtailvideo.jwplayer.events;

public class AdPauseEvent {
}
