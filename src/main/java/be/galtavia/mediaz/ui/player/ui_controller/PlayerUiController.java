/*
 * Contract for the player screen controllers; PlayerUiControllerProvider returns one of four
 * implementations depending on the controls set or the media type. It mirrors the host's lifecycle
 * through onStart, onResume, onPause, onStop and onDestroy, and forwards touch events and popup
 * handling. It also covers media work: checking compatibility with a PlayerMedia, playing or
 * loading media (including from an Article), seeking, and building a FullscreenPlayerMedia.
 * Collaborators such as the PlayerService and the two behaviour managers are handed in through
 * setters.
 */
package be.galtavia.mediaz.ui.player.ui_controller;

import android.view.MotionEvent;

import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.FullscreenPlayerMedia;
import be.galtavia.mediaz.model.PlayerMedia;
import be.galtavia.mediaz.service.player.PlayerService;
import be.galtavia.mediaz.ui.player.MixtapeDownloadBehaviourManager;
import be.galtavia.mediaz.ui.player.PlayerFragment;
import be.galtavia.mediaz.ui.player.VideoBehaviourManager;

public interface PlayerUiController {

    boolean isControlPopupOpen();

    void init(PlayerFragment.ViewHolder viewHolder);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    boolean dispatchTouchEvent(MotionEvent ev);

    void dismissPopupWindow();

    void tagScreen(boolean onOrientationChanged);

    boolean isCompatible(PlayerMedia pm);

    PlayerMedia getPlayingMedia();

    boolean shouldKeepScreenOn();

    void playMedia(PlayerMedia playerMedia);

    FullscreenPlayerMedia createFullScreenPlayerMedia();

    void loadDefaultMedia(boolean shouldAutoPlay);

    void releaseSeekbarController();

    void clear();

    void setPlayerService(PlayerService playerService);

    void setSeekTime(long seekTime);

    void loadMediaFromArticle(Article message);

    void setVideoBehaviourManager(VideoBehaviourManager videoBehaviourManager);

    void setMixtapeDownloadBehaviourManager(MixtapeDownloadBehaviourManager mixtapeDownloadBehaviourManager);

    void notifyPlayingMedia(PlayerMedia playingMedia);
}
