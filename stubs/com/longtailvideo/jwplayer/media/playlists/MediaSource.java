/* Stand-in for JW Player's MediaSource (JW Player is not served by any registry): one stream URL of
 * a playlist item, with its format. */
package com.longtailvideo.jwplayer.media.playlists;

public class MediaSource {
    private final String mFile;
    private MediaType mType;

    public MediaSource(String file) {
        mFile = file;
    }

    public String getFile() {
        return mFile;
    }

    public void setType(MediaType type) {
        mType = type;
    }
}
