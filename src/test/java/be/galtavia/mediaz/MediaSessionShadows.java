/*
 * Keeps, per session token, the last metadata and playback state each session set, and answers
 * controllers' reads from those maps. The session shadow still passes each call to the real
 * MediaSession before recording it, so the framework object keeps its own state. A controller
 * finds its entry through its session token's equals and hashCode, and gets null until that
 * session has set a value. The token of the last session to set a playback state is kept apart,
 * for tests that can't get it from a notification.
 */
package be.galtavia.mediaz;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.HashMap;
import java.util.Map;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Robolectric's media controllers don't see what their session sets, as they do on a device:
 * these shadows hand a session's metadata and playback state on to its controllers
 * (registered in robolectric.properties).
 */
public final class MediaSessionShadows {

    /**
     * Keyed by token, so every controller made from the same token sees the same values.
     */
    private static final Map<MediaSession.Token, MediaMetadata> METADATA = new HashMap<>();
    private static final Map<MediaSession.Token, PlaybackState> STATES = new HashMap<>();
    private static MediaSession.Token sLastToken;

    private MediaSessionShadows() {
    }

    /** The session that last set its playback state: the player's. Support 25's notification style doesn't carry its token. */
    public static MediaSession.Token lastSessionToken() {
        return sLastToken;
    }

    @ForType(MediaSession.class)
    interface SessionReflector {
        @Direct
        void setMetadata(MediaMetadata metadata);

        @Direct
        void setPlaybackState(PlaybackState state);
    }

    @Implements(MediaSession.class)
    public static class Session extends ShadowMediaSession {
        @RealObject
        MediaSession mSession;

        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            // @Direct reaches the real framework method; calling the shadowed method instead would
            // land back in this override.
            reflector(SessionReflector.class, mSession).setMetadata(metadata);
            METADATA.put(mSession.getSessionToken(), metadata);
        }

        @Implementation
        protected void setPlaybackState(PlaybackState state) {
            reflector(SessionReflector.class, mSession).setPlaybackState(state);
            STATES.put(mSession.getSessionToken(), state);
            // Updated on playback state only, not on metadata.
            sLastToken = mSession.getSessionToken();
        }
    }

    @Implements(MediaController.class)
    public static class Controller extends ShadowMediaController {
        @RealObject
        MediaController mController;

        @Implementation
        protected MediaMetadata getMetadata() {
            return METADATA.get(mController.getSessionToken());
        }

        @Implementation
        protected PlaybackState getPlaybackState() {
            return STATES.get(mController.getSessionToken());
        }
    }
}
