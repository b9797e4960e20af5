/*
 * Drives the player screen for mixtapes: it sets up the shared player views for the mixtape
 * control set, plays audio media, and turns taps on the controls and the mini player into playback
 * calls, analytics events and presenter requests. Its presenter and tracker are injected during
 * init. A seekbar controller is created in onStart and released in onStop, so init must run before
 * onStart, and chapter skipping and seeking need onStart to have run. The current mixtape is kept
 * in one field, set by playMedia or notifyPlayingMedia and read by the listeners, while presenter
 * results come back through the MixtapePlayerMVP.View callbacks.
 */
package be.galtavia.mediaz.ui.player.mixtape;

import android.view.View;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.AnalyticsHelper;
import be.galtavia.mediaz.helper.AnalyticsHelper.Action;
import be.galtavia.mediaz.helper.AnalyticsHelper.Category;
import be.galtavia.mediaz.helper.AnalyticsHelper.Label;
import be.galtavia.mediaz.helper.AnalyticsHelper.Screen;
import be.galtavia.mediaz.helper.ShareHelper;
import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.FavoriteMixtape;
import be.galtavia.mediaz.model.FullscreenPlayerMedia;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.model.MenuItem;
import be.galtavia.mediaz.model.PlayerMedia;
import be.galtavia.mediaz.model.interfaces.MixtapePlayerMedia;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.ui.alarm_creation.AlarmCreateActivity;
import be.galtavia.mediaz.ui.base.ModalActivity;
import be.galtavia.mediaz.ui.mixtape_chapters.MixtapeChapterActivity;
import be.galtavia.mediaz.ui.player.PlayerFragment;
import be.galtavia.mediaz.ui.player.seekbar_controller.SeekbarController;
import be.galtavia.mediaz.ui.player.ui_controller.AbstractPlayerUiController;
import be.galtavia.mediaz.ui.player.widgets.MiniPlayerView;
import be.galtavia.mediaz.ui.player.widgets.controls.PlayerControl;
import be.galtavia.mediaz.ui.player.widgets.controls.PlayerControlsListener;
import be.galtavia.mediaz.ui.player.widgets.controls.PlayerControlsSet;
import be.galtavia.mediaz.ui.player.widgets.controls.PopupControl;
import be.galtavia.mediaz.ui.web_radio.WebRadioFragment;

import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class MixtapeUiController extends AbstractPlayerUiController implements MixtapePlayerMVP.View {

    @Inject
    MixtapePlayerMVP.Presenter  mPresenter;
    @Inject
    Tracker                     mTracker;       // Google Analytics

    /**
     * Null until playMedia or notifyPlayingMedia runs; the tag methods and several listeners skip
     * their work while it is null.
     */
    private MixtapePlayerMedia mCurrentMixtapePlayerMedia;
    /**
     * Built anew on each onStart from the player view and seekbar, and released in onStop; it
     * stays null before the first onStart.
     */
    private SeekbarController mSeekbarController;

    ////////////////////////////////////////////////////////////////////////////
    // Overriden (PlayerUiController)

    @Override
    public void init(PlayerFragment.ViewHolder viewHolder) {
        // The base init runs first, before any of the view holder fields below are touched.
        super.init(viewHolder);
        displayPlayer();
        mViewHolder.playerControlsView.setPlayerType(PlayerControlsSet.MIX_TAPE);

        // Injection happens here rather than at construction, so mPresenter and mTracker stay null
        // until init runs; onStart calls mPresenter and therefore depends on this order.
        DaggerMixtapePlayerComponent.builder()
                .applicationComponent(Application.getApplicationComponent())
                .build()
                .inject(this);

        // Enabled by default; playMedia then enables them only when the media has chapters, so a
        // null or empty chapter list disables both.
        enableBackAndForwardButtons(true);
        mViewHolder.seekBar.setDisplayPointer(true);
        mViewHolder.miniPlayerView.setLiveAvailable(false);

        mViewHolder.playerControlsView.setPlayerControlsListener(mMixtapePlayerControlsListener);
        mViewHolder.miniPlayerView.setMiniPlayerListener(mMiniPlayerListener);

        setMatchParentPlayerRatio();
    }

    @Override
    public PlayerMedia getPlayingMedia() {

        return mCurrentMixtapePlayerMedia;
    }

    @Override
    public void tagScreen(boolean isOpening) {
        if (mCurrentMixtapePlayerMedia != null) {
            if (isOpening) {
                AnalyticsHelper.sendHit(mTracker, Screen.LIVE_DETAIL_AUDIO.setVar(mCurrentMixtapePlayerMedia.getTitle()));
            } else {
                AnalyticsHelper.sendEvent(mTracker, Category.PLAYER, Action.MINIMIZE, "", 1L);
            }
        }
    }

    // / Helper pour raccrocher l'objet FullscreenPlayerMedia à partir de la position du player
    @Override
    public FullscreenPlayerMedia createFullScreenPlayerMedia() {
        // Pairs the playing media with the JW Player's current position, so the fullscreen player
        // can resume from the same point.
        return new FullscreenPlayerMedia(getPlayingMedia(), mViewHolder.jwPlayerView.getPosition());
    }

    @Override
    public void playMedia(PlayerMedia media) {
        // The cast throws ClassCastException for any media that is not a MixtapePlayerMedia.
        mCurrentMixtapePlayerMedia = (MixtapePlayerMedia) media;
        updatePlayerMetadata(mCurrentMixtapePlayerMedia);
        loadMedia(media);
        // Enables or disables chapters back/forward buttons
        enableBackAndForwardButtons(mCurrentMixtapePlayerMedia.getChapters() != null && !mCurrentMixtapePlayerMedia.getChapters().isEmpty());
        // Tagged before playback starts, so every playMedia call sends both a PLAY event and a
        // WATCH event.
        tagPlayPauseEvent(true);
        playOrResume();
    }

    private void enableBackAndForwardButtons(boolean enabled){
        mViewHolder.playerControlsView.setControlEnabled(PlayerControl.BACK, enabled);
        mViewHolder.playerControlsView.setControlEnabled(PlayerControl.FORWARD, enabled);
    }

    @Override
    public void notifyPlayingMedia(PlayerMedia media) {
        // Unlike playMedia, this only records the media and refreshes the metadata, with no load
        // and no playback.
        mCurrentMixtapePlayerMedia = (MixtapePlayerMedia) media;
        updatePlayerMetadata(mCurrentMixtapePlayerMedia);

    }

    @Override
    public void loadMediaFromArticle(Article article) {
        mPresenter.loadArticleDetail(article);
    }

    @Override
    public boolean isCompatible(PlayerMedia playerMedia) {

        // Accepts only MediaOnDemand of type AUDIO; video on-demand media and every other
        // PlayerMedia type return false.
        return (playerMedia instanceof MediaOnDemand) && (((MediaOnDemand) playerMedia).getType() == MediaOnDemand.Type.AUDIO);
    }

    @Override
    protected void onAdEnded() {

        super.onAdEnded();
        // The match-parent player ratio is applied again once an ad finishes.
        setMatchParentPlayerRatio();
    }

    ////////////////////////////////////////////////////////////////////////////
    // Utls.

    private void tagPlayPauseEvent(boolean isPlay) {
        // Sends nothing when no media is set; the category label is passed only with the PLAY or
        // PAUSE event.
        if (mCurrentMixtapePlayerMedia != null) {
            AnalyticsHelper.sendEvent(mTracker, Category.MEDIA,
                    isPlay ? Action.PLAY : Action.PAUSE,
                    mCurrentMixtapePlayerMedia.getTitle(),
                    1L,
                    mCurrentMixtapePlayerMedia.getCategoryLabel(),
                    mCurrentMixtapePlayerMedia.getProgramLabel(),
                    mCurrentMixtapePlayerMedia.getTitle(),
                    mCurrentMixtapePlayerMedia.getId());
            // A start of playback also counts as a WATCH event, with an empty category label.
            if (isPlay) {
                AnalyticsHelper.sendEvent(mTracker, Category.MEDIA, Action.WATCH, mCurrentMixtapePlayerMedia.getTitle(),
                        1L, "", mCurrentMixtapePlayerMedia.getProgramLabel(),
                        mCurrentMixtapePlayerMedia.getTitle(), mCurrentMixtapePlayerMedia.getId());
            }
        }
    }

    @Override
    public void onStart() {

        mPresenter.setView(this);

        // Each start creates a fresh controller bound to the current player view, seekbar and time
        // labels.
        mSeekbarController = new SeekbarController(mViewHolder.jwPlayerView, mViewHolder.seekBar);
        mSeekbarController.setTimeTextView(mViewHolder.currentTime, mViewHolder.totalTime);
    }

    @Override
    public void onStop() {

        mPresenter.dispose();
        // Releases the controller built in onStart; the presenter is disposed first.
        mSeekbarController.release();
    }

    ////////////////////////////////////////////////////////////////////////////
    // MixtapePlayerMVP.View

    @Override
    public void playMediaArticle(MediaOnDemand mediaOnDemand) {
        playMedia(mediaOnDemand);
    }

    @Override
    public void onError() {
        // Noop
    }

    @Override
    public void seekPlayerTo(long newPositionInMillis) {
        // Needs the controller created in onStart; before the first onStart this call throws a
        // NullPointerException.
        mSeekbarController.seekTo(newPositionInMillis);
    }

    ////////////////////////////////////////////////////////////////////////////
    // Listeners

    private PlayerControlsListener.Mixtape mMixtapePlayerControlsListener
            = new PlayerControlsListener.Mixtape() {

        @Override
        public void onRadio(View view) {
            // Opens the web radio screen as a modal activity, using the tapped view's context.
            ModalActivity.startActivity(view.getContext(), new MenuItem(WebRadioFragment.class, true));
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
        public void onMoreSongs(View view) {
            if (mCurrentMixtapePlayerMedia != null) {
                MixtapeChapterActivity.startActivity(view.getContext(), mCurrentMixtapePlayerMedia);
            }
        }

        @Override
        public void back() {
            if (mCurrentMixtapePlayerMedia == null) {
                return;
            }
            // The analytics event goes out before the presenter is asked to move, so it is sent
            // even when there are no chapters.
            AnalyticsHelper.sendEvent(mTracker, Category.MEDIA, Action.REWIND, mCurrentMixtapePlayerMedia.getTitle(),
                    1L, "", mCurrentMixtapePlayerMedia.getProgramLabel(), mCurrentMixtapePlayerMedia.getTitle(),
                    mCurrentMixtapePlayerMedia.getId());
            // Hands the chapter list and the current seekbar position to the presenter; reading
            // the position needs the controller from onStart.
            mPresenter.manageBackPressed(mCurrentMixtapePlayerMedia.getChapters(),
                    mSeekbarController.getPosition());
        }

        @Override
        public void forward() {
            if (mCurrentMixtapePlayerMedia == null) {
                return;
            }
            AnalyticsHelper.sendEvent(mTracker, Category.MEDIA, Action.FORWARD, mCurrentMixtapePlayerMedia.getTitle(),
                    1L, "", mCurrentMixtapePlayerMedia.getProgramLabel(), mCurrentMixtapePlayerMedia.getTitle(),
                    mCurrentMixtapePlayerMedia.getId());
            // Mirrors back(), sending FORWARD instead of REWIND.
            mPresenter.manageForwardPressed(mCurrentMixtapePlayerMedia.getChapters(),
                    mSeekbarController.getPosition());
        }

        @Override
        public void onAlarmCreation(View view) {
            if (mCurrentMixtapePlayerMedia != null) {
                AlarmCreateActivity.startActivity(view.getContext(),
                        AlarmCreateActivity.PreSelectedRingtone.MIX_TAPE,
                        mCurrentMixtapePlayerMedia);
            }
        }

        @Override
        public void onMore(View view) {
            // The local flag doubles as the delete flag: for a local media any download entry is
            // removed from the popup list, and for a remote one it is only looked up. For example,
            // a remote media with a download URL and no entry yet gives false, so the entry is
            // added; a second tap finds it and adds nothing.
            boolean isAlreadyInList = checkIfDownloadButtonAlreadyInList(mCurrentMixtapePlayerMedia.isLocalMedia());

            if (!mCurrentMixtapePlayerMedia.isLocalMedia()
                    && mCurrentMixtapePlayerMedia.getDownloadUrl() != null
                    && !isAlreadyInList) {
                // Appended after Share and Set as alarm, so Download always shows last.
                mOnMorePopupControls.add(new PopupControl() {

                    @Override
                    public String getName() {
                        return mViewHolder.playerWrapper.getContext().getString(R.string.player_download_media);
                    }

                    @Override
                    public void invoke() {
                        // Asks the presenter to record the mixtape; the outcome comes back through
                        // onMixtapeRecorded, onMixtapeRecordingError or onUserNotConnected.
                        mPresenter.recordMixtape(mCurrentMixtapePlayerMedia);
                        dismissPopupWindow();
                    }
                });
            }

            displayPopupWindow(view, mOnMorePopupControls);
        }

        @Override
        public PlayerControlsSet getAssociatedPlayerControlSet() {
            return PlayerControlsSet.MIX_TAPE;
        }
    };

    /**
     * Mirrors the play and pause handling of the full controls, analytics included.
     */
    private MiniPlayerView.MiniPlayerListener mMiniPlayerListener = new MiniPlayerView.MiniPlayerListener() {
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

    @Override
    public void onMixtapeRecorded(FavoriteMixtape favoriteMixtape) {

        // The program label, not the title, is the event label here.
        AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.MEDIA, AnalyticsHelper.Action.DOWNLOAD,
                mCurrentMixtapePlayerMedia.getProgramLabel(), 1L);
        // Copies the recorded file's local id onto the current media object.
        mCurrentMixtapePlayerMedia.setLocalFileId(favoriteMixtape.getLocalFileId());

        // The download behaviour manager is optional; without one, the recording result has no
        // effect on the screen.
        if (mMixtapeDownloadBehaviourManager != null) {

            mMixtapeDownloadBehaviourManager.displayFavoriteScreen();
        }
    }

    @Override
    public void onMixtapeRecordingError() {

        if (mMixtapeDownloadBehaviourManager != null) {

            mMixtapeDownloadBehaviourManager.onMixtapeRecordingError();
        }
    }

    @Override
    public void onUserNotConnected() {

        if (mMixtapeDownloadBehaviourManager != null) {

            mMixtapeDownloadBehaviourManager.onUserNotConnected();
        }
    }

    @Override
    public void releaseSeekbarController() {
        // Null-guarded because it may be called before the first onStart has built a controller.
        if (mSeekbarController != null) {
            mSeekbarController.release();
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    // "More" popup controls

    private List<PopupControl> mOnMorePopupControls = new ArrayList<PopupControl>() {{

        // This instance initializer of an anonymous ArrayList subclass runs at construction,
        // before init provides mViewHolder, which is why each name is looked up inside getName at
        // display time rather than stored.
        add(new PopupControl() {

            @Override
            public String getName() {
                return mViewHolder.playerWrapper.getContext().getString(R.string.common_share);
            }

            @Override
            public void invoke() {
                // Share labels the event with the title and sends an empty value where the play
                // events send the title.
                AnalyticsHelper.sendEvent(mTracker, Category.SOCIAL, Action.SHARE,
                        Label.SHARE.setVar(mCurrentMixtapePlayerMedia.getTitle()), 1L, mCurrentMixtapePlayerMedia.getProgramLabel(),
                        "", mCurrentMixtapePlayerMedia.getTitle(), mCurrentMixtapePlayerMedia.getId());
                ShareHelper.shareUrl(mViewHolder.playerWrapper.getContext(), mCurrentMixtapePlayerMedia.getShareUrl());
                dismissPopupWindow();
            }
        });

        add(new PopupControl() {

            @Override
            public String getName() {
                return mViewHolder.playerWrapper.getContext().getString(R.string.player_set_as_alarm);
            }

            @Override
            public void invoke() {
                // Reuses the listener's alarm handler, passing the player wrapper so it has a view
                // to take a context from.
                mMixtapePlayerControlsListener.onAlarmCreation(mViewHolder.playerWrapper);
            }
        });
    }};

    // Tells whether the download control is already in the popup list, removing it when asked
    private boolean checkIfDownloadButtonAlreadyInList(boolean doDelete) {
        String downloadButtonName = mViewHolder.playerWrapper.getContext().getString(R.string.player_download_media);
        // An explicit iterator is used so that an entry can be removed during the loop without a
        // ConcurrentModificationException.
        Iterator it = mOnMorePopupControls.iterator();

        while (it.hasNext()) {
            PopupControl popupControl = (PopupControl) it.next();
            // Entries are matched by their localized display name, which works because the
            // download entry's getName returns this same string resource.
            if (downloadButtonName.equals(popupControl.getName())) {
                if (doDelete) {
                    it.remove();
                }
                // Stops at the first match, so at most one entry is removed per call.
                return true;
            }
        }
        return false;
    }

}
