/*
 * Dagger module binding UserSettingsRepository to the package-private UserSettingsRepositoryImpl,
 * with one instance per ActivityScope component.
 */
package be.galtavia.mediaz.repository.user_settings;

import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Provides;

@dagger.Module
public class UserSettingsRepositoryModule {

    @Provides
    @ActivityScope
    public UserSettingsRepository userSettingsRepository() {
        return new UserSettingsRepositoryImpl();
    }
}
