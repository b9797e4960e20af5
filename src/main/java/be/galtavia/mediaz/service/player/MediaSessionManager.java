/*
 * Bridges JW Player state changes to an Android MediaSessionCompat and a media notification. The
 * constructor creates the session, routes its transport controls to a
 * JwPlayerMediaSessionCallback, and registers a listener with the PlayerController. Play, pause
 * and idle events then go through updatePlaybackState, which publishes the session state and
 * returns the allowed actions, and through updateNotification, which turns those actions into
 * notification buttons. updateSessionMetadata sets the title and subtitle at once and merges
 * artwork later from a background download. mReceivedError is shared between the error and idle
 * callbacks, and release() deactivates the session and cancels the notification.
 */
package be.galtavia.mediaz.service.player;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.util.ArrayMap;
import android.widget.RemoteViews;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.MediaNotificationHelper;
import be.galtavia.mediaz.model.NotificationIcon;
import be.galtavia.mediaz.model.PlayerMedia;
import be.galtavia.mediaz.ui.home.HomeActivity;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.AdCompleteEvent;
import com.longtailvideo.jwplayer.events.AdPauseEvent;
import com.longtailvideo.jwplayer.events.AdPlayEvent;
import com.longtailvideo.jwplayer.events.AdTimeEvent;
import com.longtailvideo.jwplayer.events.ErrorEvent;

import java.util.ArrayList;
import java.util.List;

public class MediaSessionManager {
    private static final String TAG = "TarmacPlayerService";
    /**
     * The same id is used to post, to cancel and as the PendingIntent request code, so release()
     * cancels exactly the notification that updateNotification posts.
     */
    private static final int NOTIFICATION_ID = 0x0;
    /**
     * Normal speed, reported with every playback state.
     */
    private static final float PLAYBACK_RATE = 1.0f;

    private Context mAppContext;
    private MediaSessionCompat mMediaSession;
    private JWPlayerView mJwPlayerView;
    private boolean mReceivedError;
    private JwPlayerMediaSessionCallback mJwPlayerMediaSessionCallback;
    private DownloadImageTask mDownloadImageTask;

    public MediaSessionManager(Context context, JWPlayerView jwPlayerView, PlayerController playerController) {
        // The application context is kept rather than the caller's, so this object does not hold
        // on to an Activity or Service.
        mAppContext = context.getApplicationContext();
        mJwPlayerView = jwPlayerView;

        mMediaSession = new MediaSessionCompat(context, TAG);
        // These flags ask the session to receive media buttons and transport controls, which older
        // platform versions deliver only when set.
        mMediaSession.setFlags(
                MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                        MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        // Kept in a field so updateSessionMetadata can tell the callback which media is current.
        mJwPlayerMediaSessionCallback = new JwPlayerMediaSessionCallback(jwPlayerView);
        mMediaSession.setCallback(mJwPlayerMediaSessionCallback);

        // PlayerController compares listeners by identity and ignores a duplicate, so this
        // listener is added once.
        playerController.addPlayerStateChangeListener(mPlayerStateChangeListener);
    }

    public void release() {
        mMediaSession.setActive(false);
        mMediaSession.release();

        NotificationManager notificationManager = (NotificationManager) mAppContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    public MediaSessionCompat getMediaSession() {
        return mMediaSession;
    }

    public long getPosition() {
        // -1 means no player view is attached; setPosition likewise does nothing without a view.
        return mJwPlayerView != null ? mJwPlayerView.getPosition() : -1;
    }

    public void setPosition(long position) {
        if (mJwPlayerView != null) {
            mJwPlayerView.seek(position);
        }
    }

    /**
     * Maps the players state to the mediaSession playback state, updates the session playback
     * state, and returns the actions available for that state.
     *
     * @param playerState current player state.
     * @param media the current media.
     * @return list of capabilities (actions).
     */
    private List<Long> updatePlaybackState(PlayerState playerState, PlayerMedia media) {
        // Any player state outside the four cases below is published as STATE_NONE.
        int mediaSessionPlaybackState = PlaybackStateCompat.STATE_NONE;
        switch(playerState) {
            case PLAYING: {
                mediaSessionPlaybackState = PlaybackStateCompat.STATE_PLAYING;
                break;
            }
            case PAUSED: {
                mediaSessionPlaybackState = PlaybackStateCompat.STATE_PAUSED;
                break;
            }
            case BUFFERING: {
                mediaSessionPlaybackState = PlaybackStateCompat.STATE_BUFFERING;
                break;
            }
            case IDLE: {
                // mReceivedError is set in onError and cleared in onPlay, so an IDLE that follows
                // an error is reported as STATE_ERROR.
                if (mReceivedError) {
                    mediaSessionPlaybackState = PlaybackStateCompat.STATE_ERROR;
                } else {
                    mediaSessionPlaybackState = PlaybackStateCompat.STATE_STOPPED;
                }
                break;
            }
            default:
                break;
        }

        // Actions come from the same player state, so the session and the notification agree. For
        // example, PLAYING with a non-pausable media gives [ACTION_STOP].
        List<Long> capabilities = getCapabilities(playerState, media);

        // The position is read from the player view at the moment of each state change.
        PlaybackStateCompat state = new PlaybackStateCompat.Builder()
                .setState(mediaSessionPlaybackState, mJwPlayerView.getPosition(), PLAYBACK_RATE)
                .setActions(combineFlags(capabilities))
                .build();

        mMediaSession.setPlaybackState(state);

        return capabilities;
    }

    /**
     * Updates the notifications based on the capabilities provided, i.e. by adding certain actions
     * to it and creating a notification.
     *
     * @param capabilities the capabilities calculated {@link #getCapabilities(PlayerState, PlayerMedia)}.
     */
    private void updateNotification(List<Long> capabilities) {
        Intent notificationIntent = new Intent(mAppContext, HomeActivity.class);
        // Tapping the notification opens HomeActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(mAppContext, NOTIFICATION_ID, notificationIntent, NOTIFICATION_ID);

        // The helper builds the base notification for this session; the buttons are appended
        // afterwards.
        NotificationCompat.Builder builder = MediaNotificationHelper.from(mAppContext, mMediaSession, pendingIntent);
        builder = addActions(builder, capabilities);

        NotificationManager notificationManager = (NotificationManager) mAppContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting again under the same id replaces the earlier notification instead of adding a
        // second one.
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Adds the actions determined by the capabilities to the notifications.
     *
     * @param builder the notification builder.
     * @param capabilities the capabilities given by the player.
     * @return the notification builder with the actions added.
     */
    @SuppressLint("RestrictedApi")
    private NotificationCompat.Builder addActions(NotificationCompat.Builder builder, List<Long> capabilities) {
        // Each capability becomes one button. Its layout is added into R.id.actions, and a click
        // on its view sends the key event of its NotificationIcon.
        for (int i = 0; i < capabilities.size(); i++) {
            // The map covers PLAY, STOP and PAUSE, which are the only actions getCapabilities
            // produces.
            NotificationIcon mediaButton = sPlaybackStateMap.get(capabilities.get(i));
            RemoteViews contentView = builder.getContentView();
            contentView.addView(R.id.actions, new RemoteViews(mAppContext.getPackageName(), mediaButton.getLayout()));
            contentView.setOnClickPendingIntent(mediaButton.getResId(), MediaNotificationHelper.getActionPendingIntent(mAppContext, mediaButton.getKeyEvent()));
        }
        return builder;
    }


    /**
     * Gets the capabilities for the given playback state.
     */
    private List<Long> getCapabilities(PlayerState playerState, PlayerMedia media) {
        // At most one action is returned. PLAYING and BUFFERING give PAUSE when the media is
        // pausable and STOP otherwise, IDLE and PAUSED give PLAY, and any other state gives an
        // empty list.
        List<Long> capabilities = new ArrayList<>();
        switch (playerState) {
            case PLAYING:
                if (media.isPausable()) {
                    capabilities.add(PlaybackStateCompat.ACTION_PAUSE);
                } else {
                    capabilities.add(PlaybackStateCompat.ACTION_STOP);
                }
                break;
            case BUFFERING:
                if (media.isPausable()) {
                    capabilities.add(PlaybackStateCompat.ACTION_PAUSE);
                } else {
                    capabilities.add(PlaybackStateCompat.ACTION_STOP);
                }
                break;
            case IDLE:
            case PAUSED:
                capabilities.add(PlaybackStateCompat.ACTION_PLAY);
                break;
            default:
                break;
        }
        return capabilities;
    }

    /**
     * Combines the provided flags with the bitwise OR operator.
     *
     * @param actions the flags to combine
     * @return the combined action.
     */
    private long combineFlags(List<Long> actions) {
        // For example, [ACTION_PLAY] yields ACTION_PLAY, and an empty list yields 0, so the
        // session advertises no actions.
        long combinedAction = 0;
        for (int i = 0; i < actions.size(); i++) {
            combinedAction |= actions.get(i);
        }
        return combinedAction;
    }

    void updateSessionMetadata(PlayerMedia playerMedia) {
        // The callback gets the new media before the session advertises its metadata.
        mJwPlayerMediaSessionCallback.updatePlayerMedia(playerMedia);

        // A fresh builder replaces all metadata, so the previous media's artwork is dropped until
        // the new image arrives.
        MediaMetadataCompat metadata = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, playerMedia.getTitle())
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, playerMedia.getSubtitle())
                .build();

        mMediaSession.setMetadata(metadata);

        // Artwork arrives asynchronously. Only the latest request's artwork is merged into the
        // current metadata, keeping the title and subtitle set above.
        DownloadImageTask downloadImageTask = new DownloadImageTask() {
            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                // Comparing against this enforces the latest-only rule: a second
                // updateSessionMetadata call reassigns mDownloadImageTask before the first
                // download finishes.
                if (mMediaSession != null && mDownloadImageTask == this) {
                    MediaMetadataCompat currentMetadata = mMediaSession.getController().getMetadata();
                    // Reading back through the controller keeps the title and subtitle; when no
                    // metadata is set, the art is published alone.
                    MediaMetadataCompat.Builder builder = currentMetadata == null ?
                            new MediaMetadataCompat.Builder() : new MediaMetadataCompat.Builder(currentMetadata);
                    mMediaSession.setMetadata(builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, bitmap)
                            .build());
                }
            }
        };
        // Assigned before the task starts, so the identity check in onPostExecute sees this task.
        mDownloadImageTask = downloadImageTask;
        downloadImageTask.execute(playerMedia.getImage());
    }

    /**
     * As a field initializer, the listener already exists when the constructor body registers it.
     */
    private PlayerStateChangeListener mPlayerStateChangeListener = new PlayerStateChangeListener() {
        @Override
        public void onPlay(PlayerMedia media) {
            // Clearing the flag makes a later IDLE report STOPPED rather than ERROR. Activating
            // the session lets it receive media buttons.
            mReceivedError = false;
            mMediaSession.setActive(true);
            List<Long> capabilities = updatePlaybackState(PlayerState.PLAYING, media);
            updateNotification(capabilities);
        }

        @Override
        public void onPause(PlayerMedia media) {
            updatePlaybackState(PlayerState.PAUSED, media);
            // PAUSED yields PLAY as the only action, and that drives the notification button.
            List<Long> capabilities = updatePlaybackState(PlayerState.PAUSED, media);
            updateNotification(capabilities);
        }

        @Override
        public void onIdle(PlayerMedia media) {
            // IDLE is published as STOPPED or ERROR depending on mReceivedError, and in both cases
            // offers PLAY.
            List<Long> capabilities = updatePlaybackState(PlayerState.IDLE, media);
            updateNotification(capabilities);
        }

        // Buffering events change neither the session state nor the notification.
        @Override
        public void onBuffer(PlayerMedia media) {
        }

        @Override
        public void onError(PlayerMedia media, ErrorEvent errorEvent) {
            // Only the flag is set; STATE_ERROR is published when the next idle event arrives.
            mReceivedError = true;
        }

        // Ad events are received but change neither the session nor the notification.
        @Override
        public void onAdPlay(PlayerMedia media, AdPlayEvent adPlayEvent) {

        }

        @Override
        public void onAdPause(PlayerMedia media, AdPauseEvent adPauseEvent) {

        }

        @Override
        public void onAdTime(PlayerMedia media, AdTimeEvent adTimeEvent) {

        }

        @Override
        public void onAdComplete(PlayerMedia media, AdCompleteEvent adCompleteEvent) {

        }

        @Override
        public void onAdError(PlayerMedia media, String tag, String message) {

        }
    };

    /**
     * Maps each action getCapabilities can return to its notification button, and is shared by all
     * instances.
     */
    private static ArrayMap<Long, NotificationIcon> sPlaybackStateMap =
            new ArrayMap<Long, NotificationIcon>() {{
                put(PlaybackStateCompat.ACTION_PLAY, NotificationIcon.PLAY);
                put(PlaybackStateCompat.ACTION_STOP, NotificationIcon.STOP);
                put(PlaybackStateCompat.ACTION_PAUSE, NotificationIcon.PAUSE);
            }};
}
