/* Stand-in for JW Player's AdBreak (JW Player is not served by any registry): an ad played at an
 * offset of the content ("pre" = before it). */
package com.longtailvideo.jwplayer.media.ads;

public class AdBreak {
    private final String mOffset;
    private final Ad mAd;

    public AdBreak(String offset, Ad ad) {
        mOffset = offset;
        mAd = ad;
    }

    public String getOffset() {
        return mOffset;
    }

    public Ad getAd() {
        return mAd;
    }
}
