/* Stand-in for Urban Airship's PushManager (not served by any registry): keeps whether the user
 * allows push notifications. */
package com.urbanairship.push;

public class PushManager {

    private boolean mUserNotificationsEnabled;

    public void setUserNotificationsEnabled(boolean enabled) {
        mUserNotificationsEnabled = enabled;
    }

    public boolean getUserNotificationsEnabled() {
        return mUserNotificationsEnabled;
    }
}
