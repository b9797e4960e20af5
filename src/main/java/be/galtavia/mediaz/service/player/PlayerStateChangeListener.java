/*
 * Callback contract for player state and ad events, each carrying the PlayerMedia it concerns.
 * PlayerService only forwards add and remove calls to its controller.
 */
package be.galtavia.mediaz.service.player;

import be.galtavia.mediaz.model.PlayerMedia;

import com.longtailvideo.jwplayer.events.AdCompleteEvent;
import com.longtailvideo.jwplayer.events.AdPauseEvent;
import com.longtailvideo.jwplayer.events.AdPlayEvent;
import com.longtailvideo.jwplayer.events.AdTimeEvent;
import com.longtailvideo.jwplayer.events.ErrorEvent;

public interface PlayerStateChangeListener
{
  void onPlay(PlayerMedia playerMedia);

  void onPause(PlayerMedia playerMedia);

  void onBuffer(PlayerMedia playerMedia);

  void onIdle(PlayerMedia playerMedia);

  void onError(PlayerMedia playerMedia, ErrorEvent errorEvent);

  void onAdComplete(PlayerMedia playerMedia, AdCompleteEvent event);
  /**
   * Unlike the other ad callbacks, ad errors arrive as a code and a message string rather than an
   * event object.
   */
  void onAdError(PlayerMedia playerMedia, String messageCode, String message);
  void onAdPause(PlayerMedia playerMedia, AdPauseEvent adPauseEvent);
  void onAdPlay(PlayerMedia playerMedia, AdPlayEvent adPlayEvent);
  void onAdTime(PlayerMedia playerMedia, AdTimeEvent adTimeEvent);
}
