/*
 * Adapts SignUpModule.signUpPresenter to a Factory. Each get() pulls a context and a model from
 * their providers and asks the module for a new presenter. Caching is left to whatever wraps this
 * factory, and in DaggerSignUpComponent that is DoubleCheck.
 */
package be.galtavia.mediaz.ui.user.sign_up;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignUpModule_SignUpPresenterFactory implements Factory<SignUpMVP.Presenter> {

  private final SignUpModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SignUpMVP.Model> modelProvider;

  public SignUpModule_SignUpPresenterFactory(
      SignUpModule module,
      Provider<Context> contextProvider,
      Provider<SignUpMVP.Model> modelProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SignUpMVP.Presenter get() {
    // The context is requested before the model, and a null presenter from the module fails with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.signUpPresenter(contextProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignUpMVP.Presenter> create(
      SignUpModule module,
      Provider<Context> contextProvider,
      Provider<SignUpMVP.Model> modelProvider) {
    return new SignUpModule_SignUpPresenterFactory(module, contextProvider, modelProvider);
  }
}
