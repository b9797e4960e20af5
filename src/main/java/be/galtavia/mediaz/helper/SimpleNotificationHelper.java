/*
 * Posts a basic notification with a title, text and the player icon through the system
 * NotificationManager.
 */
package be.galtavia.mediaz.helper;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v7.app.NotificationCompat;

import be.galtavia.mediaz.R;

public class SimpleNotificationHelper {

    /**
     * A fixed id means each call replaces the notification posted by the previous one instead of
     * adding another.
     */
    private static final int NOTIFICATION_ID = 555;

    public static void displayNotification(Context pContext, String pTitle, String pMessage) {
        Notification notification =
                new NotificationCompat.Builder(pContext)
                        .setSmallIcon(R.drawable.player_notification_icon)
                        .setContentTitle(pTitle)
                        .setContentText(pMessage)
                        .build();

        NotificationManager notificationManager = (NotificationManager) pContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, notification);
    }
}
