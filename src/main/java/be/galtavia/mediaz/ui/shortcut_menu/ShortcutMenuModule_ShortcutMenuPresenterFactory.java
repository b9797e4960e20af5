/*
 * Produces a shortcut menu presenter from a model taken from the model provider, through the
 * module's shortcutMenuPresenter method.
 */
package be.galtavia.mediaz.ui.shortcut_menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShortcutMenuModule_ShortcutMenuPresenterFactory
    implements Factory<ShortcutMenuMVP.Presenter> {
  private final ShortcutMenuModule module;

  private final Provider<ShortcutMenuMVP.Model> modelProvider;

  public ShortcutMenuModule_ShortcutMenuPresenterFactory(
      ShortcutMenuModule module, Provider<ShortcutMenuMVP.Model> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  /**
   * Calls the model provider on every get, so the model passed in is shared only when that
   * provider is shared, as in DaggerShortcutMenuComponent. A null result from the module raises
   * NullPointerException.
   */
  @Override
  public ShortcutMenuMVP.Presenter get() {
    return Preconditions.checkNotNull(
        module.shortcutMenuPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShortcutMenuMVP.Presenter> create(
      ShortcutMenuModule module, Provider<ShortcutMenuMVP.Model> modelProvider) {
    return new ShortcutMenuModule_ShortcutMenuPresenterFactory(module, modelProvider);
  }
}
