/*
 * Builds the presenter by taking a model from its provider and passing it to
 * UserSettingsModule.userSettingsPresenter, producing a new presenter on each get call.
 */
package be.galtavia.mediaz.ui.user_settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSettingsModule_UserSettingsPresenterFactory
    implements Factory<UserSettingsMVP.Presenter> {
  private final UserSettingsModule module;

  private final Provider<UserSettingsMVP.Model> modelProvider;

  public UserSettingsModule_UserSettingsPresenterFactory(
      UserSettingsModule module, Provider<UserSettingsMVP.Model> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserSettingsMVP.Presenter get() {
    // A null presenter from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.userSettingsPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserSettingsMVP.Presenter> create(
      UserSettingsModule module, Provider<UserSettingsMVP.Model> modelProvider) {
    return new UserSettingsModule_UserSettingsPresenterFactory(module, modelProvider);
  }
}
