/*
 * Shows a media item full-screen in landscape in a JW Player view while the bound PlayerService
 * drives playback, and returns the reached position to the caller. onCreate starts the bind, and
 * onServiceConnected makes this view the service's active player, loads the media and starts it. A
 * state listener is added only when the media has a start time, and it seeks there once, on the
 * first play event. Leaving through back or the player's own full-screen toggle stops the view,
 * sets the result and finishes; onDestroy removes the listener and unbinds.
 */
package be.galtavia.mediaz.ui.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.AnalyticsHelper;
import be.galtavia.mediaz.helper.ScreenHelper;
import be.galtavia.mediaz.model.FullscreenPlayerMedia;
import be.galtavia.mediaz.model.PlayerMedia;
import be.galtavia.mediaz.model.interfaces.PlayerServiceBound;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.service.player.PlayerService;
import be.galtavia.mediaz.service.player.PlayerStateChangeListener;
import be.galtavia.mediaz.ui.base.BaseActivity;

import com.google.android.gms.analytics.Tracker;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.AdCompleteEvent;
import com.longtailvideo.jwplayer.events.AdPauseEvent;
import com.longtailvideo.jwplayer.events.AdPlayEvent;
import com.longtailvideo.jwplayer.events.AdTimeEvent;
import com.longtailvideo.jwplayer.events.ErrorEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

import javax.inject.Inject;

public class FullscreenPlayerActivity extends BaseActivity implements PlayerServiceBound {

    /**
     * Private key for the Parcelable media extra, so callers build the intent through
     * createIntent.
     */
    private static final String EXTRA_PLAYER_MEDIA = "EXTRA_PLAYER_MEDIA";

    /**
     * Result extra holding the player position, written only when the media has a time; absent
     * otherwise.
     */
    public static final String EXTRA_TIME = "EXTRA_TIME";

    /**
     * Result code passed to setResult on every exit, whether or not the result intent carries a
     * time.
     */
    public static final int RESULT_FULL_SCREEN_ACTIVITY = 4444;

    @Inject
    Tracker mTracker;

    private JWPlayerView mJWPlayerView;

    private PlayerService mPlayerService;

    private boolean mIsBound;

    private ServiceConnection mServiceConnection;

    private FullscreenPlayerMedia mFullscreenPlayerMedia;

    /**
     * Makes the start-time seek happen once per activity instance; onCreate resets it to false.
     */
    private boolean mIsSeekDone;

    public static Intent createIntent(Context context, FullscreenPlayerMedia playerMedia) {
        Intent intent = new Intent(context, FullscreenPlayerActivity.class);
        intent.putExtra(EXTRA_PLAYER_MEDIA, playerMedia);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inject via Dagger
        DaggerFullScreenPlayerComponent.builder()
                .applicationComponent(Application.getApplicationComponent())
                .build().inject(this);

        setContentView(R.layout.fullscreen_player_activity);

        ScreenHelper.keepScreenOn(this, true);

        mJWPlayerView = (JWPlayerView) findViewById(R.id.player);
        mJWPlayerView.setFullscreen(true, true);

        mJWPlayerView.addOnFullscreenListener(mOnFullscreenListener);

        mFullscreenPlayerMedia = getIntent().getParcelableExtra(EXTRA_PLAYER_MEDIA);
        mIsSeekDone = false;

        // Binding is asynchronous: mPlayerService stays null until onServiceConnected runs, so
        // nothing here may use it yet.
        doBindPlayerService(new PlayerServiceConnection(mJWPlayerView));
        AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.PLAYER, AnalyticsHelper.Action.FULLSCREEN, "", 1L);
    }

    @Override
    protected void manageRequestedOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onResume() {
        // The view is resumed before the base class resumes.
        mJWPlayerView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Background audio is enabled first, and the view is paused only while actually PLAYING,
        // so a buffering or idle player is left alone.
        mJWPlayerView.setBackgroundAudio(true);
        if (mJWPlayerView.getState() == PlayerState.PLAYING) {
            mJWPlayerView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same exit as the player's full-screen toggle, so the result is set
        // before finishing; the default back behaviour is not called.
        mOnFullscreenListener.onFullscreen(false);
    }

    @Override
    protected void onDestroy() {
        AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.PLAYER, AnalyticsHelper.Action.MINIMIZE, "", 1L);
        // mIsBound is true as soon as the bind was requested, which is why mPlayerService is
        // checked separately.
        if (mIsBound) {
            // The service may not be connected yet
            if (mPlayerService != null) {
                mPlayerService.removePlayerStateChangeListener(mPlayerStateChangeListener);
            }
            doUnbindService();
        }
        mJWPlayerView.onDestroy();
        super.onDestroy();
    }

    private VideoPlayerEvents.OnFullscreenListener mOnFullscreenListener = new VideoPlayerEvents.OnFullscreenListener() {
        @Override
        public void onFullscreen(boolean isFullScreen) {
            if (!isFullScreen) {
                // Stays null when the media has no time, so the caller then receives the result
                // code without data.
                Intent intent = null;
                if (mFullscreenPlayerMedia.hasTime()) {
                    intent = new Intent();
                    // The position is read before stop() is called on the view.
                    intent.putExtra(EXTRA_TIME, mJWPlayerView.getPosition());
                }
                FullscreenPlayerActivity.this.mJWPlayerView.stop();
                FullscreenPlayerActivity.this.setResult(RESULT_FULL_SCREEN_ACTIVITY, intent);
                FullscreenPlayerActivity.this.finish();
            }
        }
    };

    private PlayerStateChangeListener mPlayerStateChangeListener = new PlayerStateChangeListener() {
        @Override
        public void onPlay(PlayerMedia playerMedia) {
            // Later play events, for example after a pause and resume, do not seek again. If
            // getTime() is 90, the first onPlay seeks to 90 and sets the flag, and every following
            // onPlay does nothing.
            if (!mIsSeekDone) {
                // mPlayerService is set here, because the listener is only registered inside
                // onServiceConnected.
                mPlayerService.seekTo(mFullscreenPlayerMedia.getTime());
                mIsSeekDone = true;
            }
        }

        @Override
        public void onPause(PlayerMedia playerMedia) {
        }

        @Override
        public void onIdle(PlayerMedia playerMedia) {
        }

        @Override
        public void onBuffer(PlayerMedia playerMedia) {
        }

        @Override
        public void onError(PlayerMedia playerMedia, ErrorEvent errorEvent) {
        }

        @Override
        public void onAdPlay(PlayerMedia playerMedia, AdPlayEvent adPlayEvent) {
        }

        @Override
        public void onAdPause(PlayerMedia playerMedia, AdPauseEvent adPauseEvent) {
        }

        @Override
        public void onAdTime(PlayerMedia playerMedia, AdTimeEvent adTimeEvent) {
        }

        @Override
        public void onAdComplete(PlayerMedia playerMedia, AdCompleteEvent adCompleteEvent) {
        }

        @Override
        public void onAdError(PlayerMedia playerMedia, String tag, String message) {
        }
    };

    /**
     * Service binding management
     */
    @Override
    public void doBindPlayerService(ServiceConnection serviceConnection) {
        // Kept so doUnbindService can pass the same connection to unbindService.
        mServiceConnection = serviceConnection;
        bindService(new Intent(this, PlayerService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
        // Set right after the request, not on connection.
        mIsBound = true;
    }

    @Override
    public void doUnbindService() {
        // The flag makes a second call a no-op, so onDestroy and other callers cannot unbind
        // twice.
        if (mIsBound) {
            unbindService(mServiceConnection);
            mIsBound = false;
        }
    }

    private class PlayerServiceConnection implements ServiceConnection {

        private JWPlayerView mPlayer;

        PlayerServiceConnection(JWPlayerView jwPlayerView) {
            this.mPlayer = jwPlayerView;
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast expects the service's own binder type, as when it is bound from this
            // process.
            mPlayerService = (((PlayerService.PlayerServiceBinder) iBinder).getService());
            // Done before loadMedia so that the service plays into this full-screen view.
            mPlayerService.setActivePlayer(mPlayer);

            // Add the state listener
           if (mFullscreenPlayerMedia.hasTime()){
               mPlayerService.addPlayerStateChangeListener(mPlayerStateChangeListener);
           }

            mPlayerService.loadMedia(mFullscreenPlayerMedia.getMedia(), false);
            mPlayerService.playOrResume();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    }
}
