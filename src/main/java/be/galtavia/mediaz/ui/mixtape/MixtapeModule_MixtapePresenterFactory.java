/*
 * A Factory that builds the presenter by calling MixtapeModule.mixtapePresenter with a value from
 * the settings provider and one from the model provider. Each get repeats that call, and create is
 * the static way to build the factory.
 */
package be.galtavia.mediaz.ui.mixtape;

import be.galtavia.mediaz.root.SettingsContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MixtapeModule_MixtapePresenterFactory implements Factory<MixtapeMVP.Presenter> {
  private final MixtapeModule module;

  private final Provider<SettingsContainer> settingsProvider;

  private final Provider<MixtapeMVP.Model> modelProvider;

  public MixtapeModule_MixtapePresenterFactory(
      MixtapeModule module,
      Provider<SettingsContainer> settingsProvider,
      Provider<MixtapeMVP.Model> modelProvider) {
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public MixtapeMVP.Presenter get() {
    // Each get reads both providers again, then rejects a null presenter as the other factories
    // do.
    return Preconditions.checkNotNull(
        module.mixtapePresenter(settingsProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MixtapeMVP.Presenter> create(
      MixtapeModule module,
      Provider<SettingsContainer> settingsProvider,
      Provider<MixtapeMVP.Model> modelProvider) {
    return new MixtapeModule_MixtapePresenterFactory(module, settingsProvider, modelProvider);
  }
}
