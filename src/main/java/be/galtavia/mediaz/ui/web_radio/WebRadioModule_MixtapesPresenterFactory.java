/*
 * Supplies WebRadioMVP.Presenter through WebRadioModule.mixtapesPresenter, pulling the settings
 * and the model from their providers on each get.
 */
package be.galtavia.mediaz.ui.web_radio;

import be.galtavia.mediaz.root.SettingsContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebRadioModule_MixtapesPresenterFactory implements Factory<WebRadioMVP.Presenter> {
  private final WebRadioModule module;
  private final Provider<SettingsContainer> settingsProvider;
  private final Provider<WebRadioMVP.Model> modelProvider;

  public WebRadioModule_MixtapesPresenterFactory(
      WebRadioModule module,
      Provider<SettingsContainer> settingsProvider,
      Provider<WebRadioMVP.Model> modelProvider) {
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public WebRadioMVP.Presenter get() {
    // No caching here: each call asks both providers and the module again, and a null result
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
      module.mixtapesPresenter(settingsProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebRadioMVP.Presenter> create(
      WebRadioModule module,
      Provider<SettingsContainer> settingsProvider,
      Provider<WebRadioMVP.Model> modelProvider) {
    return new WebRadioModule_MixtapesPresenterFactory(module, settingsProvider, modelProvider);
  }
}
