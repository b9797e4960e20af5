/* Stand-in for JW Player's AdvertisingEvents (JW Player is not served by any registry): the ad
 * listener interfaces that JWPlayerView calls. */
package com.longtailvideo.jwplayer.events.listeners;

import com.longtailvideo.jwplayer.events.AdCompleteEvent;
import com.longtailvideo.jwplayer.events.AdPauseEvent;
import com.longtailvideo.jwplayer.events.AdPlayEvent;
import com.longtailvideo.jwplayer.events.AdTimeEvent;

public interface AdvertisingEvents {

    interface OnAdPlayListenerV2 {
        void onAdPlay(AdPlayEvent adPlayEvent);
    }

    interface OnAdPauseListenerV2 {
        void onAdPause(AdPauseEvent adPauseEvent);
    }

    interface OnAdTimeListenerV2 {
        void onAdTime(AdTimeEvent adTimeEvent);
    }

    interface OnAdCompleteListenerV2 {
        void onAdComplete(AdCompleteEvent adCompleteEvent);
    }

    interface OnAdErrorListener {
        void onAdError(String tag, String message);
    }
}
