/* Stand-in for JW Player's VideoPlayerEvents (JW Player is not served by any registry): the
 * listener interfaces that JWPlayerView calls. Each state callback gets the state the player left. */
package com.longtailvideo.jwplayer.events.listeners;

import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.ErrorEvent;

public interface VideoPlayerEvents {

    interface OnPlayListener {
        void onPlay(PlayerState oldState);
    }

    interface OnPauseListener {
        void onPause(PlayerState oldState);
    }

    interface OnIdleListener {
        void onIdle(PlayerState oldState);
    }

    interface OnBufferListener {
        void onBuffer(PlayerState oldState);
    }

    interface OnErrorListenerV2 {
        void onError(ErrorEvent errorEvent);
    }

    interface OnTimeListener {
        void onTime(long position, long duration);
    }

    interface OnCompleteListener {
        void onComplete();
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }
}
