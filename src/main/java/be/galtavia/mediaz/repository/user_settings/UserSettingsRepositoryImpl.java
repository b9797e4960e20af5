/*
 * Builds the settings list from the SettingsScreen enum in declaration order, keeping
 * connected-only entries only when a user is connected.
 */
package be.galtavia.mediaz.repository.user_settings;

import be.galtavia.mediaz.model.BaseUserSetting;
import be.galtavia.mediaz.model.enums.SettingsScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private, so code outside this package can reach it only through the
 * UserSettingsRepository binding.
 */
class UserSettingsRepositoryImpl implements UserSettingsRepository {

    @Override
    public List<BaseUserSetting> getSettings(boolean isUserConnected) {
        List<BaseUserSetting> settings = new ArrayList<>();

        for (SettingsScreen appSetting : SettingsScreen.values()) {
            // Example: with isUserConnected false, a screen whose displayOnlyIfUserIsConnected()
            // is true is skipped; with true, every screen is added.
            if (isUserConnected || !appSetting.displayOnlyIfUserIsConnected()) {
                settings.add(appSetting.getSetting());
            }
        }

        return settings;
    }
}
