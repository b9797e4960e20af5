/*
 * Declares what the player needs from any playable item: identity and labels, duration, image, JW
 * Player playlist items with or without a VAST ad, Gemius stats and type, and whether it is live,
 * pausable or local.
 */
package be.galtavia.mediaz.model;

import android.os.Parcelable;

import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

public interface PlayerMedia extends Parcelable {
    double LIVE = -1;

    String getId();

    String getTitle();

    String getSubtitle();

    double getDuration();

    boolean isLive();

    String getImage();

    PlaylistItem getPlaylistItem();

    PlaylistItem getPlaylistItem(boolean includeVastAd);

    GemiusStat getGemiusStat();

    GemiusMediaType getMediaType();

    boolean isPausable();

    boolean isLocalMedia();

    enum GemiusMediaType {
        AUDIO,
        VIDEO
    }

}
