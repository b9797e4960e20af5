/*
 * Handles opened push notifications: when the push bundle has a "url" entry, it opens HomeActivity
 * with that URL as its intent data and reports that it has done so.
 */
package be.galtavia.mediaz.root;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;

import be.galtavia.mediaz.ui.home.HomeActivity;

/**
 * Implementation of {@link com.urbanairship.AirshipReceiver} with notifications intent support.
 */
public class AirshipReceiver extends com.urbanairship.AirshipReceiver {


    @Override
    protected boolean onNotificationOpened(@NonNull Context context, @NonNull NotificationInfo notificationInfo) {

        Bundle push = notificationInfo.getMessage().getPushBundle();
        // Stays false unless an activity is launched; returning false leaves the library's default
        // handling of the opened notification in place.
        boolean urlSet = false;

        if (push.containsKey("url")) {

            Intent action = new Intent(context, HomeActivity.class);
            // The cast assumes the "url" value is a String; any other type throws a
            // ClassCastException here.
            action.setData(Uri.parse((String) push.get("url")));
            // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TOP
            // reuses an existing HomeActivity and removes the activities above it.
            action.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            urlSet = true;

            context.startActivity(action);
        }

        return urlSet;
    }
}
