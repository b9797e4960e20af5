/*
 * Base class for player screens that binds a fragment's view holder to a PlayerService. It keeps
 * the action buttons, ad countdown, control popup and player size in step with playback. init()
 * must run first: it injects Picasso and hides the time labels, fullscreen button and ad time.
 * setPlayerService() then subscribes a state listener that maps each service event onto
 * updateControls or the ad helpers. onResume re-syncs the controls with the player's current state
 * and subscribes again, while onPause and clear unsubscribe. Subclasses extend the behaviour
 * through protected hooks such as onPlayerError, onAdEnded and displayPlayer.
 */
package be.galtavia.mediaz.ui.player.ui_controller;

import android.support.annotation.CallSuper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.EventHandlingHelper;
import be.galtavia.mediaz.model.PlayerMedia;
import be.galtavia.mediaz.model.interfaces.PlayerMetadataProvider;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.service.player.PlayerService;
import be.galtavia.mediaz.service.player.PlayerStateChangeListener;
import be.galtavia.mediaz.ui.player.MixtapeDownloadBehaviourManager;
import be.galtavia.mediaz.ui.player.PlayerActionState;
import be.galtavia.mediaz.ui.player.PlayerFragment;
import be.galtavia.mediaz.ui.player.VideoBehaviourManager;
import be.galtavia.mediaz.ui.player.widgets.PlayerMediaMetadata;
import be.galtavia.mediaz.ui.player.widgets.controls.ControlPopUpWindow;
import be.galtavia.mediaz.ui.player.widgets.controls.PopupControl;

import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.AdCompleteEvent;
import com.longtailvideo.jwplayer.events.AdPauseEvent;
import com.longtailvideo.jwplayer.events.AdPlayEvent;
import com.longtailvideo.jwplayer.events.AdTimeEvent;
import com.longtailvideo.jwplayer.events.ErrorEvent;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public abstract class AbstractPlayerUiController implements PlayerUiController {
    protected PlayerService mPlayerService;
    protected PlayerFragment.ViewHolder mViewHolder;
    /**
     * Height-to-width factor for 16:9: a 1080 px wide player gets 1080 * 0.5625 = 607.5, truncated
     * to 607 px by the int cast in set_16_9_PlayerRatio.
     */
    private static final float _9_16_RATIO = 0.5625F;
    /**
     * Static, so it is shared by every controller instance; the two ratio methods use it to skip a
     * layout change that is already in effect.
     */
    private static boolean mIsIn_16_9_Mode = false;

    /**
     * Pending seek position in milliseconds; -1 means none. It is applied on the next onPlay.
     */
    private long mSeekTime;
    /**
     * Together with mLastControlAnchorClicked, this keeps a tap on the anchor that just closed the
     * popup from reopening it at once.
     */
    private boolean mDismissedRecently;
    private ControlPopUpWindow mControlPopUpWindow;
    private View mLastControlAnchorClicked;
    @Inject protected Picasso mPicasso;
    protected MixtapeDownloadBehaviourManager mMixtapeDownloadBehaviourManager;
    protected VideoBehaviourManager mVideoBehaviourManager;

    private PlayerStateChangeListener mPlayerStateChangeListener = new PlayerStateChangeListener() {
        @Override
        public void onPlay(PlayerMedia playerMedia) {
            // A seek set through setSeekTime is applied once, when playback starts, then reset so
            // later onPlay events do not seek again.
            if (mSeekTime > -1) {
                mPlayerService.seekTo(mSeekTime);
                mSeekTime = -1;
            }
            updateControls(playerMedia, PlayerState.PLAYING);
        }

        @Override
        public void onPause(PlayerMedia playerMedia) {
            updateControls(playerMedia, PlayerState.PAUSED);
        }

        @Override
        public void onIdle(PlayerMedia playerMedia) {
            updateControls(playerMedia, PlayerState.IDLE);
        }

        @Override
        public void onBuffer(PlayerMedia playerMedia) {
            updateControls(playerMedia, PlayerState.BUFFERING);
        }

        @Override
        public void onError(PlayerMedia playerMedia, ErrorEvent errorEvent) {
            onPlayerError(errorEvent);
        }

        @Override
        public void onAdPlay(PlayerMedia playerMedia, AdPlayEvent adPlayEvent) {
            // An ad start shows the pause/stop controls, switches to the ad countdown and shrinks
            // the player to 16:9.
            updateControls(playerMedia, PlayerState.PLAYING);
            displayAdTime(true);
            set_16_9_PlayerRatio();
        }

        @Override
        public void onAdPause(PlayerMedia playerMedia, AdPauseEvent adPauseEvent) {
            updateControls(playerMedia, PlayerState.PAUSED);
        }

        @Override
        public void onAdTime(PlayerMedia playerMedia, AdTimeEvent adTimeEvent) {
            // Shows the whole seconds left in the ad: a duration of 30000 and a position of 12500
            // leave 17500 ms, which toSeconds truncates to "17".
            mViewHolder.adTime.setText(String.format(Locale.getDefault(), "%d",
                    TimeUnit.MILLISECONDS.toSeconds(adTimeEvent.getDuration() - adTimeEvent.getPosition())));
        }

        @Override
        public void onAdComplete(PlayerMedia playerMedia, AdCompleteEvent adCompleteEvent) {
            onAdEnded();
        }

        @Override
        public void onAdError(PlayerMedia playerMedia, String tag, String message) {
            // An ad error ends the ad display the same way a completed ad does.
            onAdEnded();
        }
    };

    @CallSuper
    @Override
    public void init(PlayerFragment.ViewHolder viewHolder) {
        mViewHolder = viewHolder;

        // Picasso must be injected here before updatePlayerMetadata uses mPicasso; build() fails
        // if the application has no component.
        DaggerAbstractPlayerComponent.builder()
                .applicationComponent(Application.getApplicationComponent())
                .build()
                .inject(this);

        mViewHolder.miniPlayerView.setActionState(PlayerActionState.NOT_VISIBLE);
        mViewHolder.playerControlsView.setActionState(PlayerActionState.NOT_VISIBLE);
        mViewHolder.currentTime.setVisibility(View.GONE);
        mViewHolder.totalTime.setVisibility(View.GONE);
        mViewHolder.fullscreen.setVisibility(View.GONE);
        mViewHolder.adTime.setVisibility(View.GONE);
        // Clears any pending seek, so setSeekTime only has an effect when it is called after init.
        mSeekTime = -1;
    }

    public void setPlayerService(PlayerService playerService) {
        // The service is stored before subscribing because hookServiceListener reads the field.
        mPlayerService = playerService;
        hookServiceListener();
    }

    protected void updatePlayerMetadata(PlayerMetadataProvider playerMetadataProvider) {
        PlayerMediaMetadata playerMediaMetadata = playerMetadataProvider.getPlayerMetadata();
        // The artwork is center-cropped to fit the player image view, with a placeholder shown
        // while it loads.
        mPicasso.load(playerMetadataProvider.getPlayerMetadata().getImageUrl())
                .centerCrop()
                .fit()
                .placeholder(R.drawable.placeholder)
                .into(mViewHolder.playerImage);
        mViewHolder.miniPlayerView.updateMetadata(mPicasso, playerMediaMetadata);
        mViewHolder.playerControlsView.updateMetadata(playerMediaMetadata);
    }

    public void setSeekTime(long seekTime) {
        this.mSeekTime = seekTime;
    }

    public boolean isControlPopupOpen() {
        return mControlPopUpWindow != null && mControlPopUpWindow.isShowing();
    }

    public void dismissPopupWindow() {
        if (mControlPopUpWindow != null)
            mControlPopUpWindow.dismiss();
    }

    private void hookServiceListener() {
        if (mPlayerService != null) {
            mPlayerService.addPlayerStateChangeListener(mPlayerStateChangeListener);
        }
    }

    private void unSubscribeServiceListener() {
        if (mPlayerService != null) {
            mPlayerService.removePlayerStateChangeListener(mPlayerStateChangeListener);
        }
    }

    /**
     * A no-op hook that subclasses owning a seek bar controller can override.
     */
    public void releaseSeekbarController() {
        // do nothing
    }

    protected void onAdEnded() {
        displayAdTime(false);
    }

    protected void onPlayerError(ErrorEvent errorEvent) {

    }

    /**
     * During an ad the time labels, fullscreen button and seek pointer are hidden. Ending the ad
     * only hides the countdown and does not restore the others.
     */
    private void displayAdTime(boolean show) {
        if (show) {
            mViewHolder.fullscreen.setVisibility(View.GONE);
            mViewHolder.adTime.setVisibility(View.VISIBLE);
            mViewHolder.currentTime.setVisibility(View.GONE);
            mViewHolder.totalTime.setVisibility(View.GONE);
            mViewHolder.seekBar.setDisplayPointer(false);
        } else
            mViewHolder.adTime.setVisibility(View.GONE);
    }

    @CallSuper
    @Override
    public void clear() {
        // The listener is removed before the player stops, so the stop's state change is not
        // routed back into the controls.
        unSubscribeServiceListener();
        mViewHolder.jwPlayerView.stop();
    }

    @CallSuper
    @Override
    public void onResume() {
        mViewHolder.jwPlayerView.setFullscreenHandler(null);
        mViewHolder.jwPlayerView.onResume();

        // Events missed while unsubscribed are made up for by syncing with the player's current
        // state before listening again.
        if (mPlayerService != null)
            updateControls(mPlayerService.getPlayingMedia(), mViewHolder.jwPlayerView.getState());

        hookServiceListener();
    }

    // Update the player controls each time the player state changes
    private void updateControls(PlayerMedia playerMedia, PlayerState playerState) {
        // States not listed here leave the controls unchanged, and so does PLAYING when there is
        // no current media.
        switch (playerState) {
            case IDLE:
                mViewHolder.miniPlayerView.setActionState(PlayerActionState.PLAY);
                mViewHolder.playerControlsView.setActionState(PlayerActionState.PLAY);
                break;
            case BUFFERING:
                mViewHolder.miniPlayerView.setActionState(PlayerActionState.BUFFERING);
                mViewHolder.playerControlsView.setActionState(PlayerActionState.BUFFERING);
                break;
            case PLAYING:
                //noinspection ConstantConditions
                if (playerMedia != null) {
                    if (playerMedia.isPausable()) {
                        mViewHolder.miniPlayerView.setActionState(PlayerActionState.PAUSE);
                        mViewHolder.playerControlsView.setActionState(PlayerActionState.PAUSE);
                    } else {
                        // The current player media is not pausable, display the stop button
                        mViewHolder.miniPlayerView.setActionState(PlayerActionState.STOP);
                        mViewHolder.playerControlsView.setActionState(PlayerActionState.STOP);
                    }
                }
                break;
            case PAUSED:
                mViewHolder.miniPlayerView.setActionState(PlayerActionState.PLAY);
                mViewHolder.playerControlsView.setActionState(PlayerActionState.PLAY);
                break;
        }
    }

    @CallSuper
    @Override
    public void onPause() {
        // The player view is paused only when it is actually playing; the null check covers a call
        // before init.
        if (mViewHolder != null) {
            if (mViewHolder.jwPlayerView.getState() == PlayerState.PLAYING)
                mViewHolder.jwPlayerView.onPause();
        }

        unSubscribeServiceListener();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        mViewHolder.jwPlayerView.onDestroy();
    }

    @Override
    public void loadDefaultMedia(boolean autoPlay) {

    }

    @Override
    public void tagScreen(boolean isOpening) {

    }

    /**
     * This and the three playback helpers below delegate to the service and need setPlayerService
     * to have been called first.
     */
    protected void loadMedia(PlayerMedia playerMedia) {
        mPlayerService.loadMedia(playerMedia);
    }

    protected void playOrResume() {
        mPlayerService.playOrResume();
    }

    protected void pause() {
        mPlayerService.pause();
    }

    protected void stop() {
        mPlayerService.stop();
    }

    // Must be self managed and called when needed
    @CallSuper
    protected void displayPlayer() {
        mViewHolder.playerImage.setVisibility(View.INVISIBLE);
        mViewHolder.jwPlayerView.setVisibility(View.VISIBLE);
    }

    // Must be self managed and called when needed
    @CallSuper
    protected void displayPlayerImage() {
        mViewHolder.jwPlayerView.setVisibility(View.INVISIBLE);
        mViewHolder.playerImage.setVisibility(View.VISIBLE);
    }

    protected void displayPopupWindow(View anchor, List<PopupControl> popupControls) {
        // The popup opens only when there are controls to show, and not when the same anchor was
        // just used to dismiss it. For example, with the popup open from anchor A, a tap on A
        // makes dispatchTouchEvent set mDismissedRecently and dismiss the popup; the click then
        // lands here and is skipped, so the tap closes the popup, and the next tap opens it again.
        if (popupControls != null && !popupControls.isEmpty()
                && (mLastControlAnchorClicked != anchor || !mDismissedRecently)) {
            // Each control row gets one dimension's height: 3 controls at 48 px make the popup 144
            // px tall.
            int height = popupControls.size() * anchor.getContext()
                    .getResources()
                    .getDimensionPixelSize(R.dimen.player_control_pop_up_height);

            mControlPopUpWindow = new ControlPopUpWindow(popupControls, anchor);
            mControlPopUpWindow.setWidth(mViewHolder.playerControlsView.getWidth());
            mControlPopUpWindow.setHeight(height);

            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // The popup spans from the left edge with its bottom edge at the anchor's top on
            // screen, at y = anchor top - height.
            mControlPopUpWindow.showAtLocation(anchor, 0, 0, location[1] - height);
        }

        // Reset on every call, shown or not, so the dismiss-suppression lasts for exactly one
        // click.
        mDismissedRecently = false;
        mLastControlAnchorClicked = anchor;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mControlPopUpWindow != null && mControlPopUpWindow.isShowing()) {
            if (!EventHandlingHelper.eventIsInsideView(event, mControlPopUpWindow.getContentView())) {
                if (EventHandlingHelper.eventIsInsideView(event, mLastControlAnchorClicked))
                    mDismissedRecently = true;

                mControlPopUpWindow.dismiss();
            }
        }

        // Never consumes the event; it only closes the popup on touches outside its content.
        return false;
    }

    @Override
    public void setMixtapeDownloadBehaviourManager(MixtapeDownloadBehaviourManager mixtapeDownloadBehaviourManager) {
        mMixtapeDownloadBehaviourManager = mixtapeDownloadBehaviourManager;
    }

    @Override
    public void setVideoBehaviourManager(VideoBehaviourManager videoBehaviourManager) {
        mVideoBehaviourManager = videoBehaviourManager;
    }

    @Override
    public boolean shouldKeepScreenOn() {
        // By default the screen is not kept on.
        return false;
    }

    /**
     * Sizes the player to 16:9 of its current width and bottom-aligns it above the curve. For
     * example, with a parent 1200 px high, a curve 40 px high and a width of 1080 px, the height
     * is 607 and the top margin is 1200 - 40 - 607 = 553. Because the flag is static, this is a
     * no-op while any instance is in 16:9 mode.
     */
    protected final void set_16_9_PlayerRatio() {
        if (!mIsIn_16_9_Mode) {
            int width = mViewHolder.jwPlayerView.getWidth();
            int height = (int) (width * _9_16_RATIO);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);

            int curveHeight = mViewHolder.jwPlayerView.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.player_curve_height);
            layoutParams.topMargin = mViewHolder.playerParent.getHeight() - curveHeight - height;

            mViewHolder.jwPlayerView.setLayoutParams(layoutParams);
            mIsIn_16_9_Mode = true;
        }
    }

    protected final void setMatchParentPlayerRatio() {
        // Goes back to filling the parent only when 16:9 mode is active, and clears the shared
        // flag.
        if (mIsIn_16_9_Mode) {
            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            mViewHolder.jwPlayerView.setLayoutParams(layoutParams);
            mIsIn_16_9_Mode = false;
        }
    }
}
