/*
 * Holds three on/off user preferences in memory with plain getters and setters. A new instance
 * starts with auto-play off and with push notifications and connectivity alerts on.
 */
package be.galtavia.mediaz.model;

public class UserSettings {
    /**
     * These initial values are what every reader sees until the matching setter is called.
     */
    private boolean mAutoPlayEnabled = false;
    private boolean mPushNotificationsEnabled = true;
    private boolean mConnectivityAlertEnabled = true;

    public boolean isAutoPlayEnabled() {
        return mAutoPlayEnabled;
    }

    public void setAutoPlayEnabled(boolean autoPlayEnabled) {
        mAutoPlayEnabled = autoPlayEnabled;
    }

    public boolean arePushNotificationsEnabled() {
        return mPushNotificationsEnabled;
    }

    public void setPushNotificationsEnabled(boolean pushNotificationsEnabled) {
        mPushNotificationsEnabled = pushNotificationsEnabled;
    }

    public boolean isConnectivityAlertEnabled() {
        return mConnectivityAlertEnabled;
    }

    public void setConnectivityAlertEnabled(boolean connectivityAlertEnabled) {
        mConnectivityAlertEnabled = connectivityAlertEnabled;
    }
}
