package be.galtavia.mediaz.service.player;

import be.galtavia.mediaz.model.PlayerMedia;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.AdCompleteEvent;
import com.longtailvideo.jwplayer.events.AdPauseEvent;
import com.longtailvideo.jwplayer.events.AdPlayEvent;
import com.longtailvideo.jwplayer.events.AdTimeEvent;
import com.longtailvideo.jwplayer.events.ErrorEvent;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself for all JWPlayerView events and fans each one out to every
 * PlayerStateChangeListener, adding the current media. Listeners get mCurrentMedia, which is null
 * until loadMedia has been called.
 */
class PlayerController implements
        VideoPlayerEvents.OnPlayListener,
        VideoPlayerEvents.OnPauseListener,
        VideoPlayerEvents.OnIdleListener,
        VideoPlayerEvents.OnErrorListenerV2,
        VideoPlayerEvents.OnBufferListener,
        AdvertisingEvents.OnAdPlayListenerV2,
        AdvertisingEvents.OnAdPauseListenerV2,
        AdvertisingEvents.OnAdTimeListenerV2,
        AdvertisingEvents.OnAdCompleteListenerV2,
        AdvertisingEvents.OnAdErrorListener {

    private List<PlayerStateChangeListener> mListeners;
    private JWPlayerView mJwPlayerView;
    private PlayerMedia mCurrentMedia;
    private boolean mIsMediaLoaded;

    PlayerController(JWPlayerView jwPlayerView) {
        mListeners = new ArrayList<>();
        mJwPlayerView = jwPlayerView;
        mJwPlayerView.addOnPlayListener(this);
        mJwPlayerView.addOnPauseListener(this);
        mJwPlayerView.addOnBufferListener(this);
        mJwPlayerView.addOnIdleListener(this);
        mJwPlayerView.addOnErrorListener(this);
        mJwPlayerView.addOnAdPlayListener(this);
        mJwPlayerView.addOnAdPauseListener(this);
        mJwPlayerView.addOnAdTimeListener(this);
        mJwPlayerView.addOnAdCompleteListener(this);
        mJwPlayerView.addOnAdErrorListener(this);
        // No media is loaded yet, so the first playOrResume just calls play.
        mIsMediaLoaded = false;
    }

    void loadMedia(PlayerMedia playerMedia) {
        loadMedia(playerMedia, true);
    }

    void loadMedia(PlayerMedia playerMedia, boolean adEnabled) {
        mCurrentMedia = playerMedia;
        // The adEnabled choice applies only to this load; a later reload in playOrResume uses
        // getPlaylistItem() with no argument.
        mJwPlayerView.load(playerMedia.getPlaylistItem(adEnabled));
        mIsMediaLoaded = true;
    }

    void playOrResume() {
        if (mJwPlayerView != null) {
            // The view is played directly when a media is loaded or when there is nothing to
            // reload. After stop() the flag is false, so the current media is loaded again before
            // play.
            if (mIsMediaLoaded || mCurrentMedia == null) {
                mJwPlayerView.play();
            } else {
                mJwPlayerView.load(mCurrentMedia.getPlaylistItem());
                mIsMediaLoaded = true;
                mJwPlayerView.play();
            }
        }
    }

    void pause() {
        if (mJwPlayerView != null) {
            mJwPlayerView.pause();
        }
    }

    void stop() {
        if (mJwPlayerView != null) {
            mJwPlayerView.stop();
            // Clearing the flag makes the next playOrResume reload mCurrentMedia.
            mIsMediaLoaded = false;
        }
    }

    void mute() {
        if (mJwPlayerView != null) {
            mJwPlayerView.setMute();
        }
    }

    void unMute() {
        if (mJwPlayerView != null) {
            mJwPlayerView.setMute(false);
        }
    }

    public PlayerMedia getCurrentMedia() {
        return mCurrentMedia;
    }

    /**
     * Null is ignored, and duplicates are detected by identity, so a listener is called once per
     * event.
     */
    void addPlayerStateChangeListener(PlayerStateChangeListener listener) {
        if (listener != null) {
            boolean found = false;
            for (PlayerStateChangeListener playerStateChangeListener : mListeners) {
                if (listener == playerStateChangeListener) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                mListeners.add(listener);
            }
        }
    }

    void removePlayerStateChangeListener(PlayerStateChangeListener playerStateChangeListener) {
        if (playerStateChangeListener != null) {
            // remove matches by equals, and null is ignored.
            mListeners.remove(playerStateChangeListener);
        }
    }

    boolean isPlayingMedia() {
        // Returns false when there is no view. BUFFERING does not count as playing; use
        // isBufferingMedia for that.
        return mJwPlayerView != null && mJwPlayerView.getState() == PlayerState.PLAYING;
    }

    boolean isBufferingMedia() {
        return mJwPlayerView != null && mJwPlayerView.getState() == PlayerState.BUFFERING;
    }

    /**
     * Called when a Media starts playing.
     * @param playerState The player state while play started.
     */
    @Override
    public void onPlay(PlayerState playerState) {
        // This is a for-each over an ArrayList, so adding or removing a listener from inside a
        // callback throws ConcurrentModificationException.
        for (PlayerStateChangeListener listener : mListeners) {
            listener.onPlay(mCurrentMedia);
        }
    }

    /**
     * Called when a Media is paused.
     * @param playerState The player state while the media was paused.
     */
    @Override
    public void onPause(PlayerState playerState) {
        for (PlayerStateChangeListener listener : mListeners) {
            listener.onPause(mCurrentMedia);
        }
    }

    /**
     * Called when buffering of a media starts.
     * @param playerState The player state while buffering.
     */
    @Override
    public void onBuffer(PlayerState playerState) {
        for (PlayerStateChangeListener listener : mListeners) {
            listener.onBuffer(mCurrentMedia);
        }
    }

    /**
     * Called when a Media load starts.
     * @param playerState The player state while loading a media.
     */
    @Override
    public void onIdle(PlayerState playerState) {
        for (PlayerStateChangeListener listener : mListeners) {
            listener.onIdle(mCurrentMedia);
        }
    }

    /**
     * Called when an error occurs while loading and playing a playlist item.
     *
     * @param errorEvent Details of the error.
     */
    @Override
    public void onError(ErrorEvent errorEvent) {
        // The error is forwarded as is; each listener decides what it means for its own state.
        for (PlayerStateChangeListener listener : mListeners) {
            listener.onError(mCurrentMedia, errorEvent);
        }
    }

    /**
     * Called when an ad is played.
     *
     * @param adPlayEvent Details of the event.
     */
    @Override
    public void onAdPlay(AdPlayEvent adPlayEvent) {
        for (PlayerStateChangeListener listener : mListeners) {
            listener.onAdPlay(mCurrentMedia, adPlayEvent);
        }
    }

    /**
     * Called when an ad is paused.
     *
     * @param adPauseEvent Details of the event.
     */
    @Override
    public void onAdPause(AdPauseEvent adPauseEvent) {
        for (PlayerStateChangeListener listener : mListeners) {
            listener.onAdPause(mCurrentMedia, adPauseEvent);
        }
    }

    /**
     * Called when the time position spent in an ad has been updated
     *
     * @param adTimeEvent Details of the event.
     */
    @Override
    public void onAdTime(AdTimeEvent adTimeEvent) {
        for (PlayerStateChangeListener listener : mListeners) {
            listener.onAdTime(mCurrentMedia, adTimeEvent);
        }
    }

    /**
     * Called when an ad has completed playing.
     *
     * @param adCompleteEvent Details of the event.
     */
    @Override
    public void onAdComplete(AdCompleteEvent adCompleteEvent) {
        for (PlayerStateChangeListener listener : mListeners) {
            listener.onAdComplete(mCurrentMedia, adCompleteEvent);
        }
    }

    /**
     * Called when there is an error in the ad playback.
     *
     * @param tag  The ad tag URL that caused the error.
     * @param message Message describing the cause of the error.
     */
    @Override
    public void onAdError(String tag, String message) {
        for (PlayerStateChangeListener listener : mListeners) {
            listener.onAdError(mCurrentMedia, tag, message);
        }
    }
}
