/*
 * Answers the presenter's data requests by passing each one to a single repository. getSettings
 * asks mGigyaRepository whether the user is connected and hands that flag to the user settings
 * repository, so the row list can differ between a logged-in and a logged-out user.
 */
package be.galtavia.mediaz.ui.user_settings;

import be.galtavia.mediaz.model.BaseUserSetting;
import be.galtavia.mediaz.model.MailData;
import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.repository.user_settings.UserSettingsRepository;
import be.galtavia.mediaz.settings.SettingsRepository;

import io.reactivex.Completable;

import java.util.List;

public class UserSettingsModel implements UserSettingsMVP.Model {

    private SettingsRepository mSettingsRepository;
    private UserSettingsRepository mUserSettingsRepository;
    private GigyaRepository mGigyaRepository;

    public UserSettingsModel(SettingsRepository settingsRepository, UserSettingsRepository userSettingsRepository, GigyaRepository gigyaRepository) {
        mSettingsRepository = settingsRepository;
        mUserSettingsRepository = userSettingsRepository;
        mGigyaRepository = gigyaRepository;
    }

    @Override
    public List<BaseUserSetting> getSettings() {
        // The connection state is read on every call instead of being stored, so a call made after
        // a login or logout uses the current state.
        return mUserSettingsRepository.getSettings(mGigyaRepository.isUserConnected());
    }

    @Override
    public Completable logoutUser() {
        return mGigyaRepository.logout();
    }

    @Override
    public MailData createBugMail(String appVersion, int apiVersion) {
        return mSettingsRepository.createBugMail(appVersion, apiVersion);
    }

    @Override
    public MailData createFeedbackMail() {
        return mSettingsRepository.createFeedbackMail();
    }
}
