/*
 * Drives a MediaPlayer from a TextureView. setDataSource resets or creates the player, and play()
 * records the wish to play and starts asynchronous preparation. startIfReady starts playback only
 * when play is wanted and preparation has finished. The flags mIsDataSourceSet, mIsPreparing and
 * mIsPrepared mirror the player's state so each call checks it first; stop and release clear them.
 * Surface callbacks attach or detach the Surface, and the reported video size drives a transform
 * for CENTER_CROP.
 */
package be.galtavia.mediaz.ui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

/**
 * TextureView that plays one video URL through a MediaPlayer. play() may be called before the
 * player is prepared: playback starts once it is, on the view's surface as soon as that exists.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private static final String TAG = "TextureVideoView";

    /**
     * With mScaleType left null, no transform is set and the video stretches to the view.
     */
    public enum ScaleType {
        CENTER_CROP
    }

    /**
     * Created by the first setDataSource, and null again after release.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Kept so that a player created or reset later can be given the surface in initPlayer.
     */
    private Surface mSurface;
    private ScaleType mScaleType;
    /**
     * Set only after setDataSource succeeded; play() waits for it.
     */
    private boolean mIsDataSourceSet;
    /**
     * Stops play() from calling prepareAsync a second time while preparation is running.
     */
    private boolean mIsPreparing;
    private boolean mIsPrepared;
    /**
     * Set by play and cleared by stop and release. onPrepared and onSurfaceTextureAvailable start
     * playback only while it is set.
     */
    private boolean mShouldPlay;
    /**
     * mIsMuted and mIsLooping are remembered so onPrepared applies them to a player that did not
     * exist or was reset when they were set.
     */
    private boolean mIsMuted;
    private boolean mIsLooping;
    /**
     * Filled by onVideoSizeChanged. Zero until then, which keeps the transform from being applied.
     */
    private int mVideoWidth;
    private int mVideoHeight;

    public TextureVideoView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public void setScaleType(ScaleType scaleType) {
        mScaleType = scaleType;
        // Applied at once if the view and video sizes are known.
        updateTextureViewSize();
    }

    public void setDataSource(String url) {
        // An existing player is reset to idle so a new source can be set, and the flags start
        // over.
        initPlayer();
        try {
            mMediaPlayer.setDataSource(url);
            mIsDataSourceSet = true;
        } catch (Exception e) {
            Log.e(TAG, "Cannot play " + url, e);
        }
    }

    public void mute() {
        mIsMuted = true;
        if (mMediaPlayer != null) {
            // Applied now if a player exists; otherwise onPrepared applies it later.
            mMediaPlayer.setVolume(0f, 0f);
        }
    }

    public void setLooping(boolean looping) {
        mIsLooping = looping;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

    public void play() {
        mShouldPlay = true;
        // Preparation only begins from a play() made after a successful setDataSource.
        if (mMediaPlayer == null || !mIsDataSourceSet) {
            return;
        }
        // Trace: the first play on a new source calls prepareAsync, then onPrepared calls
        // startIfReady, which starts playback. A second play during preparation does nothing more.
        if (mIsPrepared) {
            startIfReady();
        } else if (!mIsPreparing) {
            mIsPreparing = true;
            try {
                mMediaPlayer.prepareAsync();
            } catch (IllegalStateException e) {
                mIsPreparing = false;
                Log.e(TAG, "Cannot prepare the video", e);
            }
        }
    }

    /**
     * Stops playback; a later play() prepares the same source again.
     */
    public void stop() {
        mShouldPlay = false;
        // MediaPlayer.stop is called only once preparation has begun. Afterwards both flags are
        // cleared, so the next play() prepares the same source again.
        if (mMediaPlayer != null && (mIsPrepared || mIsPreparing)) {
            try {
                mMediaPlayer.stop();
            } catch (IllegalStateException e) {
                Log.e(TAG, "Cannot stop the video", e);
            }
            mIsPrepared = false;
            mIsPreparing = false;
        }
    }

    public void release() {
        mShouldPlay = false;
        if (mMediaPlayer != null) {
            // A released player cannot be reused. It is set to null so the next setDataSource
            // creates a new one.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mIsDataSourceSet = false;
        mIsPrepared = false;
        mIsPreparing = false;
    }

    private void initPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        } else {
            mMediaPlayer = new MediaPlayer();
        }
        mIsDataSourceSet = false;
        mIsPrepared = false;
        mIsPreparing = false;
        // Attaches the surface if the texture already exists; otherwise onSurfaceTextureAvailable
        // does it.
        if (mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The flags change before startIfReady, which needs mIsPrepared.
                mIsPreparing = false;
                mIsPrepared = true;
                mp.setLooping(mIsLooping);
                if (mIsMuted) {
                    mp.setVolume(0f, 0f);
                }
                startIfReady();
            }
        });
        mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                mVideoWidth = width;
                mVideoHeight = height;
                // The transform is recomputed each time the player reports a size.
                updateTextureViewSize();
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e(TAG, "Video error " + what + "/" + extra);
                mIsPrepared = false;
                mIsPreparing = false;
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // a completion listener.
                return true;
            }
        });
    }

    private void startIfReady() {
        // The isPlaying check keeps repeated calls from restarting a running video.
        if (mShouldPlay && mIsPrepared && mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
    }

    /**
     * The texture is stretched to the view; CENTER_CROP scales it back so the video keeps its ratio
     * and fills the view, cropping what overflows.
     */
    private void updateTextureViewSize() {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        // The view measures zero before layout, and the video size is zero until reported; either
        // one skips the transform.
        if (mScaleType != ScaleType.CENTER_CROP || viewWidth == 0 || viewHeight == 0 || mVideoWidth == 0 || mVideoHeight == 0) {
            return;
        }
        // Example: a 1080x1920 view and a 1920x1080 video give scale max(0.5625, 1.778) = 1.778.
        // The x factor is 1920*1.778/1080 ≈ 3.16 and the y factor is 1.0, so the sides are
        // cropped.
        float scale = Math.max(viewWidth / mVideoWidth, viewHeight / mVideoHeight);
        Matrix matrix = new Matrix();
        // Scaling about the view's centre crops both sides evenly.
        matrix.setScale(mVideoWidth * scale / viewWidth, mVideoHeight * scale / viewHeight, viewWidth / 2f, viewHeight / 2f);
        setTransform(matrix);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // A new Surface is made each time the texture becomes available.
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
        updateTextureViewSize();
        // Starts a video that was prepared and wanted before the surface existed.
        startIfReady();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        updateTextureViewSize();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The player is detached before the surface is released, so it never renders to a released
        // surface.
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
