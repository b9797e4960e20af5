/* Stand-in for Google Analytics' Tracker (not served by any registry): keeps the current screen
 * name and logs each hit it is given, with the screen name added. */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private String mScreenName;

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(hit);
        sent.put("&cd", mScreenName);
        Log.d("GoogleAnalytics", "hit " + sent);
    }
}
