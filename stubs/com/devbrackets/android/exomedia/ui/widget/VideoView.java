/* Stand-in for exomedia's VideoView (exomedia is not served by any registry): a plain black view that
 * decodes and shows nothing, with its default controls (VideoControls) along its bottom. It keeps the
 * URI it is given; start, pause, restart and release move its state and the controls follow it.
 * While playing, the position follows the clock. It reads no media, so every video is taken to last
 * NOMINAL_DURATION_MS, after which it stops and calls its OnCompletionListener. */
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;

public class VideoView extends FrameLayout {
    private static final long NOMINAL_DURATION_MS = 60 * 60 * 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private VideoControls mVideoControls;
    private OnCompletionListener mOnCompletionListener;
    private Uri mVideoUri;
    private boolean mPlaying;
    private long mPosition;
    private long mPositionClock;

    private final Runnable mCompletion = new Runnable() {
        @Override
        public void run() {
            mPlaying = false;
            mPosition = NOMINAL_DURATION_MS;
            mVideoControls.updatePlaybackState(false);
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion();
            }
        }
    };

    public VideoView(Context context) {
        super(context);
        init();
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setBackgroundColor(Color.BLACK);
        mVideoControls = new VideoControls(getContext(), this);
        addView(mVideoControls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public VideoControls getVideoControls() {
        return mVideoControls;
    }

    /** A new URI stops what was playing; the video waits at its start. */
    public void setVideoURI(Uri uri) {
        mHandler.removeCallbacks(mCompletion);
        mVideoUri = uri;
        mPlaying = false;
        mPosition = 0;
        mVideoControls.updatePlaybackState(false);
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /** Does nothing without a URI or while already playing. */
    public void start() {
        if (mVideoUri == null || mPlaying) {
            return;
        }
        if (mPosition >= NOMINAL_DURATION_MS) {
            mPosition = 0;
        }
        mPlaying = true;
        mPositionClock = SystemClock.uptimeMillis();
        mHandler.postDelayed(mCompletion, NOMINAL_DURATION_MS - mPosition);
        mVideoControls.updatePlaybackState(true);
    }

    public void pause() {
        if (!mPlaying) {
            return;
        }
        mPosition += SystemClock.uptimeMillis() - mPositionClock;
        mPlaying = false;
        mHandler.removeCallbacks(mCompletion);
        mVideoControls.updatePlaybackState(false);
    }

    /** Goes back to the start of the video and plays it; false when there is no video. */
    public boolean restart() {
        if (mVideoUri == null) {
            return false;
        }
        mHandler.removeCallbacks(mCompletion);
        mPlaying = false;
        mPosition = 0;
        start();
        return true;
    }

    /** Stops playback and forgets the video. */
    public void release() {
        mHandler.removeCallbacks(mCompletion);
        mVideoUri = null;
        mPlaying = false;
        mPosition = 0;
        mVideoControls.updatePlaybackState(false);
    }
}
