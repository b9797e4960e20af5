/* Stand-in for Google Analytics' GoogleAnalytics (not served by any registry): hands out trackers;
 * nothing is reported anywhere. */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics sInstance;

    private final Context mContext;

    private GoogleAnalytics(Context context) {
        mContext = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return sInstance;
    }

    /**
     * @param configResId the tracker's XML configuration, which this stand-in does not read
     */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
