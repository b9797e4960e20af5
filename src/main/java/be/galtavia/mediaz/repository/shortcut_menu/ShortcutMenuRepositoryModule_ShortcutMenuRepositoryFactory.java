/*
 * Dagger Factory that gets a ShortcutMenuRepository by calling the module's provider method on
 * every get(); it caches nothing itself.
 */
package be.galtavia.mediaz.repository.shortcut_menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShortcutMenuRepositoryModule_ShortcutMenuRepositoryFactory implements Factory<ShortcutMenuRepository> {
  private final ShortcutMenuRepositoryModule module;

  public ShortcutMenuRepositoryModule_ShortcutMenuRepositoryFactory(ShortcutMenuRepositoryModule module) {  
    // The assert runs only when assertions are enabled; otherwise a null module fails later, with
    // a NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ShortcutMenuRepository get() {    
    // The module method builds a new implementation on each call, so the non-null check never
    // fails for it.
    return Preconditions.checkNotNull(
        module.shortcutMenuRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShortcutMenuRepository> create(ShortcutMenuRepositoryModule module) {  
    return new ShortcutMenuRepositoryModule_ShortcutMenuRepositoryFactory(module);
  }
}
