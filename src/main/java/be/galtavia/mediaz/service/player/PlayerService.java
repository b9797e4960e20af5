/*
 * Android bound service that owns the active media player. A client binds, gets the service
 * through PlayerServiceBinder, passes a JWPlayerView to setActivePlayer, and then drives playback
 * through the service. setActivePlayer pairs a PlayerController with a MediaSessionManager: play,
 * pause, stop, mute and listeners go to the controller, while position, metadata and media-button
 * intents go to the session. Audio focus is requested before playback, and losing it pauses or
 * stops playback. A connectivity receiver registered in onCreate warns the user when online
 * playback moves onto a mobile network.
 */
package be.galtavia.mediaz.service.player;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.media.session.MediaButtonReceiver;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.SimpleNotificationHelper;
import be.galtavia.mediaz.model.PlayerMedia;
import be.galtavia.mediaz.model.enums.NetworkState;
import be.galtavia.mediaz.model.interfaces.PlayerMetadataProvider;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.root.UserSettingsContainer;
import be.galtavia.mediaz.ui.base.BaseActivity;
import be.galtavia.mediaz.ui.base.ConnectivityChangeBroadcastReceiver;
import be.galtavia.mediaz.ui.base.OnConnectivityChangeListener;
import be.galtavia.mediaz.util.GemiusUtil;

import com.longtailvideo.jwplayer.JWPlayerView;

import javax.inject.Inject;

public class PlayerService extends Service implements OnConnectivityChangeListener
{
  private PlayerServiceBinder              mBinder;
  private PlayerController                 mPlayerController;
  private PlayerMetadataProvider           mPlayerMetadataProvider;
  /**
   * Only stored and returned by its accessors; nothing in this class acts on it.
   */
  private boolean                          mAlarmWasLaunched;
  private AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener;
  private AudioManager audioManager;

  @Inject
  UserSettingsContainer mUserSettings;
  @Inject
  GemiusUtil            mGemiusUtil;

  private ConnectivityChangeBroadcastReceiver mConnectivityChangeBroadcastReceiver;

  /**
   * Stays null until setActivePlayer runs, and several methods treat null as "no player attached".
   * The controller is assigned first, so a non-null session means the controller is non-null too.
   */
  private MediaSessionManager mMediaSessionManager;




  public PlayerService()
  {
    mBinder = new PlayerServiceBinder();
    // The listener is built once so the same instance goes to requestAudioFocus and
    // abandonAudioFocus, which matches listeners by identity.
    onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener()
    {
      @Override
      public void onAudioFocusChange(int focusChange)
      {
        // Focus changes are ignored while nothing is playing or buffering, and focus gains are
        // never acted on.
        if(isPlaying())
        {
          switch (focusChange)
          {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS:
              // Media whose isPausable() is false is stopped rather than paused.
              if (getPlayingMedia().isPausable())
              {
                pause();
              } else {
                stop();
              }
              break;
          }
        }
      }
    };
  }

  @Override public void onCreate()
  {
    super.onCreate();

    // Injection runs before the receiver is registered so mUserSettings is set when
    // onConnectivityChange first fires.
    DaggerPlayerServiceComponent.builder()                               //
        .applicationComponent(Application.getApplicationComponent()) //
        .build() //
        .inject(this);

    startWatchingConnectionState();

    audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId)
  {
    // Media-button intents are dropped until setActivePlayer has created a session.
    if (mMediaSessionManager != null) {
      MediaButtonReceiver.handleIntent(mMediaSessionManager.getMediaSession(), intent);
    }
    return super.onStartCommand(intent, flags, startId);
  }

  @Nullable @Override public IBinder onBind(Intent intent)
  {
    return mBinder;
  }

  @Override public boolean onUnbind(Intent intent)
  {
    // When the last client unbinds, the session is released and the service stops itself.
    // Returning false means onRebind is not called for later binds.
    if (mMediaSessionManager != null) mMediaSessionManager.release();
    stopSelf();

    return false;
  }

  @Override public void onDestroy()
  {
    stopWatchingConnectionState();
    if (mMediaSessionManager != null) mMediaSessionManager.release();
    audioManager.abandonAudioFocus(onAudioFocusChangeListener);
  }

  public class PlayerServiceBinder extends Binder
  {
    public PlayerService getService()
    {
      return PlayerService.this;
    }
  }

  public void setActivePlayer(JWPlayerView jwPlayerView)
  {
    // The previous session is released before it is replaced, so only the newest view keeps a live
    // session.
    if (mMediaSessionManager != null) mMediaSessionManager.release();
    mPlayerController       = new PlayerController(jwPlayerView);
    mMediaSessionManager    = new MediaSessionManager(PlayerService.this, jwPlayerView, mPlayerController);
  }

  public void updatePlayerMedia(PlayerMedia playerMedia)
  {
    mMediaSessionManager.updateSessionMetadata(playerMedia);
  }

  public PlayerMedia getPlayingMedia()
  {
    return mPlayerController.getCurrentMedia();
  }

  public boolean isPlaying()
  {
    // Buffering counts as playing, so focus loss during buffering still pauses or stops playback.
    return (mMediaSessionManager != null) && (mPlayerController.isBufferingMedia() || mPlayerController.isPlayingMedia());
  }

  public boolean isPLayingOnline()
  {
    // Buffering always counts as online, even for local media. Playing counts only for non-local
    // media, so a local file that is playing gives false.
    return (mMediaSessionManager != null) && (mPlayerController.isBufferingMedia()
                                              || (mPlayerController.isPlayingMedia() && mPlayerController.getCurrentMedia() != null && !mPlayerController.getCurrentMedia().isLocalMedia()));
  }

  public void addPlayerStateChangeListener(PlayerStateChangeListener playerStateChangeListener)
  {
    mPlayerController.addPlayerStateChangeListener(playerStateChangeListener);
  }

  public void removePlayerStateChangeListener(PlayerStateChangeListener playerStateChangeListener)
  {
    mPlayerController.removePlayerStateChangeListener(playerStateChangeListener);
  }

  @Override public void onConnectivityChange(NetworkState lastNetworkState, NetworkState currentNetworkState)
  {
    // The alert needs all three: the setting is on, the new network is MOBILE, and online playback
    // is in progress.
    if (mUserSettings.isConnectivityAlertEnabled() && currentNetworkState == NetworkState.MOBILE
        && isPLayingOnline())
    {
      // In the foreground, a broadcast with this action lets the UI react; in the background, a
      // notification is shown instead.
      if (BaseActivity.isAppInForeground())
      {
        Intent intent     = new Intent("ConnectivityChangeBroadcastReceiver");
        sendBroadcast(intent);
      }
      else
      {
        SimpleNotificationHelper.displayNotification(this, getString(R.string.connectivity_mobile_warning_title),
            getString(R.string.connectivity_mobile_warning_message));
      }
    }
  }

  public boolean isAlarmWasLaunched()
  {
    return mAlarmWasLaunched;
  }

  public void setAlarmWasLaunched(boolean alarmWasLaunched)
  {
    mAlarmWasLaunched = alarmWasLaunched;
  }

  public void startWatchingConnectionState()
  {
    mConnectivityChangeBroadcastReceiver = new ConnectivityChangeBroadcastReceiver(this, this);

    registerReceiver(mConnectivityChangeBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
  }

  public void stopWatchingConnectionState()
  {
    // unregisterReceiver throws IllegalArgumentException if the receiver is not registered, so
    // each start needs exactly one stop.
    unregisterReceiver(mConnectivityChangeBroadcastReceiver);
  }

  public void loadMedia(PlayerMedia playerMedia)
  {
    loadMedia(playerMedia, true);
  }

  public void loadMedia(PlayerMedia playerMedia, boolean includeVastAd)
  {
    // Statistics events are sent before the media loads. Like most control methods here, this
    // throws NullPointerException if setActivePlayer has not been called.
    mGemiusUtil.sendEvent(playerMedia.getGemiusStat(), playerMedia.getTitle());
    mGemiusUtil.sendPlayerEvent(playerMedia);
    updatePlayerMedia(playerMedia);
    mPlayerController.loadMedia(playerMedia, includeVastAd);
  }

  public PlayerMetadataProvider getPlayerMetadataProvider()
  {
    return mPlayerMetadataProvider;
  }

  public void setPlayerMetadataProvider(PlayerMetadataProvider playerMetadataProvider)
  {
    mPlayerMetadataProvider = playerMetadataProvider;
  }

  public void clearPlayerMetadataProvider()
  {
    mPlayerMetadataProvider = null;
  }

  public long getPlayerPosition()
  {
    // -1 stands for "no player attached".
    return (mMediaSessionManager != null) ?  mMediaSessionManager.getPosition() : -1;
  }

  public void setPlayerPosition(long position)
  {
    if (mMediaSessionManager != null) {
      mMediaSessionManager.setPosition(position);
    }
  }

  public void playOrResume()
  {
    int result = audioManager.requestAudioFocus(onAudioFocusChangeListener,
                                                AudioManager.STREAM_MUSIC,
                                                AudioManager.AUDIOFOCUS_GAIN);
    // If focus is denied, playback does not start and the caller gets no signal.
    if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
      mPlayerController.playOrResume();
    }
  }

  public void seekTo(long position)
  {
    // Unlike setPlayerPosition, this has no null check, so calling it before setActivePlayer
    // throws.
    mMediaSessionManager.setPosition(position);
  }

  public void pause()
  {
    mPlayerController.pause();
  }

  public void stop()
  {
    mPlayerController.stop();
  }

  public void mute()
  {
    mPlayerController.mute();
  }

  public void unMute()
  {
    mPlayerController.unMute();
  }
}
