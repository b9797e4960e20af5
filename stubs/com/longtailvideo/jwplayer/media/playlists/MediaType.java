/* Stand-in for JW Player's MediaType (JW Player is not served by any registry): the stream formats
 * the app names. */
package com.longtailvideo.jwplayer.media.playlists;

public enum MediaType {
    AAC,
    MP3
}
