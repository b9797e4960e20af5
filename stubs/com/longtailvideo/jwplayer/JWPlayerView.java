/* Stand-in for JW Player's JWPlayerView (JW Player is not served by any registry): a plain view that
 * decodes and shows nothing. load, play, pause, seek and stop move its state (IDLE, BUFFERING,
 * PLAYING, PAUSED) and fire the listeners registered on it, on the calling thread; buffering turns
 * into playing on the next turn of the main looper. While playing, the position follows the clock and
 * time events are sent every 100 ms. It reads no media, so every item is taken to last
 * NOMINAL_DURATION_MS (3 hours), after which it completes. It plays no ads: each pre-roll break of
 * the item is reported through onAdError before the content starts. */
package com.longtailvideo.jwplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.ErrorEvent;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.fullscreen.FullscreenHandler;
import com.longtailvideo.jwplayer.media.ads.AdBreak;
import com.longtailvideo.jwplayer.media.playlists.MediaSource;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Drives a small playback state machine, IDLE to BUFFERING to PLAYING, with PAUSED in between, and
 * fires the matching listener lists as each state is left. All delayed work runs through mHandler
 * on the main looper, and load, pause, stop, seek and onDestroy clear every pending post there, so
 * a queued mStartPlaying or mTimeTick from an earlier state cannot fire later. The position grows
 * from the uptime clock only while PLAYING: pause calls updatePosition before leaving that state,
 * and each entry into PLAYING restarts mPositionClock, so the time spent paused or buffering is
 * never counted.
 */
public class JWPlayerView extends View {
    private static final long TIME_EVENT_INTERVAL_MS = 100;
    private static final long NOMINAL_DURATION_MS = 3 * 60 * 60 * 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final List<VideoPlayerEvents.OnPlayListener> mPlayListeners = new CopyOnWriteArrayList<>();
    private final List<VideoPlayerEvents.OnPauseListener> mPauseListeners = new CopyOnWriteArrayList<>();
    private final List<VideoPlayerEvents.OnIdleListener> mIdleListeners = new CopyOnWriteArrayList<>();
    private final List<VideoPlayerEvents.OnBufferListener> mBufferListeners = new CopyOnWriteArrayList<>();
    private final List<VideoPlayerEvents.OnErrorListenerV2> mErrorListeners = new CopyOnWriteArrayList<>();
    private final List<VideoPlayerEvents.OnTimeListener> mTimeListeners = new CopyOnWriteArrayList<>();
    private final List<VideoPlayerEvents.OnCompleteListener> mCompleteListeners = new CopyOnWriteArrayList<>();
    private final List<VideoPlayerEvents.OnFullscreenListener> mFullscreenListeners = new CopyOnWriteArrayList<>();
    private final List<AdvertisingEvents.OnAdErrorListener> mAdErrorListeners = new CopyOnWriteArrayList<>();

    private PlaylistItem mItem;
    private PlayerState mState = PlayerState.IDLE;
    private long mPosition;
    private long mPositionClock;
    private boolean mPrerollDone;
    private boolean mMute;
    private boolean mBackgroundAudio;
    private boolean mFullscreen;

    private final Runnable mStartPlaying = new Runnable() {
        @Override
        public void run() {
            if (mState == PlayerState.BUFFERING) {
                mState = PlayerState.PLAYING;
                mPositionClock = SystemClock.uptimeMillis();
                for (VideoPlayerEvents.OnPlayListener listener : mPlayListeners) {
                    listener.onPlay(PlayerState.BUFFERING);
                }
                mHandler.postDelayed(mTimeTick, TIME_EVENT_INTERVAL_MS);
            }
        }
    };

    private final Runnable mTimeTick = new Runnable() {
        @Override
        public void run() {
            if (mState != PlayerState.PLAYING) {
                return;
            }
            updatePosition();
            long position = Math.min(mPosition, NOMINAL_DURATION_MS);
            for (VideoPlayerEvents.OnTimeListener listener : mTimeListeners) {
                // Every time event carries the fixed NOMINAL_DURATION_MS as the duration, unlike
                // JW Player, which reports the duration of the loaded media.
                listener.onTime(position, NOMINAL_DURATION_MS);
            }
            if (position < NOMINAL_DURATION_MS) {
                mHandler.postDelayed(this, TIME_EVENT_INTERVAL_MS);
            } else {
                mState = PlayerState.IDLE;
                mPosition = 0;
                for (VideoPlayerEvents.OnCompleteListener listener : mCompleteListeners) {
                    listener.onComplete();
                }
                fireIdle(PlayerState.PLAYING);
            }
        }
    };

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in checks no licence: the key is not used. */
    public static void setLicenseKey(Context context, String licenseKey) {
    }

    public void load(PlaylistItem item) {
        PlayerState oldState = mState;
        mHandler.removeCallbacksAndMessages(null);
        mItem = item;
        mState = PlayerState.IDLE;
        mPosition = 0;
        mPrerollDone = false;
        if (oldState != PlayerState.IDLE) {
            fireIdle(oldState);
        }
    }

    public void play() {
        if (mItem == null) {
            return;
        }
        if (mState == PlayerState.PAUSED) {
            mState = PlayerState.PLAYING;
            mPositionClock = SystemClock.uptimeMillis();
            for (VideoPlayerEvents.OnPlayListener listener : mPlayListeners) {
                listener.onPlay(PlayerState.PAUSED);
            }
            mHandler.postDelayed(mTimeTick, TIME_EVENT_INTERVAL_MS);
        } else if (mState == PlayerState.IDLE) {
            if (!hasPlayableFile(mItem)) {
                for (VideoPlayerEvents.OnErrorListenerV2 listener : mErrorListeners) {
                    listener.onError(new ErrorEvent("No playable file in the playlist item"));
                }
                return;
            }
            if (!mPrerollDone && mItem.getAdSchedule() != null) {
                mPrerollDone = true;
                for (AdBreak adBreak : mItem.getAdSchedule()) {
                    if ("pre".equals(adBreak.getOffset())) {
                        for (AdvertisingEvents.OnAdErrorListener listener : mAdErrorListeners) {
                            listener.onAdError(adBreak.getAd().getTag(), "Ads are not played by this player");
                        }
                    }
                }
            }
            startBuffering(PlayerState.IDLE);
        }
    }

    public void pause() {
        if (mState == PlayerState.PLAYING || mState == PlayerState.BUFFERING) {
            updatePosition();
            PlayerState oldState = mState;
            mState = PlayerState.PAUSED;
            mHandler.removeCallbacksAndMessages(null);
            for (VideoPlayerEvents.OnPauseListener listener : mPauseListeners) {
                listener.onPause(oldState);
            }
        }
    }

    public void stop() {
        if (mState != PlayerState.IDLE) {
            PlayerState oldState = mState;
            mState = PlayerState.IDLE;
            mPosition = 0;
            mHandler.removeCallbacksAndMessages(null);
            fireIdle(oldState);
        }
    }

    /** Position in milliseconds. Playing or buffering media buffers again from there. */
    public void seek(long position) {
        mPosition = Math.max(0, Math.min(position, NOMINAL_DURATION_MS));
        if (mState == PlayerState.PLAYING || mState == PlayerState.BUFFERING) {
            mHandler.removeCallbacksAndMessages(null);
            startBuffering(mState);
        }
    }

    /** Position in milliseconds. */
    public long getPosition() {
        updatePosition();
        return mPosition;
    }

    public PlayerState getState() {
        return mState;
    }

    public void setMute() {
        setMute(true);
    }

    public void setMute(boolean mute) {
        // In this stub the flag is only stored and nothing reads it, unlike JW Player, which mutes
        // the player's audio.
        mMute = mute;
    }

    public void setBackgroundAudio(boolean backgroundAudio) {
        mBackgroundAudio = backgroundAudio;
    }

    public void setFullscreen(boolean fullscreen, boolean allowRotation) {
        if (mFullscreen != fullscreen) {
            mFullscreen = fullscreen;
            for (VideoPlayerEvents.OnFullscreenListener listener : mFullscreenListeners) {
                listener.onFullscreen(fullscreen);
            }
        }
    }

    /**
     * The handler is ignored in this stub, unlike JW Player, which hands fullscreen changes to the
     * given handler.
     */
    public void setFullscreenHandler(FullscreenHandler fullscreenHandler) {
    }

    public void onResume() {
    }

    /** Without background audio, leaving the screen pauses playback. */
    public void onPause() {
        if (!mBackgroundAudio) {
            pause();
        }
    }

    /** Ends playback without telling the listeners, which belong to screens being torn down. */
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        mState = PlayerState.IDLE;
        mPosition = 0;
    }

    public void addOnPlayListener(VideoPlayerEvents.OnPlayListener listener) {
        mPlayListeners.add(listener);
    }

    public void addOnPauseListener(VideoPlayerEvents.OnPauseListener listener) {
        mPauseListeners.add(listener);
    }

    public void addOnIdleListener(VideoPlayerEvents.OnIdleListener listener) {
        mIdleListeners.add(listener);
    }

    public void addOnBufferListener(VideoPlayerEvents.OnBufferListener listener) {
        mBufferListeners.add(listener);
    }

    public void removeOnBufferListener(VideoPlayerEvents.OnBufferListener listener) {
        mBufferListeners.remove(listener);
    }

    public void addOnErrorListener(VideoPlayerEvents.OnErrorListenerV2 listener) {
        mErrorListeners.add(listener);
    }

    public void addOnTimeListener(VideoPlayerEvents.OnTimeListener listener) {
        mTimeListeners.add(listener);
    }

    public void removeOnTimeListener(VideoPlayerEvents.OnTimeListener listener) {
        mTimeListeners.remove(listener);
    }

    public void addOnCompleteListener(VideoPlayerEvents.OnCompleteListener listener) {
        mCompleteListeners.add(listener);
    }

    public void removeOnCompleteListener(VideoPlayerEvents.OnCompleteListener listener) {
        mCompleteListeners.remove(listener);
    }

    public void addOnFullscreenListener(VideoPlayerEvents.OnFullscreenListener listener) {
        mFullscreenListeners.add(listener);
    }

    /** No ad is played, so this listener is never called. */
    public void addOnAdPlayListener(AdvertisingEvents.OnAdPlayListenerV2 listener) {
    }

    /** No ad is played, so this listener is never called. */
    public void addOnAdPauseListener(AdvertisingEvents.OnAdPauseListenerV2 listener) {
    }

    /** No ad is played, so this listener is never called. */
    public void addOnAdTimeListener(AdvertisingEvents.OnAdTimeListenerV2 listener) {
    }

    /** No ad is played, so this listener is never called. */
    public void addOnAdCompleteListener(AdvertisingEvents.OnAdCompleteListenerV2 listener) {
    }

    public void addOnAdErrorListener(AdvertisingEvents.OnAdErrorListener listener) {
        mAdErrorListeners.add(listener);
    }

    private void startBuffering(PlayerState oldState) {
        mState = PlayerState.BUFFERING;
        for (VideoPlayerEvents.OnBufferListener listener : mBufferListeners) {
            listener.onBuffer(oldState);
        }
        mHandler.post(mStartPlaying);
    }

    private void fireIdle(PlayerState oldState) {
        for (VideoPlayerEvents.OnIdleListener listener : mIdleListeners) {
            listener.onIdle(oldState);
        }
    }

    private synchronized void updatePosition() {
        if (mState == PlayerState.PLAYING) {
            long now = SystemClock.uptimeMillis();
            mPosition += now - mPositionClock;
            mPositionClock = now;
        }
    }

    private static boolean hasPlayableFile(PlaylistItem item) {
        if (item.getFile() != null && !item.getFile().isEmpty()) {
            return true;
        }
        if (item.getSources() != null) {
            for (MediaSource source : item.getSources()) {
                if (source.getFile() != null && !source.getFile().isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }
}
