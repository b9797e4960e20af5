/*
 * Supplies WebRadioPlayerMVP.Presenter instances by calling the module's webRadioPlayerPresenter
 * method with whatever the settings and model providers return at the moment get is called. create
 * builds the factory from the same three inputs the constructor takes.
 */
package be.galtavia.mediaz.ui.player.webradio;

import be.galtavia.mediaz.root.SettingsContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebRadioPlayerModule_WebRadioPlayerPresenterFactory implements Factory<WebRadioPlayerMVP.Presenter> {
  private final WebRadioPlayerModule module;

  private final Provider<SettingsContainer> settingsProvider;

  private final Provider<WebRadioPlayerMVP.Model> modelProvider;

  public WebRadioPlayerModule_WebRadioPlayerPresenterFactory(
      WebRadioPlayerModule module,
      Provider<SettingsContainer> settingsProvider,
      Provider<WebRadioPlayerMVP.Model> modelProvider) {
    // These asserts only run when the JVM has assertions enabled, so a null argument otherwise
    // passes here and fails later inside get.
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public WebRadioPlayerMVP.Presenter get() {
    // A null presenter from the module throws a NullPointerException with this message instead of
    // being handed to the caller.
    return Preconditions.checkNotNull(
        module.webRadioPlayerPresenter(settingsProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebRadioPlayerMVP.Presenter> create(
      WebRadioPlayerModule module,
      Provider<SettingsContainer> settingsProvider,
      Provider<WebRadioPlayerMVP.Model> modelProvider) {
    return new WebRadioPlayerModule_WebRadioPlayerPresenterFactory(
        module, settingsProvider, modelProvider);
  }
}
