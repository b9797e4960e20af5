/*
 * Pairs a title string resource, handed to the base class, with one of three toggle kinds. The
 * kind is fixed at construction because there is no setter.
 */
package be.galtavia.mediaz.model;

import android.support.annotation.StringRes;

/**
 * Setting with a title and a toggle button
 */
public class ToggleUserSetting extends BaseUserSetting {

    public enum ToggleSetting {AUTO_PLAY, ALLOW_PUSH_NOTIFICATIONS, DISPLAY_CONNECTIVITY_ALERT}

    private ToggleSetting mToggleSetting;

    public ToggleUserSetting(@StringRes int title, ToggleSetting toggleSetting) {
        super(title);
        mToggleSetting = toggleSetting;
    }

    public ToggleSetting getToggleSetting() {
        return mToggleSetting;
    }
}
