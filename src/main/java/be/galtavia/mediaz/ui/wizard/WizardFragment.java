/*
 * Shows one tutorial page: either a looping video drawn on a texture view or an image loaded
 * through Picasso, with its text split into lines that each become a highlighted label. The
 * Builder stores the text and one media resource in the fragment arguments, and the presence of
 * the video key selects the mode in onCreate and onActivityCreated. After layout, a one-time
 * listener limits the text area to three lines and sizes the media view to the space left. For
 * video, the surface becoming available creates and starts the player, completion replays it after
 * a second, visibility changes pause or resume it, and onDestroyView stops and releases it.
 */
package be.galtavia.mediaz.ui.wizard;

import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.ViewAnimator;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.StringHelper;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.ui.base.BaseFragment;
import be.galtavia.mediaz.ui.widget.HighlightedTextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

/**
 * Fragment containing an image or a video and its associated text
 */
public class WizardFragment extends BaseFragment implements TextureView.SurfaceTextureListener {

    private final static String ARG_TEXT = "ARG_TEXT";
    private final static String ARG_IMAGE = "ARG_IMAGE";
    private final static String ARG_VIDEO = "ARG_VIDEO";

    /**
     * Caps the text area at this many first-line heights when the page is laid out.
     */
    private static final int MAX_NUMBER_OF_LINES = 3;
    /**
     * Height-to-width factor for video pages: the video width is the computed height divided by
     * this value.
     */
    private static final float mRatio = 1.536f;
    /**
     * Pause after a video ends before it replays from the start.
     */
    private static final int TIME_BEFORE_REPLAY_IN_MILLIS = 1000;

    /**
     * Child indexes inside the view animator, so the layout must keep the image child before the
     * video child.
     */
    private static final int VIEW_IMAGE = 0;
    private static final int VIEW_VIDEO = 1;

    @Inject
    Picasso mPicasso;

    private ViewHolder mViewHolder;
    /**
     * True only from the moment playback starts until the view is destroyed; it gates both the
     * delayed replay and the visibility-driven start and pause.
     */
    private boolean mIsReady;

    private Handler mHandler;
    private MediaPlayer mMediaPlayer;
    private Surface mSurface;

    private static class ViewHolder {
        View wrapper;
        ViewAnimator switcher;
        ImageView image;
        TextureView video;
        ScrollView textScrollView;
        ViewGroup textWrapper;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DaggerWizardComponent.builder()
                .applicationComponent(Application.getApplicationComponent())
                .build()
                .inject(this);

        boolean isVideo = getArguments().containsKey(ARG_VIDEO);
        if (isVideo) {
            // Created only for video pages; image pages keep it null, which onDestroyView checks.
            mHandler = new Handler();
            mIsReady = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.wizard_fragment, container, false);

        mViewHolder = new ViewHolder();
        mViewHolder.wrapper = v.findViewById(R.id.wrapper);
        mViewHolder.switcher = (ViewAnimator) v.findViewById(R.id.switcher);
        mViewHolder.image = (ImageView) v.findViewById(R.id.image);
        mViewHolder.video = (TextureView) v.findViewById(R.id.video);
        mViewHolder.textScrollView = (ScrollView) v.findViewById(R.id.text_scroll_view);
        mViewHolder.textWrapper = (ViewGroup) v.findViewById(R.id.text_wrapper);

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View animatedView;
        // Whether ARG_VIDEO is present decides the mode; the image key is read only when it is
        // absent.
        boolean isVideo = getArguments().containsKey(ARG_VIDEO);
        if (isVideo) {
            mViewHolder.switcher.setDisplayedChild(VIEW_VIDEO);
            // Playback waits for the texture surface; onSurfaceTextureAvailable creates the player
            // once it exists.
            mViewHolder.video.setSurfaceTextureListener(this);
            animatedView = mViewHolder.video;
        } else {
            mViewHolder.switcher.setDisplayedChild(VIEW_IMAGE);
            mPicasso.load(getArguments().getInt(ARG_IMAGE)).fit().centerInside().into(mViewHolder.image);
            animatedView = mViewHolder.image;
        }

        // Text views are added before layout so the listener below can measure the first line.
        manageText(getArguments().getString(ARG_TEXT));

        // Runs after layout, when real heights exist, and removes itself at the end so the size
        // changes it makes don't run it again.
        animatedView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Stays -1 when there is no text line, so the subtraction below then adds one
                // pixel instead of removing a text area.
                int textHeightMaxCorrection = -1;

                if (mViewHolder.textWrapper.getChildCount() > 0) {
                    int scrollViewHeight = mViewHolder.textScrollView.getHeight();
                    int line = mViewHolder.textWrapper.getChildAt(0).getHeight();
                    // A 40 px first line, for example, gives a 120 px cap; the scroll view is
                    // shrunk only if it is taller than that.
                    textHeightMaxCorrection = line * MAX_NUMBER_OF_LINES;
                    if (scrollViewHeight > textHeightMaxCorrection) {
                        ViewGroup.LayoutParams params = mViewHolder.textScrollView.getLayoutParams();
                        params.height = textHeightMaxCorrection;
                        mViewHolder.textScrollView.setLayoutParams(params);
                    }
                }

                // The cap, not the scroll view's actual height, is subtracted. A 1000 px wrapper,
                // the 120 px cap and margins of 24 and 16 px give 840 px; a video page then gets
                // width 840 / 1.536, truncated to 546 px.
                int correctedHeight = mViewHolder.wrapper.getHeight() - textHeightMaxCorrection
                        - getResources().getDimensionPixelSize(R.dimen.wizard_margin_bottom)
                        - getResources().getDimensionPixelSize(R.dimen.wizard_margin_top);

                ViewGroup.LayoutParams params = animatedView.getLayoutParams();

                if (isVideo) {
                    params.width = (int) (correctedHeight / mRatio);
                }

                params.height = correctedHeight;
                animatedView.setLayoutParams(params);

                animatedView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void manageText(String text) {
        // The Paint uses the same size and font as the views created below, so the widths measured
        // while splitting match what is drawn.
        int mTextSize = getResources().getDimensionPixelSize(R.dimen.hint_text_size);
        Paint paint = new Paint();
        paint.setTextSize(mTextSize);
        paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), getContext().getString(R.string.font_montserrat_bold)));

        List<String> strings = StringHelper.splitWordsIntoStringsThatFit(text, getResources().getDimensionPixelSize(R.dimen.hint_max_width), paint);

        // A null or empty result adds no views, leaving the wrapper without children.
        if (strings != null && !strings.isEmpty()) {

            for (String string : strings) {
                // One centred, single-line highlighted view per chunk; any overflow within a chunk
                // is ellipsized at the end.
                HighlightedTextView tagView = new HighlightedTextView(getContext());
                tagView.setTextUpperCase(false);
                tagView.setHighlightedColor(R.color.azure);
                tagView.setHighlightText(string);
                tagView.setTextColorRes(android.R.color.white);
                tagView.setFontPath(R.string.font_montserrat_bold);
                tagView.setMaxLines(1);
                tagView.setEllipsize(TextUtils.TruncateAt.END);
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_HORIZONTAL;
                mViewHolder.textWrapper.addView(tagView, params);
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Any exception while creating or starting the player is printed, and the page stays
        // without playback.
        try {
            mMediaPlayer = MediaPlayer.create(getActivity(), getArguments().getInt(ARG_VIDEO));
            mSurface = new Surface(surface);
            mMediaPlayer.setSurface(mSurface);
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The replay is posted with a delay and rechecks the player and mIsReady,
                    // since the view may have been destroyed during the wait.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mMediaPlayer != null && mIsReady) {
                                mMediaPlayer.seekTo(0);
                                mMediaPlayer.start();
                            }
                        }
                    }, TIME_BEFORE_REPLAY_IN_MILLIS);
                }
            });
            // Set before start so visibility changes from now on can pause and resume this player.
            mIsReady = true;
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // Returning true lets the texture view release the surface texture itself; only the
        // Surface wrapper made here is released by this class.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Can be called before the player exists, even before onCreate, so it does nothing until
        // playback has started. Hidden pages are rewound and paused so they play from the start
        // when shown again.
        if (mMediaPlayer != null && mIsReady) {
            if (isVisibleToUser) {
                mMediaPlayer.start();
            } else {
                mMediaPlayer.seekTo(0);
                mMediaPlayer.pause();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cleared first so a replay still pending sees the page as closed.
        mIsReady = false;

        if (mMediaPlayer != null) {
            // stop is wrapped because it can throw in some player states; release still runs
            // afterwards.
            try {
                mMediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        if (mHandler != null) {
            // Removes any pending replay so it cannot run after the player is released.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Builder for this mediaz fragment
     */
    public static class Builder {

        /**
         * Holds the page text and, once setImage or setVideo is called, the media resource id.
         */
        private Bundle mArgs;

        /**
         * Constructor
         * Add text to fragment
         *
         * @param text text to display
         */
        public Builder(String text) {
            mArgs = new Bundle();
            mArgs.putString(ARG_TEXT, text);
        }

        /**
         * Add image to fragment
         *
         * @param imageRes image to display
         */
        public WizardFragment setImage(@DrawableRes int imageRes) {
            // setImage and setVideo end the chain by returning the built fragment rather than the
            // builder.
            mArgs.putInt(ARG_IMAGE, imageRes);
            return build();
        }

        /**
         * Add video to fragment
         *
         * @param videoRes video to display
         */
        public WizardFragment setVideo(@RawRes int videoRes) {
            mArgs.putInt(ARG_VIDEO, videoRes);
            return build();
        }

        /**
         * Create and set value to fragment then return it
         *
         * @return fragment
         */
        public WizardFragment build() {
            // Values travel through the arguments bundle, which the fragment reads back in
            // onCreate and onActivityCreated.
            WizardFragment fragment = new WizardFragment();
            fragment.setArguments(mArgs);
            return fragment;
        }
    }
}
