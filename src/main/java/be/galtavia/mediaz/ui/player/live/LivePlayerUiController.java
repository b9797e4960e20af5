/*
 * Drives the player screen while a live show is shown. init switches the controls to the live set,
 * injects the tracker, and attaches listeners for the full control bar and the mini player.
 * playMedia stores the show, loads it, sends a play event and starts playback shortly after.
 * notifyPlayingMedia only refreshes the metadata. The stored show is shared by analytics tagging,
 * sharing and the song list, and each of these skips its work while no show is set.
 */
package be.galtavia.mediaz.ui.player.live;

import android.os.Handler;
import android.view.View;

import be.galtavia.mediaz.helper.AnalyticsHelper;
import be.galtavia.mediaz.helper.ShareHelper;
import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.FullscreenPlayerMedia;
import be.galtavia.mediaz.model.LiveShow;
import be.galtavia.mediaz.model.MenuItem;
import be.galtavia.mediaz.model.PlayerMedia;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.ui.alarm_creation.AlarmCreateActivity;
import be.galtavia.mediaz.ui.base.ModalActivity;
import be.galtavia.mediaz.ui.last_songs_played.LastSongsPlayedActivity;
import be.galtavia.mediaz.ui.player.PlayerFragment;
import be.galtavia.mediaz.ui.player.ui_controller.AbstractPlayerUiController;
import be.galtavia.mediaz.ui.player.widgets.MiniPlayerView;
import be.galtavia.mediaz.ui.player.widgets.controls.PlayerControlsListener;
import be.galtavia.mediaz.ui.player.widgets.controls.PlayerControlsSet;
import be.galtavia.mediaz.ui.web_radio.WebRadioFragment;

import com.google.android.exoplayer.upstream.HttpDataSource;
import com.google.android.gms.analytics.Tracker;
import com.longtailvideo.jwplayer.events.ErrorEvent;

import javax.inject.Inject;

public class LivePlayerUiController extends AbstractPlayerUiController {

    /**
     * Set only by playMedia and notifyPlayingMedia, whose cast throws ClassCastException for
     * anything but a LiveShow. isCompatible accepts exactly the media this cast allows.
     */
    private LiveShow mCurrentLiveShow;

    @Inject Tracker mTracker;

    @Override public void init(PlayerFragment.ViewHolder viewHolder) {
        super.init(viewHolder);

        displayPlayer();
        mViewHolder.playerControlsView.setPlayerType(PlayerControlsSet.LIVE);
        // mTracker and the inherited Picasso field are set only from this point on, so super.init
        // and displayPlayer run before them.
        DaggerLivePlayerComponent.builder()
                .applicationComponent(Application.getApplicationComponent())
                .build()
                .inject(this);

        mViewHolder.seekBar.setDisplayPointer(false);
        mViewHolder.miniPlayerView.setLiveAvailable(true);
        mViewHolder.playerControlsView.setPlayerControlsListener(mLivePlayerControlsView);
        mViewHolder.miniPlayerView.setMiniPlayerListener(mMiniPlayerListener);
        mViewHolder.fullscreen.setVisibility(View.VISIBLE);
        set_16_9_PlayerRatio();
    }

    @Override public void onStart() {
    }

    @Override public void onStop() {
    }

    /**
     * On opening, this sends a screen hit carrying the show title. Otherwise it sends a player
     * MINIMIZE event with an empty label and value 1. Nothing is sent while no show is set.
     */
    @Override public void tagScreen(boolean isOpening) {
        if(mCurrentLiveShow != null){
            if(isOpening){
                AnalyticsHelper.sendHit(mTracker, AnalyticsHelper.Screen.LIVE_DETAIL_VIDEO.setVar(mCurrentLiveShow.getTitle()));
            }else{
                AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.PLAYER, AnalyticsHelper.Action.MINIMIZE, "", 1L);
            }
        }
    }

    @Override public FullscreenPlayerMedia createFullScreenPlayerMedia() {
        return new FullscreenPlayerMedia(getPlayingMedia(), -1L);
    }

    @Override public void playMedia(PlayerMedia playerMedia) {
        mCurrentLiveShow = (LiveShow) playerMedia;
        updatePlayerMetadata(mCurrentLiveShow);
        loadMedia(mCurrentLiveShow);
        tagPlayStopEvent(true);

        // Start playback after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                playOrResume();
            }
        }, 100L);
    }

    @Override public void notifyPlayingMedia(PlayerMedia playerMedia) {
        mCurrentLiveShow = (LiveShow) playerMedia;
        updatePlayerMetadata(mCurrentLiveShow);
    }

    @Override public void loadMediaFromArticle(Article article) {
        /* Not supported */
    }

    @Override public boolean isCompatible(PlayerMedia playerMedia) {
        return playerMedia instanceof LiveShow;
    }

    @Override protected void onAdEnded() {
        super.onAdEnded();
        mViewHolder.fullscreen.setVisibility(View.VISIBLE);
    }

    /**
     * Only an error whose message contains the text "HttpDataSourceException" stops the player
     * service. Any other error, or a null event or message, is ignored here.
     */
    @Override protected void onPlayerError(ErrorEvent errorEvent) {
        if (errorEvent != null) {
            if ((errorEvent.getMessage() != null) && (errorEvent.getMessage()
                    .contains(HttpDataSource.HttpDataSourceException.class.getSimpleName()))) {
                mPlayerService.stop();
            }
        }
    }

    /**
     * Live playback always asks for the screen to stay on.
     */
    @Override public boolean shouldKeepScreenOn() {
        return true;
    }

    /**
     * Sends a LIVE-category event, PLAY when true and STOP when false, with the show title as
     * label and value 1.
     */
    private void tagPlayStopEvent(boolean isPLay) {
        if (mCurrentLiveShow != null) {
            AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.LIVE, isPLay ? AnalyticsHelper.Action.PLAY : AnalyticsHelper.Action.STOP, mCurrentLiveShow.getTitle(), 1L);
        }
    }

    /**
     * Play and stop on the mini player behave like onPlay and onStop on the control bar: each tags
     * the event first, then acts. Pause does nothing.
     */
    private MiniPlayerView.MiniPlayerListener mMiniPlayerListener =
            new MiniPlayerView.MiniPlayerListener() {
                @Override public void onPlayClicked() {
                tagPlayStopEvent(true);
                playOrResume();
              }

                @Override public void onPauseClicked() {
              }

                @Override public void onStopClicked() {
                tagPlayStopEvent(false);
                stop();
              }
            };

    private PlayerControlsListener.Live mLivePlayerControlsView = new PlayerControlsListener.Live() {
        @Override public void onWrite() {

        }

        @Override public void onCamera() {

        }

        // The radio and alarm actions need only the anchor view's context, so they work even
        // before a show is set.
        @Override public void onRadio(View anchorView) {
            ModalActivity.startActivity(anchorView.getContext(), new MenuItem(WebRadioFragment.class, true));
        }

        @Override public void onAlarmCreation(View anchorView) {
            AlarmCreateActivity.startActivity(anchorView.getContext(), AlarmCreateActivity.PreSelectedRingtone.PREMIUM_RADIO);
        }

        @Override public void onPlay() {
            tagPlayStopEvent(true);
            playOrResume();
        }

        @Override public void onStop() {
            tagPlayStopEvent(false);
            stop();
        }

        @Override public void onShare() {
            if (mCurrentLiveShow == null) {
                return;
            }
            // The share event is sent before the share sheet opens, and both use the current
            // show's title, id and share URL.
            AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.SOCIAL, AnalyticsHelper.Action.SHARE, AnalyticsHelper.Label.SHARE.setVar(AnalyticsHelper.Type.LIVE.getType()), 1L, AnalyticsHelper.Type.LIVE.getType(), "", mCurrentLiveShow.getTitle(), mCurrentLiveShow.getId());
            ShareHelper.shareUrl(mViewHolder.playerControlsView.getContext(), mCurrentLiveShow.getShareUrl());
        }

        @Override public void onMoreSongs(View anchorView) {
            if (mCurrentLiveShow != null) {
                LastSongsPlayedActivity.startActivity(anchorView.getContext(), mCurrentLiveShow.getChannelKey());
            }
        }

        @Override public void onMore(View anchorView) {

        }

        // While mVideoBehaviourManager is null, the click is dropped.
        @Override public void onDisableVideo() {
            if (mVideoBehaviourManager != null) {
                mVideoBehaviourManager.onDisableVideoClick();
            }
        }

        @Override public PlayerControlsSet getAssociatedPlayerControlSet() {
            return PlayerControlsSet.LIVE;
        }
    };

    @Override public PlayerMedia getPlayingMedia() {
        return mCurrentLiveShow;
    }
}
