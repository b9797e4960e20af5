/*
 * Builds media playback notifications from a MediaSessionCompat and creates broadcast intents that
 * act like media buttons. The notification reads the session's current metadata for its title,
 * subtitle and large icon, and it is tied to the session token through the media style. Dismissing
 * it sends a stop media button intent. getActionPendingIntent gives a PendingIntent per key code
 * that delivers a key press as a media button broadcast inside this app.
 */
package be.galtavia.mediaz.helper;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaButtonReceiver;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v7.app.NotificationCompat;
import android.view.KeyEvent;
import android.widget.RemoteViews;

import be.galtavia.mediaz.R;

public class MediaNotificationHelper {
    public static NotificationCompat.Builder from(Context context, MediaSessionCompat mediaSession) {
        // Passes a null content intent, so tapping the notification body sets no action.
        return from(context, mediaSession, null);
    }

    public static NotificationCompat.Builder from(Context context, MediaSessionCompat mediaSession, PendingIntent contentIntent) {
        MediaControllerCompat controller = mediaSession.getController();
        // The session must already hold metadata, since it is dereferenced right away.
        MediaMetadataCompat mediaMetadata = controller.getMetadata();
        MediaDescriptionCompat description = mediaMetadata.getDescription();

        RemoteViews notificationView = new RemoteViews(context.getPackageName(), R.layout.custom_notification);
        int black = ContextCompat.getColor(context, android.R.color.black);

        notificationView.setTextViewText(R.id.title, description.getTitle());
        // Title and subtitle are set in the custom layout rather than through setContentTitle or
        // setContentText.
        notificationView.setTextColor(R.id.title, black);
        notificationView.setTextViewText(R.id.subtitle, description.getSubtitle());
        notificationView.setTextColor(R.id.subtitle, black);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setCustomContentView(notificationView)
                .setLargeIcon(description.getIconBitmap())
                .setStyle(new NotificationCompat.DecoratedMediaCustomViewStyle()
                        .setMediaSession(mediaSession.getSessionToken()))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(R.drawable.player_notification_icon)
                .setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_STOP));

        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }

        return builder;
    }

    public static PendingIntent getActionPendingIntent(Context applicationContext, int actionEvent) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        // Limiting the intent to this package keeps the broadcast from reaching other apps' media
        // receivers.
        intent.setPackage(applicationContext.getPackageName());
        intent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, actionEvent));

        // The key code also serves as the request code, so each key gets its own PendingIntent;
        // with flags 0 an existing one for the same key is reused.
        return PendingIntent.getBroadcast(applicationContext, actionEvent, intent, 0);
    }
}
