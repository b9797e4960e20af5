/* Stand-in for JW Player's Ad (JW Player is not served by any registry): an ad tag URL and its
 * format. */
package com.longtailvideo.jwplayer.media.ads;

public class Ad {
    private final AdSource mSource;
    private final String mTag;

    public Ad(AdSource source, String tag) {
        mSource = source;
        mTag = tag;
    }

    public String getTag() {
        return mTag;
    }
}
