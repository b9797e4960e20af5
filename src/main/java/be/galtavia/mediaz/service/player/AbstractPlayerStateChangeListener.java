package be.galtavia.mediaz.service.player;

import be.galtavia.mediaz.model.PlayerMedia;

import com.longtailvideo.jwplayer.events.AdCompleteEvent;
import com.longtailvideo.jwplayer.events.AdPauseEvent;
import com.longtailvideo.jwplayer.events.AdPlayEvent;
import com.longtailvideo.jwplayer.events.AdTimeEvent;
import com.longtailvideo.jwplayer.events.ErrorEvent;

/**
 * Every callback has an empty body, so a subclass overrides only the events it needs and inherits
 * a no-op for the rest. The class is concrete, so it can also be used as is, as a listener that
 * ignores every event.
 */
public class AbstractPlayerStateChangeListener implements PlayerStateChangeListener {
    /**
     * Called when a Media starts playing.
     * @param media The Media currently played.
     */
    @Override
    public void onPlay(PlayerMedia media) {
        // Do nothing, to be overridden if necessary
    }

    /**
     * Called when a Media is paused.
     * @param media The Media currently paused.
     */
    @Override
    public void onPause(PlayerMedia media) {
        // Do nothing, to be overridden if necessary
    }

    /**
     * Called when a Media load starts.
     * @param media The Media which is starting to load.
     */
    @Override
    public void onIdle(PlayerMedia media) {
        // Do nothing, to be overridden if necessary
    }

    /**
     * Called when buffering of a media starts.
     * @param media The Media for which the buffering starts.
     */
    @Override
    public void onBuffer(PlayerMedia media) {
        // Do nothing, to be overridden if necessary
    }

    /**
     * Called when an error occurs while loading and playing a playlist item.
     * @param media      The Media where the error occurs.
     * @param errorEvent Details of the error.
     */
    @Override
    public void onError(PlayerMedia media, ErrorEvent errorEvent) {
        // Do nothing, to be overridden if necessary
    }

    /**
     * Called when an ad is played.
     * @param adPlayEvent Details of the event.
     */
    @Override
    public void onAdPlay(final PlayerMedia media, AdPlayEvent adPlayEvent) {
        // Do nothing, to be overridden if necessary
    }

    /**
     * Called when an ad is paused.
     * @param adPauseEvent Details of the event.
     */
    @Override
    public void onAdPause(final PlayerMedia media, AdPauseEvent adPauseEvent) {
        // Do nothing, to be overridden if necessary
    }

    /**
     * Called when the time position spent in an ad has been updated
     * @param adTimeEvent Details of the event.
     */
    @Override
    public void onAdTime(PlayerMedia media, AdTimeEvent adTimeEvent) {
        // Do nothing, to be overridden if necessary
    }

    /**
     * Called when an ad has completed playing.
     * @param adCompleteEvent Details of the event.
     */
    @Override
    public void onAdComplete(PlayerMedia media, AdCompleteEvent adCompleteEvent) {
        // Do nothing, to be overridden if necessary
    }

    /**
     * Called when there is an error in the ad playback.
     * @param tag  The ad tag URL that caused the error.
     * @param message Message describing the cause of the error.
     */
    @Override
    public void onAdError(PlayerMedia media, String tag, String message) {
        // Do nothing, to be overridden if necessary
    }
}
