/*
 * Dagger factory for the profile presenter: each get() takes a Context and a model from their
 * providers and passes them to ProfileModule.profilePresenter.
 */
package be.galtavia.mediaz.ui.user.profile;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProfilePresenterFactory implements Factory<ProfileMVP.Presenter> {
  private final ProfileModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ProfileMVP.Model> modelProvider;

  public ProfileModule_ProfilePresenterFactory(
      ProfileModule module,
      Provider<Context> contextProvider,
      Provider<ProfileMVP.Model> modelProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProfileMVP.Presenter get() {
    // The module's result is checked for null here, so a null presenter fails with this message at
    // injection rather than later in the screen.
    return Preconditions.checkNotNull(
        module.profilePresenter(contextProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileMVP.Presenter> create(
      ProfileModule module,
      Provider<Context> contextProvider,
      Provider<ProfileMVP.Model> modelProvider) {
    return new ProfileModule_ProfilePresenterFactory(module, contextProvider, modelProvider);
  }
}
