/*
 * Holds the user's settings in memory and writes them back to preferences through
 * PreferencesHelper. The constructor loads the stored settings, or saves fresh defaults when none
 * exist. Each getter first reloads if the cached object is null, and each setter changes the
 * cached object and then saves. Enabling or disabling push notifications is also passed to the
 * UAirship push manager before saving.
 */
package be.galtavia.mediaz.root;

import android.content.Context;

import be.galtavia.mediaz.helper.PreferencesHelper;
import be.galtavia.mediaz.model.UserSettings;

import com.urbanairship.UAirship;

public class UserSettingsContainer {

    private Context mContext;
    private UserSettings mUserSettings;

    public UserSettingsContainer(Context context) {
        mContext = context;
        loadUserSettingsFromPrefs(context);
    }

    public void update(final UserSettings userSettings) {
        update(userSettings, true);
    }

    /**
     * With save false, only the in-memory copy is replaced; loading from preferences relies on
     * this so settings just read are not written straight back.
     */
    public void update(final UserSettings userSettings, boolean save) {
        mUserSettings = userSettings;

        if (save) {
            save();
        }

    }

    public boolean isAutoPlayEnabled() {
        ensureData();
        return mUserSettings.isAutoPlayEnabled();
    }

    public void setAutoPlayEnabled(boolean autoPlay) {
        ensureData();
        mUserSettings.setAutoPlayEnabled(autoPlay);
        save();
    }

    public boolean arePushNotificationsEnabled() {
        ensureData();
        return mUserSettings.arePushNotificationsEnabled();
    }

    public void setPushNotificationsEnabled(boolean pushNotifications) {
        ensureData();
        UAirship.shared().getPushManager().setUserNotificationsEnabled(pushNotifications);
        mUserSettings.setPushNotificationsEnabled(pushNotifications);
        save();
    }

    public boolean isConnectivityAlertEnabled() {
        ensureData();
        return mUserSettings.isConnectivityAlertEnabled();
    }

    public void setConnectivityAlertEnabled(boolean connectivityAlert) {
        ensureData();
        mUserSettings.setConnectivityAlertEnabled(connectivityAlert);
        save();
    }

    private void save() {
        PreferencesHelper.saveUserSettings(mContext, mUserSettings);
    }

    /**
     * Makes sure mUserSettings is set before any accessor reads it, because loading falls back to
     * new defaults when nothing is stored.
     */
    private void ensureData() {
        if (mUserSettings == null) {
            loadUserSettingsFromPrefs(mContext);
        }
    }

    private void loadUserSettingsFromPrefs(Context context) {
        boolean loaded = false;
        UserSettings settings = PreferencesHelper.getUserSettings(context);
        if (settings != null) {
            update(settings, false);
            loaded = true;
        }

        // When nothing is stored, the defaults are created and, through the one-argument update,
        // saved at once, so a later load finds them.
        if (!loaded) {
            update(new UserSettings());
        }
    }
}
