/*
 * Adapts SignUpModule.signUpModel to a Factory. Each get() reads the repository from its provider
 * and asks the module for a new model, with no caching of its own.
 */
package be.galtavia.mediaz.ui.user.sign_up;

import be.galtavia.mediaz.repository.gigya.GigyaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignUpModule_SignUpModelFactory implements Factory<SignUpMVP.Model> {

  private final SignUpModule module;

  private final Provider<GigyaRepository> gigyaRepositoryProvider;

  public SignUpModule_SignUpModelFactory(
      SignUpModule module, Provider<GigyaRepository> gigyaRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert gigyaRepositoryProvider != null;
    this.gigyaRepositoryProvider = gigyaRepositoryProvider;
  }

  @Override
  public SignUpMVP.Model get() {
    // A null return from the module becomes a NullPointerException with this message instead of
    // being handed on to the presenter factory.
    return Preconditions.checkNotNull(
        module.signUpModel(gigyaRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignUpMVP.Model> create(
      SignUpModule module, Provider<GigyaRepository> gigyaRepositoryProvider) {
    return new SignUpModule_SignUpModelFactory(module, gigyaRepositoryProvider);
  }
}
