/*
 * A user setting entry that pairs a string-resource title, passed to BaseUserSetting, with a
 * GoSetting value naming which action the entry represents.
 */
package be.galtavia.mediaz.model;

import android.support.annotation.StringRes;

public class GoUserSetting extends BaseUserSetting {

    private GoSetting mGoSetting;

    /**
     * Enum of possible go setting setting user
     */
    public enum GoSetting {
        UPDATE_PROFILE,
        RATE_APP,
        USER_GUIDE,
        SLEEP_MODE,
        CGU,
        CONTACT_US,
        LOGOUT
    }

    public GoUserSetting(@StringRes int title, GoSetting goSetting) {
        super(title);
        mGoSetting = goSetting;
    }

    public GoSetting getGoSetting() {
        return mGoSetting;
    }

}
