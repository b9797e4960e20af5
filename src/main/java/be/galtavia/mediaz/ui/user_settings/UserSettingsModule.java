/*
 * Binds the adapter, presenter and model for the user settings screen, with one instance of each
 * per ActivityScope. The presenter receives the model from the binding at the end of this class,
 * so changing that binding changes what the presenter talks to. The adapter takes the context,
 * both settings containers and the analytics tracker from the wider object graph.
 */
package be.galtavia.mediaz.ui.user_settings;

import android.content.Context;

import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.repository.user_settings.UserSettingsRepository;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.root.UserSettingsContainer;
import be.galtavia.mediaz.settings.SettingsRepository;
import be.galtavia.mediaz.ui.ActivityScope;

import com.google.android.gms.analytics.Tracker;

import dagger.Module;
import dagger.Provides;

@Module
public class UserSettingsModule {

    @Provides
    @ActivityScope
    UserSettingsAdapter userSettingsAdapter(Context context, SettingsContainer settings, UserSettingsContainer userSettings, Tracker tracker) {
        return new UserSettingsAdapter(context, settings, userSettings, tracker);
    }

    @Provides
    @ActivityScope
    public UserSettingsMVP.Presenter userSettingsPresenter(UserSettingsMVP.Model model) {
        return new UserSettingsPresenter(model);
    }

    @Provides
    @ActivityScope
    public UserSettingsMVP.Model userSettingsModel(SettingsRepository settingsRepository, UserSettingsRepository userSettingsRepository, GigyaRepository gigyaRepository) {
        return new UserSettingsModel(settingsRepository, userSettingsRepository, gigyaRepository);
    }
}
