/* Stand-in for JW Player's FullscreenHandler (JW Player is not served by any registry): the type
 * that JWPlayerView.setFullscreenHandler takes; the app only ever passes null. */
package com.longtailvideo.jwplayer.fullscreen;

public interface FullscreenHandler {
}
