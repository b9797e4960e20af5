/*
 * Lists the settings entries in declaration order. Each pairs one setting object with a flag
 * saying whether the entry is shown only to a connected user. Three entries are toggles, five are
 * GoUserSetting entries, and ABOUT holds a title and a body text resource. LOGOUT is the only
 * entry with the flag set.
 */
package be.galtavia.mediaz.model.enums;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.BaseUserSetting;
import be.galtavia.mediaz.model.GoUserSetting;
import be.galtavia.mediaz.model.TextUserSetting;
import be.galtavia.mediaz.model.ToggleUserSetting;

public enum SettingsScreen {

    AUTO_PLAY(new ToggleUserSetting(R.string.settings_autoplay, ToggleUserSetting.ToggleSetting.AUTO_PLAY), false),
    PUSH_NOTIFICATIONS(new ToggleUserSetting(R.string.settings_push, ToggleUserSetting.ToggleSetting.ALLOW_PUSH_NOTIFICATIONS), false),
    CONNECTIVITY_ALERT(new ToggleUserSetting(R.string.settings_connectivity_alert, ToggleUserSetting.ToggleSetting.DISPLAY_CONNECTIVITY_ALERT), false),
    RATE_APP(new GoUserSetting(R.string.settings_rate, GoUserSetting.GoSetting.RATE_APP), false),
    USER_GUIDE(new GoUserSetting(R.string.settings_guide, GoUserSetting.GoSetting.USER_GUIDE), false),
    CGU(new GoUserSetting(R.string.settings_cgu, GoUserSetting.GoSetting.CGU), false),
    CONTACT_US(new GoUserSetting(R.string.settings_contact, GoUserSetting.GoSetting.CONTACT_US), false),
    LOGOUT(new GoUserSetting(R.string.settings_logout, GoUserSetting.GoSetting.LOGOUT), true),
    ABOUT(new TextUserSetting(R.string.settings_about, R.string.settings_about_text), false);

    /**
     * Created once when the enum class initializes, and shared by every caller of getSetting.
     */
    private BaseUserSetting mSetting;
    /**
     * Only exposed through displayOnlyIfUserIsConnected. Nothing here checks connection state, so
     * filtering the list is up to the caller.
     */
    private boolean mDisplayOnlyIfUserIsConnected;

    SettingsScreen(BaseUserSetting setting, boolean displayOnlyIfUserIsConnected) {
        this.mSetting = setting;
        this.mDisplayOnlyIfUserIsConnected = displayOnlyIfUserIsConnected;
    }

    public BaseUserSetting getSetting() {
        return mSetting;
    }

    public boolean displayOnlyIfUserIsConnected() {
        return mDisplayOnlyIfUserIsConnected;
    }
}
