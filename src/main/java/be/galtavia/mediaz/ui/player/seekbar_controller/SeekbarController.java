/*
 * Keeps a circular seek bar and optional time labels in step with a JW Player view, and turns a
 * finished drag into a seek. The constructor resets progress and registers listeners on the player
 * and on the bar. Time events update the bar's max, its progress and the labels. A drag sets a
 * tracking flag that suspends those updates until a buffer event reports PLAYING again. Completion
 * hides the pointer and clears the playing flag, so drags do not seek until the next time event.
 * After release() the player and bar references are null, getPosition() returns -1 and seekTo()
 * does nothing.
 */
package be.galtavia.mediaz.ui.player.seekbar_controller;

import android.view.View;
import android.widget.TextView;

import be.galtavia.mediaz.ui.player.widgets.CircularSeekBar;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SeekbarController {
    private TextView mCurrentTime;
    private TextView mTotalTime;
    private long mDuration;
    private boolean mIsPlaying;
    private long mLastPosition;
    private CircularSeekBar mCircularSeekBar;
    private JWPlayerView mJWPlayerView;
    private boolean mIsTrackingTouch;

    /**
     * Time ticks are ignored while the user is dragging, so progress set from the player does not
     * pull the pointer away from the finger.
     */
    private VideoPlayerEvents.OnTimeListener mOnTimeListener = new VideoPlayerEvents.OnTimeListener() {
        @Override
        public void onTime(long position, long duration) {
            if (!mIsTrackingTouch) {
                // The first tick after construction or completion marks playback as running again
                // and shows the pointer that onComplete hid.
                if (!mIsPlaying) {
                    mIsPlaying = true;
                    mCircularSeekBar.setDisplayPointer(true);
                }

                // The max and the total label change only when the duration changes, so a steady
                // stream of ticks does not reformat the same text.
                if (mDuration != duration) {
                    mCircularSeekBar.setMax((int) duration);
                    mDuration = duration;
                    if (mTotalTime != null) {
                        mTotalTime.setText(getTime(duration));
                        if (mTotalTime.getVisibility() == View.GONE)
                            mTotalTime.setVisibility(View.VISIBLE);
                    }
                }

                // Progress is pushed only when the position moves, and the pointer is shown again
                // in case something called setDisplayPointer(false) in between.
                if (mLastPosition != position) {
                    if (!mCircularSeekBar.isDisplayPointer()) {
                        mCircularSeekBar.setDisplayPointer(true);
                    }

                    mCircularSeekBar.setProgress((int) position);
                    mLastPosition = position;
                }

                // The current label is refreshed on every tick and made visible the first time,
                // because it may start out GONE.
                if (mCurrentTime != null) {
                    mCurrentTime.setText(getTime(position));
                    if (mCurrentTime.getVisibility() == View.GONE)
                        mCurrentTime.setVisibility(View.VISIBLE);
                }
            }
        }
    };


    private CircularSeekBar.OnCircularSeekBarChangeListener mOnSeekBarChangedListener = new CircularSeekBar.OnCircularSeekBarChangeListener() {
        @Override
        public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStopTrackingTouch(CircularSeekBar seekBar, int progress) {
            // The bar's max is the duration in milliseconds, so progress here is a millisecond
            // position; after completion a drag moves the bar but does not seek.
            if (mIsPlaying) {
                mJWPlayerView.seek(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(CircularSeekBar seekBar, int progress) {
            // The flag is cleared only by the buffer listener below, never when the touch ends.
            mIsTrackingTouch = true;
        }
    };

    private VideoPlayerEvents.OnCompleteListener mOnCompleteListener = new VideoPlayerEvents.OnCompleteListener()  {
        @Override
        public void onComplete() {
            mIsPlaying = false;
            mCircularSeekBar.setDisplayPointer(false);
        }
    };

    private VideoPlayerEvents.OnBufferListener mOnBufferListener = new VideoPlayerEvents.OnBufferListener(){
        @Override
        public void onBuffer(PlayerState playerState) {
            // Tracking ends once the player buffers back into PLAYING after the seek, which lets
            // time ticks drive the bar again.
            if (mIsTrackingTouch && PlayerState.PLAYING == playerState) {
                mIsTrackingTouch = false;
            }
        }
    };

    public SeekbarController(JWPlayerView JWPlayerView, CircularSeekBar circularSeekBar) {
        mJWPlayerView = JWPlayerView;
        mCircularSeekBar = circularSeekBar;

        init();
        hookListeners();

        // The tracking flag is cleared last, after the listeners are registered.
        mIsTrackingTouch = false;
    }

    /**
     * Either view may be null; onTime checks each one before writing to it.
     */
    public void setTimeTextView(TextView currentTime, TextView totalTime) {
        mCurrentTime = currentTime;
        mTotalTime = totalTime;
    }

    private void init() {
        mCircularSeekBar.setProgress(0);
    }

    private void hookListeners() {
        mJWPlayerView.addOnTimeListener(mOnTimeListener);
        mJWPlayerView.addOnCompleteListener(mOnCompleteListener);
        mJWPlayerView.addOnBufferListener(mOnBufferListener);
        mCircularSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangedListener);
    }

    public void release() {
        // The null guard makes a second release a no-op, since the first one nulls the player
        // reference.
        if (mJWPlayerView == null) return;
        mJWPlayerView.removeOnTimeListener(mOnTimeListener);
        mJWPlayerView.removeOnCompleteListener(mOnCompleteListener);
        mJWPlayerView.removeOnBufferListener(mOnBufferListener);
        mCircularSeekBar.setOnSeekBarChangeListener(null);

        mJWPlayerView = null;
        mCircularSeekBar = null;
    }

    /**
     * Formats milliseconds as mm:ss. For 125000 ms this gives 2 minutes and 125 - 120 = 5 seconds,
     * "02:05". Minutes do not wrap at an hour: 3725000 ms gives "62:05".
     */
    private String getTime(long millis) {
        return String.format(Locale.getDefault(), "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis)
                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        );
    }

    /**
     * Returns -1 once release() has cleared the player.
     */
    public long getPosition() {
        return mJWPlayerView != null ? mJWPlayerView.getPosition() : -1;
    }

    public void seekTo(long position) {
        if (mJWPlayerView != null)
            mJWPlayerView.seek(position);
    }
}
