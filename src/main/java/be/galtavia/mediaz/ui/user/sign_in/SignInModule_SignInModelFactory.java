/*
 * Produces the sign-in model by asking the module for one, passing the repository pulled from the
 * provider on each get(). It caches nothing itself; the component's DoubleCheck wrapper handles
 * reuse.
 */
package be.galtavia.mediaz.ui.user.sign_in;

import be.galtavia.mediaz.repository.gigya.GigyaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInModule_SignInModelFactory implements Factory<SignInMVP.Model> {
  private final SignInModule module;

  private final Provider<GigyaRepository> gigyaRepositoryProvider;

  public SignInModule_SignInModelFactory(
      SignInModule module, Provider<GigyaRepository> gigyaRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert gigyaRepositoryProvider != null;
    this.gigyaRepositoryProvider = gigyaRepositoryProvider;
  }

  @Override
  public SignInMVP.Model get() {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.signInModel(gigyaRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignInMVP.Model> create(
      SignInModule module, Provider<GigyaRepository> gigyaRepositoryProvider) {
    return new SignInModule_SignInModelFactory(module, gigyaRepositoryProvider);
  }
}
