/*
 * Builds the presenter on each get() from the module, a context and a model, both resolved through
 * their providers at that moment. The component wraps this factory in DoubleCheck so only one
 * presenter is kept.
 */
package be.galtavia.mediaz.ui.user.sign_in;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInModule_SignInPresenterFactory implements Factory<SignInMVP.Presenter> {
  private final SignInModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SignInMVP.Model> modelProvider;

  public SignInModule_SignInPresenterFactory(
      SignInModule module,
      Provider<Context> contextProvider,
      Provider<SignInMVP.Model> modelProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SignInMVP.Presenter get() {
    // The context is resolved before the model, and resolving the model may in turn build the
    // repository on first use.
    return Preconditions.checkNotNull(
        module.signInPresenter(contextProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignInMVP.Presenter> create(
      SignInModule module,
      Provider<Context> contextProvider,
      Provider<SignInMVP.Model> modelProvider) {
    return new SignInModule_SignInPresenterFactory(module, contextProvider, modelProvider);
  }
}
