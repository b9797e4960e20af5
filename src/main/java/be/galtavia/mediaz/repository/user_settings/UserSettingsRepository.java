/*
 * Contract for listing the user settings to show, depending on whether a user is connected.
 */
package be.galtavia.mediaz.repository.user_settings;

import be.galtavia.mediaz.model.BaseUserSetting;

import java.util.List;

public interface UserSettingsRepository {

    List<BaseUserSetting> getSettings(boolean isUserConnected);

}
