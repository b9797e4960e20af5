/*
 * Produces the password-reset presenter by handing the model provider's value to
 * PasswordForgottenModule.passwordForgottenPresenter; every get builds a new presenter unless the
 * caller wraps this factory in DoubleCheck, as the component does.
 */
package be.galtavia.mediaz.ui.user.password_forgotten;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordForgottenModule_PasswordForgottenPresenterFactory
    implements Factory<PasswordForgottenMVP.Presenter> {
  private final PasswordForgottenModule module;

  private final Provider<PasswordForgottenMVP.Model> modelProvider;

  public PasswordForgottenModule_PasswordForgottenPresenterFactory(
      PasswordForgottenModule module, Provider<PasswordForgottenMVP.Model> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public PasswordForgottenMVP.Presenter get() {
    // modelProvider.get runs first, so a failure while building the model surfaces here; a null
    // presenter from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.passwordForgottenPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PasswordForgottenMVP.Presenter> create(
      PasswordForgottenModule module, Provider<PasswordForgottenMVP.Model> modelProvider) {
    return new PasswordForgottenModule_PasswordForgottenPresenterFactory(module, modelProvider);
  }
}
