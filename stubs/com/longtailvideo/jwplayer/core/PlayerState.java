/* Stand-in for JW Player's PlayerState (JW Player is not served by any registry): the states the
 * stand-in JWPlayerView moves through. */
package com.longtailvideo.jwplayer.core;

public enum PlayerState {
    IDLE,
    BUFFERING,
    PLAYING,
    PAUSED
}
