/*
 * Drives the player screen for on-demand video, with analytics sent through the injected Tracker.
 * It sets up the shared view holder and wires the full controls, mini player and popup menu to
 * play, pause, share and alarm actions. init() must run first because it injects mPresenter and
 * mTracker. onStart() then registers this controller as the presenter's view and builds the
 * seekbar controller that onStop() releases. An article becomes playback through
 * loadMediaFromArticle, the presenter, playMediaArticle and playMedia. Several analytics, share
 * and alarm paths do nothing while mCurrentMediaOnDemand is null.
 */
package be.galtavia.mediaz.ui.player.video_on_demand;

import android.os.Handler;
import android.view.View;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.AnalyticsHelper;
import be.galtavia.mediaz.helper.ShareHelper;
import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.FullscreenPlayerMedia;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.model.MenuItem;
import be.galtavia.mediaz.model.PlayerMedia;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.ui.alarm_creation.AlarmCreateActivity;
import be.galtavia.mediaz.ui.base.ModalActivity;
import be.galtavia.mediaz.ui.player.PlayerFragment;
import be.galtavia.mediaz.ui.player.seekbar_controller.SeekbarController;
import be.galtavia.mediaz.ui.player.ui_controller.AbstractPlayerUiController;
import be.galtavia.mediaz.ui.player.widgets.MiniPlayerView;
import be.galtavia.mediaz.ui.player.widgets.controls.PlayerControlsListener;
import be.galtavia.mediaz.ui.player.widgets.controls.PlayerControlsSet;
import be.galtavia.mediaz.ui.player.widgets.controls.PopupControl;
import be.galtavia.mediaz.ui.web_radio.WebRadioFragment;

import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VideoOnDemandPlayerUiController extends AbstractPlayerUiController implements VideoOnDemandPlayerMVP.View {

    /**
     * Set by the injection in init(), so init() has to come before onStart(), onStop() or any
     * analytics call.
     */
    @Inject
    VideoOnDemandPlayerMVP.Presenter mPresenter;
    @Inject
    Tracker mTracker;

    private SeekbarController mSeekbarController;
    /**
     * Holds the media last given to playMedia or notifyPlayingMedia. It is null until one of them
     * runs, and getPlayingMedia returns it unchanged.
     */
    private MediaOnDemand mCurrentMediaOnDemand;

    /**
     * Registered on the full controls in init(). Play and pause send their analytics before acting
     * on the player.
     */
    public PlayerControlsListener.VideoOnDemand mVodPlayerControlsListener = new PlayerControlsListener.VideoOnDemand() {
        @Override
        public void onRadio(View v) {
            ModalActivity.startActivity(v.getContext(), new MenuItem(WebRadioFragment.class, true));
        }

        @Override
        public void onPlay() {
            tagPlayPauseEvent(true);
            playOrResume();
        }

        @Override
        public void onPause() {
            tagPlayPauseEvent(false);
            pause();
        }

        @Override
        public void onShare() {
            // Like onAlarmCreation, does nothing until a media has been set.
            if (mCurrentMediaOnDemand == null) {
                return;
            }
            // This share event labels itself with the media type, while the popup share uses the
            // title, so the two share paths report different labels.
            AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.SOCIAL, AnalyticsHelper.Action.SHARE,
                    AnalyticsHelper.Label.SHARE.setVar(AnalyticsHelper.Type.MEDIA.getType()), 1L,
                    mCurrentMediaOnDemand.getProgramLabel(), "", mCurrentMediaOnDemand.getTitle(), mCurrentMediaOnDemand.getId());
            ShareHelper.shareUrl(mViewHolder.playerControlsView.getContext(), mCurrentMediaOnDemand.getShareUrl());
        }

        @Override
        public void onAlarmCreation(View v) {
            if (mCurrentMediaOnDemand != null) {
                AlarmCreateActivity
                        .startActivity(
                                v.getContext(),
                                AlarmCreateActivity.PreSelectedRingtone.PUNCH_TALK,
                                mCurrentMediaOnDemand);
            }
        }

        @Override
        public void onMore(View v) {
            displayPopupWindow(v, mOnMorePopupControls);
        }

        @Override
        public PlayerControlsSet getAssociatedPlayerControlSet() {
            return PlayerControlsSet.VIDEO_ON_DEMAND;
        }
    };

    /**
     * Mirrors play and pause from the full controls. Stop is empty, so a stop click does nothing
     * here.
     */
    public MiniPlayerView.MiniPlayerListener mMiniPlayerListener = new MiniPlayerView.MiniPlayerListener() {
        @Override
        public void onPlayClicked() {
            tagPlayPauseEvent(true);
            playOrResume();
        }

        @Override
        public void onPauseClicked() {
            tagPlayPauseEvent(false);
            pause();
        }

        @Override
        public void onStopClicked() {

        }
    };

    /**
     * Anonymous ArrayList subclass filled by an instance initializer. Its single entry reads
     * mViewHolder and mCurrentMediaOnDemand only when it is shown or invoked, not when the list is
     * built.
     */
    private List<PopupControl> mOnMorePopupControls = new ArrayList<PopupControl>() {{
        add(new PopupControl() {
            @Override
            public String getName() {
                return mViewHolder.playerWrapper.getContext().getString(R.string.common_share);
            }

            @Override
            public void invoke() {
                // Sends the share event, opens sharing for the media's URL, then closes the popup.
                AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.SOCIAL, AnalyticsHelper.Action.SHARE,
                        AnalyticsHelper.Label.SHARE.setVar(mCurrentMediaOnDemand.getTitle()), 1L,
                        mCurrentMediaOnDemand.getProgramLabel(), "", mCurrentMediaOnDemand.getTitle(), mCurrentMediaOnDemand.getId());
                ShareHelper.shareUrl(mViewHolder.playerWrapper.getContext(), mCurrentMediaOnDemand.getShareUrl());
                dismissPopupWindow();
            }
        });
    }};

    @Override
    public void init(PlayerFragment.ViewHolder viewHolder) {
        super.init(viewHolder);

        displayPlayer();
        mViewHolder.playerControlsView.setPlayerType(PlayerControlsSet.VIDEO_ON_DEMAND);
        // Injection runs after super.init and before the listeners are registered, so anything
        // they trigger finds mPresenter and mTracker already set.
        DaggerVideoOnDemandPlayerComponent.builder()
                .applicationComponent(Application.getApplicationComponent())
                .build()
                .inject(this);

        mViewHolder.seekBar.setDisplayPointer(true);
        mViewHolder.miniPlayerView.setLiveAvailable(false);
        mViewHolder.playerControlsView.setPlayerControlsListener(mVodPlayerControlsListener);
        mViewHolder.miniPlayerView.setMiniPlayerListener(mMiniPlayerListener);

        set_16_9_PlayerRatio();
    }

    @Override
    public PlayerMedia getPlayingMedia() {
        return mCurrentMediaOnDemand;
    }

    @Override
    public void tagScreen(boolean isOpening) {
        // When opening, sends a screen hit named after the program label. When closing, sends a
        // minimize event. Without media, nothing is sent.
        if (mCurrentMediaOnDemand != null) {
            if (isOpening) {
                AnalyticsHelper.sendHit(mTracker, AnalyticsHelper.Screen.MEDIA_DETAIL_PROGRAM.setVar(mCurrentMediaOnDemand.getProgramLabel()));
            } else {
                AnalyticsHelper.sendEvent(
                        mTracker, AnalyticsHelper.Category.PLAYER, AnalyticsHelper.Action.MINIMIZE,
                        "", 1L);
            }
        }
    }

    @Override
    public FullscreenPlayerMedia createFullScreenPlayerMedia() {
        // Pairs the current media with the player's current position.
        return new FullscreenPlayerMedia(getPlayingMedia(), mViewHolder.jwPlayerView.getPosition());
    }

    @Override
    public void playMedia(PlayerMedia media) {
        // The cast throws ClassCastException for anything that is not a MediaOnDemand;
        // isCompatible is the matching check.
        mCurrentMediaOnDemand = (MediaOnDemand) media;
        updatePlayerMetadata(mCurrentMediaOnDemand);
        loadMedia(media);
        tagPlayPauseEvent(true);
        // new Handler() binds to the calling thread's Looper, so playOrResume runs on that thread
        // 100 ms after loadMedia has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                playOrResume();
            }
        }, 100);
    }

    @Override
    public void notifyPlayingMedia(PlayerMedia media) {
        // Unlike playMedia, this only records and shows the media; nothing is loaded, played or
        // tagged.
        mCurrentMediaOnDemand = (MediaOnDemand) media;
        updatePlayerMetadata(mCurrentMediaOnDemand);
    }

    @Override
    public void loadMediaFromArticle(Article article) {
        mPresenter.loadArticleDetail(article);
    }

    @Override
    public boolean isCompatible(PlayerMedia playerMedia) {
        // True only for a MediaOnDemand whose type is VIDEO; other on-demand types are rejected.
        return playerMedia instanceof MediaOnDemand && ((MediaOnDemand) playerMedia).getType() == MediaOnDemand.Type.VIDEO;
    }

    @Override
    protected void onAdEnded() {
        super.onAdEnded();
        mViewHolder.fullscreen.setVisibility(View.VISIBLE);
    }

    /**
     * A play sends two events, PLAY then WATCH, and a pause sends one PAUSE event. Both are
     * skipped while no media is set.
     */
    private void tagPlayPauseEvent(boolean isPlay) {
        if (mCurrentMediaOnDemand != null) {
            AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.MEDIA,
                    isPlay ? AnalyticsHelper.Action.PLAY : AnalyticsHelper.Action.PAUSE,
                    mCurrentMediaOnDemand.getTitle(), 1L, "", mCurrentMediaOnDemand.getProgramLabel(), mCurrentMediaOnDemand.getTitle(), mCurrentMediaOnDemand.getId());
            if (isPlay) {
                AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.MEDIA,
                        AnalyticsHelper.Action.WATCH,
                        mCurrentMediaOnDemand.getTitle(), 1L, "", mCurrentMediaOnDemand.getProgramLabel(), mCurrentMediaOnDemand.getTitle(), mCurrentMediaOnDemand.getId());
            }
        }
    }

    @Override
    public void onStart() {
        // Registering the view here lets presenter results reach playMediaArticle and onError.
        mPresenter.setView(this);
        // A new SeekbarController is built on each start and released in onStop.
        mSeekbarController = new SeekbarController(mViewHolder.jwPlayerView, mViewHolder.seekBar);
        mSeekbarController.setTimeTextView(mViewHolder.currentTime, mViewHolder.totalTime);
    }

    @Override
    public void onStop() {
        // Cancels any article load still running, so its result does not reach playMediaArticle
        // after stop.
        mPresenter.dispose();
        mSeekbarController.release();
    }

    @Override
    public void playMediaArticle(MediaOnDemand mediaArticle) {
        // Reached from the presenter's observer on the main thread, so playMedia's Handler runs on
        // the main Looper.
        playMedia(mediaArticle);
    }

    /**
     * Load failures are ignored; nothing is shown or played.
     */
    @Override
    public void onError() {
    }

    @Override
    public void releaseSeekbarController() {
        // The null check covers calls made before onStart has created the controller.
        if (mSeekbarController != null) {
            mSeekbarController.release();
        }
    }

    @Override
    public boolean shouldKeepScreenOn() {
        return true;
    }
}
