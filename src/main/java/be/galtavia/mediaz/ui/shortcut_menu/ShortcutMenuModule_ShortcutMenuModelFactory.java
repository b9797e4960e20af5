/*
 * Produces a shortcut menu model by asking the repository provider for a repository and passing it
 * to the module's shortcutMenuModel method.
 */
package be.galtavia.mediaz.ui.shortcut_menu;

import be.galtavia.mediaz.repository.shortcut_menu.ShortcutMenuRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShortcutMenuModule_ShortcutMenuModelFactory
    implements Factory<ShortcutMenuMVP.Model> {
  private final ShortcutMenuModule module;

  private final Provider<ShortcutMenuRepository> shortcutMenuRepositoryProvider;

  public ShortcutMenuModule_ShortcutMenuModelFactory(
      ShortcutMenuModule module,
      Provider<ShortcutMenuRepository> shortcutMenuRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert shortcutMenuRepositoryProvider != null;
    this.shortcutMenuRepositoryProvider = shortcutMenuRepositoryProvider;
  }

  /**
   * Each get builds a new model; sharing comes only from the DoubleCheck wrapper that the
   * component adds. A null from the module raises NullPointerException with the given message.
   */
  @Override
  public ShortcutMenuMVP.Model get() {
    return Preconditions.checkNotNull(
        module.shortcutMenuModel(shortcutMenuRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShortcutMenuMVP.Model> create(
      ShortcutMenuModule module,
      Provider<ShortcutMenuRepository> shortcutMenuRepositoryProvider) {
    return new ShortcutMenuModule_ShortcutMenuModelFactory(
        module, shortcutMenuRepositoryProvider);
  }
}
