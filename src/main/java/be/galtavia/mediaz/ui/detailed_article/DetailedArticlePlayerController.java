/*
 * Sizes and drives the media player view of the detailed article screen and handles its
 * full-screen mode. The constructor computes the small 16:9 video size once. manageMedia picks the
 * video or audio layout, adds a full-screen button to the video controls, sets the stream URI and
 * attaches the play and completion listeners. Tapping the button calls setFullScreen, which hides
 * or restores the other article views and requests a landscape or portrait orientation.
 * manageOrientationChange then adapts margins, sizes and the button for the new orientation. After
 * release, every method that touches the view holder throws a NullPointerException.
 */
package be.galtavia.mediaz.ui.detailed_article;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.ScreenHelper;
import be.galtavia.mediaz.helper.SizeHelper;
import be.galtavia.mediaz.model.MediaOnDemand;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.VideoControlsButtonListener;

import java.util.List;

public class DetailedArticlePlayerController {

    private Activity mActivity;
    private Pair<Integer, Integer> mSmallPlayerDimensions;
    private DetailedArticleFragment.ViewHolder mViewHolder;
    private OnMediaPlayListener mOnMediaPlayListener;

    public DetailedArticlePlayerController(Activity activity, DetailedArticleFragment.ViewHolder viewHolder) {
        mActivity = activity;
        mViewHolder = viewHolder;
        // Player width is the screen width minus the side margin on both sides. For example, a
        // 1080 px screen with a 16 px margin gives 1048 px, and height is (int)(1048 × 0.5625) =
        // 589 px.
        final int width = SizeHelper.calculateScreenWidth(mActivity) - (mActivity.getResources().getDimensionPixelSize(R.dimen.detailed_article_margin) * 2);
        // 16:9 ratio
        final int height = (int) (width * 0.5625f);
        mSmallPlayerDimensions = new Pair<>(width, height);
    }

    public void setOnMediaPlayListener(OnMediaPlayListener onMediaPlayListener) {
        mOnMediaPlayListener = onMediaPlayListener;
    }

    /**
     * Reapplies the size computed in the constructor. It is used when a video loads and when the
     * screen returns to portrait.
     */
    public void setSmallVideoPlayer() {
        ViewGroup.LayoutParams layoutParams = mViewHolder.player.getLayoutParams();
        layoutParams.width = mSmallPlayerDimensions.first;
        layoutParams.height = mSmallPlayerDimensions.second;
        mViewHolder.player.setLayoutParams(layoutParams);
    }

    /**
     * Audio has no picture, so the player spans the full width at a fixed height taken from
     * resources.
     */
    public void setAudioPlayer() {
        ViewGroup.LayoutParams layoutParams = mViewHolder.player.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = mActivity.getResources().getDimensionPixelSize(R.dimen.detailed_article_player_height);
        mViewHolder.player.setLayoutParams(layoutParams);
    }

    public void manageMedia(MediaOnDemand mediaOnDemand, final boolean isContest) {
        if (MediaOnDemand.Type.VIDEO == mediaOnDemand.getType()) {
            // The button is added only while the controls have no extra views, so loading several
            // videos does not stack buttons. If there are no controls, the player is not resized
            // either.
            if (mViewHolder.player.getVideoControls() != null && mViewHolder.player.getVideoControls().getExtraViews().isEmpty()) {
                setSmallVideoPlayer();
                ImageView imageView = new ImageView(mActivity);
                // The Boolean tag records what the next tap does: true enters full screen and
                // false leaves it. manageOrientationChange flips the tag, not the click handler.
                imageView.setTag(true);
                imageView.setImageResource(R.drawable.player_fullscreen_ic);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() != null && v.getTag() instanceof Boolean) {
                            setFullScreen((Boolean) v.getTag(), isContest);
                        }
                    }
                });
                mViewHolder.player.getVideoControls().addExtraView(imageView);
            }

        } else {
            // Switching to audio removes the first extra view, which is the full-screen button
            // added for video. setCanHide(false) keeps the controls on screen because there is no
            // video to reveal.
            if (mViewHolder.player.getVideoControls() != null) {
                setAudioPlayer();
                if (mViewHolder.player.getVideoControls() != null && !mViewHolder.player.getVideoControls().getExtraViews().isEmpty()) {
                    mViewHolder.player.getVideoControls().removeExtraView(mViewHolder.player.getVideoControls().getExtraViews().get(0));
                }
                mViewHolder.player.getVideoControls().setCanHide(false);
            }
        }
        mViewHolder.player.setVideoURI(Uri.parse(mediaOnDemand.getUrlStreaming()));
        if (mViewHolder.player.getVideoControls() != null) {
            // This listener replaces any button listener set earlier on the controls, so it is
            // attached again for every media item.
            mViewHolder.player.getVideoControls().setButtonListener(new VideoControlsButtonListener() {
                @Override
                public boolean onPlayPauseClicked() {
                    // Notifies the optional OnMediaPlayListener on each play/pause tap. Returning
                    // false leaves the controls to carry out their normal play/pause handling.
                    if (mOnMediaPlayListener != null) {
                        mOnMediaPlayListener.onMediaPlay();
                    }
                    return false;
                }


                @Override
                public boolean onPreviousClicked() {
                    return false;
                }

                @Override
                public boolean onNextClicked() {
                    return false;
                }

                @Override
                public boolean onRewindClicked() {
                    return false;
                }

                @Override
                public boolean onFastForwardClicked() {
                    return false;
                }
            });
        }
        // When playback ends, the player goes back to the start and stays paused, ready to play
        // again.
        mViewHolder.player.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion() {
                mViewHolder.player.restart();
                mViewHolder.player.pause();
            }
        });
        mViewHolder.player.setVisibility(View.VISIBLE);
    }

    public void hidePlayer() {
        mViewHolder.player.setVisibility(View.GONE);
    }

    /**
     * Acts only when the controls carry the full-screen button, so audio content, which has that
     * view removed, is left unchanged.
     */
    public void manageOrientationChange(boolean isLandscape) {

        if (mViewHolder.player.getVideoControls() != null) {
            List<View> views = mViewHolder.player.getVideoControls().getExtraViews();
            if (!views.isEmpty()) {
                // The cast relies on the first extra view being the ImageView added in
                // manageMedia.
                ImageView imageView = (ImageView) views.get(0);
                if (mViewHolder != null) {
                    ViewGroup.MarginLayoutParams articleWrapperlayoutParams = (ViewGroup.MarginLayoutParams) mViewHolder.articleWrapper.getLayoutParams();
                    ViewGroup.LayoutParams playerLayoutParams = mViewHolder.player.getLayoutParams();
                    // Landscape removes the wrapper margins, makes the player fill its parent,
                    // hides the status bar and turns the button into a close button whose next tap
                    // leaves full screen. Portrait restores the margins, the small size and a
                    // white background.
                    if (isLandscape) {
                        ScreenHelper.hideStatusBar(mActivity);
                        imageView.setTag(false);
                        imageView.setImageResource(R.drawable.close_ic);
                        articleWrapperlayoutParams.topMargin = 0;
                        articleWrapperlayoutParams.leftMargin = 0;
                        articleWrapperlayoutParams.rightMargin = 0;
                        playerLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        playerLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        mViewHolder.scrollview.setBackgroundColor(ContextCompat.getColor(mActivity, android.R.color.black));
                    } else {
                        ScreenHelper.displayStatusBar(mActivity);
                        imageView.setTag(true);
                        imageView.setImageResource(R.drawable.player_fullscreen_ic);
                        articleWrapperlayoutParams.topMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.detailed_article_margin_top);
                        articleWrapperlayoutParams.leftMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.detailed_article_margin);
                        articleWrapperlayoutParams.rightMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.detailed_article_margin);
                        setSmallVideoPlayer();
                        mViewHolder.scrollview.setBackgroundColor(ContextCompat.getColor(mActivity, android.R.color.white));
                    }
                    // The changed layout params take effect only once they are set back on the
                    // views.
                    mViewHolder.articleWrapper.setLayoutParams(articleWrapperlayoutParams);
                    mViewHolder.player.setLayoutParams(playerLayoutParams);
                }
            }
        }
    }

    /**
     * The player is released while the view holder is still set. The view holder is cleared last
     * because the player is reached through it.
     */
    public void release() {
        mActivity = null;
        mSmallPlayerDimensions = null;
        mOnMediaPlayListener = null;
        mViewHolder.player.release();
        mViewHolder = null;
    }


    /**
     * Hides or restores the header and every child of the article wrapper except the player
     * itself. It then requests landscape for full screen and portrait otherwise.
     */
    private void setFullScreen(boolean fullScreen, boolean isContest) {

        int visibility = fullScreen ? View.GONE : View.VISIBLE;
        mViewHolder.header.setVisibility(visibility);
        // For example, entering full screen hides every child, including the contest button.
        // Leaving it shows all children again, but the contest button only when isContest is true.
        for (int i = 0; i < mViewHolder.articleWrapper.getChildCount(); i++) {
            View child = mViewHolder.articleWrapper.getChildAt(i);
            if (child.getId() != mViewHolder.player.getId()) {
                // the contest button is only shown again when the article is a contest
                if (child.getId() != mViewHolder.contestParticipate.getId() ||
                        (visibility == View.GONE || isContest)) {
                    child.setVisibility(visibility);
                }
            }
        }
        if (fullScreen) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public interface OnMediaPlayListener {
        void onMediaPlay();
    }
}
