/* Stand-in for Urban Airship's UAirship (not served by any registry): the shared instance holding
 * the push manager; no push service is contacted. */
package com.urbanairship;

import com.urbanairship.push.PushManager;

public class UAirship {

    private static UAirship sShared;

    private final PushManager mPushManager = new PushManager();

    public static synchronized UAirship shared() {
        if (sShared == null) {
            sShared = new UAirship();
        }
        return sShared;
    }

    public PushManager getPushManager() {
        return mPushManager;
    }
}
