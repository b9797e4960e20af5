/*
 * Drives the player UI for web radio channels and acts as the presenter's view. init wires the
 * view holder, injects the presenter, tracker and GemiusUtil through the Dagger component and
 * installs the control and mini-player listeners; onStart then attaches itself to the presenter,
 * and onStop or clear cancel the presenter's subscriptions. Playback starts through
 * loadDefaultMedia, which lets the presenter load channels and call back updateWebRadios, or
 * through playMedia and switchRadio; updateWebRadios, switchRadio and notifyPlayingMedia start
 * track polling, whose results return in updateTrackInfo. mCurrentChannel is the state most
 * methods share, feeding analytics labels, alarm and song-history screens, live checks and
 * back/forward navigation.
 */
package be.galtavia.mediaz.ui.player.webradio;

import android.view.View;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.AnalyticsHelper;
import be.galtavia.mediaz.manager.WebRadioManager;
import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.Channel;
import be.galtavia.mediaz.model.FullscreenPlayerMedia;
import be.galtavia.mediaz.model.LiveShow;
import be.galtavia.mediaz.model.MenuItem;
import be.galtavia.mediaz.model.PlayerMedia;
import be.galtavia.mediaz.model.TrackInfo;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.ui.alarm_creation.AlarmCreateActivity;
import be.galtavia.mediaz.ui.base.ModalActivity;
import be.galtavia.mediaz.ui.last_songs_played.LastSongsPlayedActivity;
import be.galtavia.mediaz.ui.player.PlayerActionState;
import be.galtavia.mediaz.ui.player.PlayerFragment;
import be.galtavia.mediaz.ui.player.seekbar_controller.SeekbarController;
import be.galtavia.mediaz.ui.player.ui_controller.AbstractPlayerUiController;
import be.galtavia.mediaz.ui.player.widgets.MiniPlayerView;
import be.galtavia.mediaz.ui.player.widgets.controls.PlayerControl;
import be.galtavia.mediaz.ui.player.widgets.controls.PlayerControlsListener;
import be.galtavia.mediaz.ui.player.widgets.controls.PlayerControlsSet;
import be.galtavia.mediaz.ui.player.widgets.controls.PopupControl;
import be.galtavia.mediaz.ui.web_radio.WebRadioFragment;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WebRadioPlayerUiController extends AbstractPlayerUiController implements WebRadioPlayerMVP.View {

    /**
     * The injected fields stay null until init runs the component's inject.
     */
    @Inject
    WebRadioPlayerMVP.Presenter mPresenter;

    @Inject
    Tracker mTracker;

    @Inject
    GemiusUtil mGemiusUtil;


    /**
     * Channel whose controls, analytics and navigation are current; null until a media is played,
     * a radio is switched to or the channel list loads.
     */
    private Channel mCurrentChannel;
    /**
     * Last live show reported by the presenter, or null; onVideo only acts when it is set.
     */
    private LiveShow mCurrentLiveShow;

    @Override
    public void init(PlayerFragment.ViewHolder viewHolder) {
        super.init(viewHolder);
        displayPlayerImage();
        mViewHolder.playerControlsView.setPlayerType(PlayerControlsSet.WEB_RADIO);
        // Injection happens here rather than in a constructor, so mPresenter, mTracker and
        // mGemiusUtil can only be used after init.
        DaggerWebRadioPlayerComponent.builder()
                .applicationComponent(Application.getApplicationComponent())
                .build()
                .inject(this);
        enableBackAndForwardButtons(true);
        mViewHolder.seekBar.setDisplayPointer(false);
        // Live stays off until the presenter's live check reports a show for a premium channel.
        mViewHolder.miniPlayerView.setLiveAvailable(false);
        mViewHolder.playerControlsView.setPlayerControlsListener(mWebRadioPlayerControlsListener);
        mViewHolder.miniPlayerView.setMiniPlayerListener(mMiniPlayerListener);
        mViewHolder.playerControlsView.displayVideoIcon(false);
        setMatchParentPlayerRatio();
    }

    @Override
    public void onStart() {
        // Attaches this view before anything else so presenter callbacks have a target. A metadata
        // provider left on the player service is applied once and then cleared, so it is not
        // applied again on the next start.
        mPresenter.setView(this);
        if (mPlayerService != null && mPlayerService.getPlayerMetadataProvider() != null) {
            updatePlayerMetadata(mPlayerService.getPlayerMetadataProvider());
            mPlayerService.clearPlayerMetadataProvider();
        }
    }

    @Override
    public void onStop() {
        mPresenter.dispose();
    }

    @Override
    public void clear() {
        super.clear();
        mPresenter.dispose();
    }

    @Override
    public void tagScreen(boolean isOpening) {
        // Nothing is sent until a channel is known, since the minimize event uses its title as
        // label.
        if (mCurrentChannel != null) {
            if (isOpening) {
                AnalyticsHelper.sendHit(mTracker, AnalyticsHelper.Screen.MEDIA_DETAIL_MIXTAPE);
            } else {
                AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.PLAYER, AnalyticsHelper.Action.MINIMIZE, mCurrentChannel.getTitle(), 1L);
            }
        }
    }

    @Override
    public FullscreenPlayerMedia createFullScreenPlayerMedia() {
        return new FullscreenPlayerMedia(getPlayingMedia(), -1L);
    }

    @Override
    public void playMedia(PlayerMedia media) {
        // manageCurrentChannel runs first so the channel is stored before the play event below is
        // tagged with its title.
        manageCurrentChannel(media);
        loadMedia(media);
        tagPlayStopEvent(true);
        playOrResume();
    }

    private void enableBackAndForwardButtons(boolean enable){
        mViewHolder.playerControlsView.setControlEnabled(PlayerControl.BACK, enable);
        mViewHolder.playerControlsView.setControlEnabled(PlayerControl.FORWARD, enable);
    }

    @Override
    public void notifyPlayingMedia(PlayerMedia media) {
        // Like playMedia this assumes the media is a Channel, then restarts polling for it.
        manageCurrentChannel(media);
        mPresenter.startTrackInfoPolling(mCurrentChannel);
    }

    @Override
    public void loadMediaFromArticle(Article article) {
        return;
    }

    @Override
    public boolean isCompatible(PlayerMedia playerMedia) {
        // Matches the cast in manageCurrentChannel, which throws ClassCastException for any other
        // media.
        return playerMedia instanceof Channel;
    }

    /**
     * Mini-player actions mirror the full controls: play tags a play event and resumes, stop tags
     * a stop event and stops.
     */
    private MiniPlayerView.MiniPlayerListener mMiniPlayerListener =
            new MiniPlayerView.MiniPlayerListener() {

                @Override
                public void onPlayClicked() {
                    tagPlayStopEvent(true);
                    playOrResume();
                }

                @Override
                public void onPauseClicked() {
                }

                @Override
                public void onStopClicked() {
                    tagPlayStopEvent(false);
                    stop();
                }
            };

    @Override
    protected void onAdEnded() {
        super.onAdEnded();
        // Reapplies the match-parent ratio that init set, after the parent's ad handling.
        setMatchParentPlayerRatio();
    }

    private void tagPlayStopEvent(boolean isPlay) {
        // Events go under the live category with the channel title as label and 1 as value;
        // without a current channel nothing is sent.
        if (mCurrentChannel != null) {
            AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.LIVE,
                    isPlay ? AnalyticsHelper.Action.PLAY : AnalyticsHelper.Action.STOP,
                    mCurrentChannel.getTitle(), 1L);
        }
    }

    private void manageCurrentChannel(PlayerMedia media) {
        // A non-Channel media throws ClassCastException here. The video icon is hidden for every
        // new channel; for premium channels the presenter's live check may show it again, while
        // other channels have live turned off at once.
        mCurrentChannel = (Channel)media;
        mViewHolder.playerControlsView.displayVideoIcon(false);
        if (mCurrentChannel.isPremiumChannel()) {
            mPresenter.checkLiveAvailability();
        } else {
            mViewHolder.miniPlayerView.setLiveAvailable(false);
        }
    }

    /**
     * Listener for the full player controls; it reads mCurrentChannel at click time, so the alarm
     * and song-history actions do nothing until a channel is set.
     */
    private PlayerControlsListener.WebRadio mWebRadioPlayerControlsListener = new PlayerControlsListener.WebRadio() {

        @Override
        public void onRadio(View view) {
            ModalActivity.startActivity(view.getContext(), new MenuItem(WebRadioFragment.class, true));
        }

        @Override
        public void onPlay() {
            tagPlayStopEvent(true);
            playOrResume();
        }

        @Override
        public void onAlarmCreation(View view) {
            if (mCurrentChannel != null) {
                AlarmCreateActivity.startActivity(view.getContext(), AlarmCreateActivity.PreSelectedRingtone.WEB_RADIO, mCurrentChannel);
            }
        }

        @Override
        public void onMore(View view) {
            // Opens the share, cast and favourites entries from mOnMorePopupControls.
            displayPopupWindow(view, mOnMorePopupControls);
        }

        @Override
        public void onStop() {
            tagPlayStopEvent(false);
            stop();
        }

        @Override
        public PlayerControlsSet getAssociatedPlayerControlSet() {
            return PlayerControlsSet.WEB_RADIO;
        }

        @Override
        public void onMoreSongs(View view) {
            if (mCurrentChannel != null) {
                LastSongsPlayedActivity.startActivity(view.getContext(), mCurrentChannel);
            }
        }

        @Override
        public void onVideo() {
            // Video is enabled only when a video behaviour manager exists and the presenter has
            // reported a live show.
            if (mVideoBehaviourManager != null && mCurrentLiveShow != null) {
                mVideoBehaviourManager.onEnableVideoClick(mCurrentLiveShow);
            }
        }

        @Override
        public void back() {
            // A null result means the list is not loaded or the channel is not in it, and the
            // current radio keeps playing.
            be.galtavia.mediaz.model.WebRadio webRadio =  mPresenter.backPressed(mCurrentChannel);
            if (webRadio != null) {
                switchRadio(webRadio);
            }
        }

        @Override
        public void forward() {
            be.galtavia.mediaz.model.WebRadio webRadio = mPresenter.forwardPressed(mCurrentChannel);
            if (webRadio != null) {
                switchRadio(webRadio);
            }
        }

        // Loads and plays through the player service directly. Unlike playMedia, it does not run
        // manageCurrentChannel or tagPlayStopEvent. Track polling moves to the new channel.
        public void switchRadio(be.galtavia.mediaz.model.WebRadio webRadio) {
                mCurrentChannel = webRadio.getChannel();
                // Stored in WebRadioManager too, so the shared state names the same channel as
                // this controller.
                WebRadioManager.getInstance().setCurrentPlayingChannel(mCurrentChannel);
                mPlayerService.loadMedia(webRadio.getChannel());
                // Track metadata shows at once when the radio already carries a current track,
                // instead of waiting for the first poll.
                if (webRadio.getCurrentTrack() != null) updatePlayerMetadata(webRadio.getCurrentTrack());
                mPlayerService.playOrResume();
                mPresenter.startTrackInfoPolling(mCurrentChannel);
        }
    };

    /**
     * ArrayList subclass filled by an instance initializer, in display order share, cast, add to
     * favourites. Names are read from the player wrapper's context each time getName runs, so they
     * depend on the view holder set in init.
     */
    private List<PopupControl> mOnMorePopupControls = new ArrayList<PopupControl>() {
        {
            add(new PopupControl() {
                @Override
                public String getName() {
                    return mViewHolder.playerWrapper.getContext().getString(R.string.common_share);
                }

                @Override
                public void invoke() {
                    mPresenter.share();
                    dismissPopupWindow();
                }
            });

            add(new PopupControl() {
                @Override
                public String getName() {
                    mPresenter.castOnChromeCast();
                    return mViewHolder.playerWrapper.getContext().getString(R.string.player_stream_chromecast);
                }

                @Override
                public void invoke() {
                    dismissPopupWindow();
                }
            });

            add(new PopupControl() {
                @Override
                public String getName() {
                    mPresenter.addToFavorites();
                    return mViewHolder.playerWrapper.getContext().getString(R.string.webradios_add_to_favorites);
                }

                @Override
                public void invoke() {
                    dismissPopupWindow();
                }
            });
        }
    };

    @Override
    public PlayerMedia getPlayingMedia() {
        return mCurrentChannel;
    }

    @Override
    public void loadDefaultMedia(boolean autoPlay) {
        // Channels load asynchronously; playback begins only when the presenter calls
        // updateWebRadios with a non-empty list.
        mPresenter.loadChannels(autoPlay);
        SeekbarController seekbarController = new SeekbarController(mViewHolder.jwPlayerView, mViewHolder.seekBar);
        seekbarController.release();
    }

    @Override
    public void updateWebRadios(List<be.galtavia.mediaz.model.WebRadio> webRadios, final boolean autoPlay) {
        // The first radio becomes current: it is stored here and in WebRadioManager and loaded
        // into the player. With autoPlay false playback is stopped and both controls show the play
        // state; polling starts in either case.
        if (webRadios != null && !webRadios.isEmpty()) {
            manageCurrentChannel(webRadios.get(0).getChannel());
            loadMedia(webRadios.get(0).getChannel());
            mCurrentChannel = webRadios.get(0).getChannel();
            WebRadioManager.getInstance().setCurrentPlayingChannel(webRadios.get(0).getChannel());
            if (autoPlay) {
                playOrResume();
            } else {
                stop();
                mViewHolder.miniPlayerView.setActionState(PlayerActionState.PLAY);
                mViewHolder.playerControlsView.setActionState(PlayerActionState.PLAY);
            }

            mPresenter.startTrackInfoPolling(webRadios.get(0).getChannel());
        }
    }

    @Override
    public void updateTrackInfo(List<TrackInfo> trackInfo) {
        // The first entry is treated as the current track; a null or empty list changes no
        // metadata but still clears a pending provider on the player service.
        if (trackInfo != null && !trackInfo.isEmpty()) {
            updatePlayerMetadata(trackInfo.get(0));
        }
        if (mPlayerService != null && mPlayerService.getPlayerMetadataProvider() != null) {
            mPlayerService.clearPlayerMetadataProvider();
        }
    }

    @Override
    public void setLiveShow(LiveShow liveShow) {
        mCurrentLiveShow = liveShow;
        // A non-null show turns live on only for premium channels and reads mCurrentChannel, so a
        // channel must be set; a null show leaves the mini player's flag as it is.
        if (liveShow != null && mCurrentChannel.isPremiumChannel()) {
            mViewHolder.miniPlayerView.setLiveAvailable(true);
        }
    }

    @Override
    public void displayVideoIcon(boolean display) {
        // Skips the update when there is no view holder, such as before init.
        if (mViewHolder != null) {
            mViewHolder.playerControlsView.displayVideoIcon(display);
        }
    }
}
