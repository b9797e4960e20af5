/*
 * Adapts MixtapePlayerModule.mixtapePlayerPresenter into a Dagger Factory: each get() takes a
 * model from modelProvider and asks the module for a presenter, rejecting a null result with a
 * NullPointerException. Like the model factory, it caches nothing by itself.
 */
package be.galtavia.mediaz.ui.player.mixtape;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MixtapePlayerModule_MixtapePlayerPresenterFactory
    implements Factory<MixtapePlayerMVP.Presenter> {
  private final MixtapePlayerModule module;

  private final Provider<MixtapePlayerMVP.Model> modelProvider;

  public MixtapePlayerModule_MixtapePlayerPresenterFactory(
      MixtapePlayerModule module, Provider<MixtapePlayerMVP.Model> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public MixtapePlayerMVP.Presenter get() {
    // The model is fetched on every call; with the component's memoized model provider, every
    // presenter receives the same model.
    return Preconditions.checkNotNull(
        module.mixtapePlayerPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MixtapePlayerMVP.Presenter> create(
      MixtapePlayerModule module, Provider<MixtapePlayerMVP.Model> modelProvider) {
    return new MixtapePlayerModule_MixtapePlayerPresenterFactory(module, modelProvider);
  }
}
