/*
 * Builds the settings model by pulling the three repositories from their providers and passing
 * them to UserSettingsModule.userSettingsModel. Every get call builds a new model, because nothing
 * is cached here. create is a static shortcut to the constructor with the same four arguments.
 */
package be.galtavia.mediaz.ui.user_settings;

import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.repository.user_settings.UserSettingsRepository;
import be.galtavia.mediaz.settings.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSettingsModule_UserSettingsModelFactory
    implements Factory<UserSettingsMVP.Model> {
  private final UserSettingsModule module;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  private final Provider<GigyaRepository> gigyaRepositoryProvider;

  public UserSettingsModule_UserSettingsModelFactory(
      UserSettingsModule module,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<GigyaRepository> gigyaRepositoryProvider) {
    // These checks apply only when assertions are enabled; otherwise a null provider surfaces
    // later, as an exception inside get.
    assert module != null;
    this.module = module;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    assert userSettingsRepositoryProvider != null;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
    assert gigyaRepositoryProvider != null;
    this.gigyaRepositoryProvider = gigyaRepositoryProvider;
  }

  @Override
  public UserSettingsMVP.Model get() {
    // If the module method returns null, this throws a NullPointerException with the message below
    // instead of passing null on to the presenter binding.
    return Preconditions.checkNotNull(
        module.userSettingsModel(
            settingsRepositoryProvider.get(),
            userSettingsRepositoryProvider.get(),
            gigyaRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserSettingsMVP.Model> create(
      UserSettingsModule module,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<GigyaRepository> gigyaRepositoryProvider) {
    return new UserSettingsModule_UserSettingsModelFactory(
        module, settingsRepositoryProvider, userSettingsRepositoryProvider, gigyaRepositoryProvider);
  }
}
