/* Stand-in for Urban Airship's AirshipReceiver (not served by any registry): on the
 * "com.urbanairship.push.OPENED" broadcast it hands the push (the intent's extras, e.g. "url") to
 * onNotificationOpened, so an opened push can be simulated by sending that broadcast. */
package com.urbanairship;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.urbanairship.push.PushMessage;

public class AirshipReceiver extends BroadcastReceiver {

    private static final String ACTION_NOTIFICATION_OPENED = "com.urbanairship.push.OPENED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Bundle push = intent.getExtras() != null ? intent.getExtras() : new Bundle();
            onNotificationOpened(context, new NotificationInfo(new PushMessage(push)));
        }
    }

    /**
     * Returns true when the receiver launched an activity itself.
     */
    protected boolean onNotificationOpened(@NonNull Context context, @NonNull NotificationInfo notificationInfo) {
        return false;
    }

    public static class NotificationInfo {

        private final PushMessage mMessage;

        public NotificationInfo(PushMessage message) {
            mMessage = message;
        }

        public PushMessage getMessage() {
            return mMessage;
        }
    }
}
