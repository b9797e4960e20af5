/* Stand-in for JW Player's PlaylistItem (JW Player is not served by any registry): what
 * JWPlayerView.load plays: a file or a list of sources, a poster image and an ad schedule. */
package com.longtailvideo.jwplayer.media.playlists;

import com.longtailvideo.jwplayer.media.ads.AdBreak;

import java.util.List;

public class PlaylistItem {
    private String mFile;
    private String mImage;
    private List<MediaSource> mSources;
    private List<AdBreak> mAdSchedule;

    public String getFile() {
        return mFile;
    }

    public List<MediaSource> getSources() {
        return mSources;
    }

    public List<AdBreak> getAdSchedule() {
        return mAdSchedule;
    }

    public void setAdSchedule(List<AdBreak> adSchedule) {
        mAdSchedule = adSchedule;
    }

    public static class Builder {
        private final PlaylistItem mItem = new PlaylistItem();

        public Builder file(String file) {
            mItem.mFile = file;
            return this;
        }

        public Builder image(String image) {
            mItem.mImage = image;
            return this;
        }

        public Builder sources(List<MediaSource> sources) {
            mItem.mSources = sources;
            return this;
        }

        public PlaylistItem build() {
            return mItem;
        }
    }
}
