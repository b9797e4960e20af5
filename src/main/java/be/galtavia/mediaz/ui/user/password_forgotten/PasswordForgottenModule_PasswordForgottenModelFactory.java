/*
 * Produces the password-reset model by passing the repository provider's current value to
 * PasswordForgottenModule.passwordForgottenModel; it caches nothing, so the component wraps it in
 * DoubleCheck to keep one instance.
 */
package be.galtavia.mediaz.ui.user.password_forgotten;

import be.galtavia.mediaz.repository.gigya.GigyaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordForgottenModule_PasswordForgottenModelFactory
    implements Factory<PasswordForgottenMVP.Model> {
  private final PasswordForgottenModule module;

  private final Provider<GigyaRepository> gigyaRepositoryProvider;

  public PasswordForgottenModule_PasswordForgottenModelFactory(
      PasswordForgottenModule module, Provider<GigyaRepository> gigyaRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert gigyaRepositoryProvider != null;
    this.gigyaRepositoryProvider = gigyaRepositoryProvider;
  }

  @Override
  public PasswordForgottenMVP.Model get() {
    // Each get calls the module again; a null from the module becomes a NullPointerException with
    // the message below rather than an injected null.
    return Preconditions.checkNotNull(
        module.passwordForgottenModel(gigyaRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PasswordForgottenMVP.Model> create(
      PasswordForgottenModule module, Provider<GigyaRepository> gigyaRepositoryProvider) {
    return new PasswordForgottenModule_PasswordForgottenModelFactory(
        module, gigyaRepositoryProvider);
  }
}
