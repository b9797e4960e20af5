package be.galtavia.mediaz.service.player;

import android.support.v4.media.session.MediaSessionCompat;

import be.galtavia.mediaz.model.PlayerMedia;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.core.PlayerState;

/**
 * Drives the JWPlayerView from the media session: transport controls, media buttons and the
 * notification buttons arrive here. The media is kept so that play after a stop loads it again.
 */
class JwPlayerMediaSessionCallback extends MediaSessionCompat.Callback {

    private JWPlayerView mJwPlayerView;
    private PlayerMedia mPlayerMedia;

    JwPlayerMediaSessionCallback(JWPlayerView jwPlayerView) {
        mJwPlayerView = jwPlayerView;
    }

    void updatePlayerMedia(PlayerMedia playerMedia) {
        mPlayerMedia = playerMedia;
    }

    @Override
    public void onPlay() {
        // A stopped player has nothing loaded any more, so the current media is loaded again.
        if (mJwPlayerView.getState() == PlayerState.IDLE && mPlayerMedia != null) {
            mJwPlayerView.load(mPlayerMedia.getPlaylistItem());
        }
        mJwPlayerView.play();
    }

    @Override
    public void onPause() {
        mJwPlayerView.pause();
    }

    @Override
    public void onStop() {
        mJwPlayerView.stop();
    }
}
