/*
 * Dagger factory that yields a LeftMenuRepository by calling the module's leftMenuRepository
 * method on each get(). It holds no providers because that method takes no arguments.
 */
package be.galtavia.mediaz.repository.left_menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeftMenuRepositoryModule_LeftMenuRepositoryFactory implements Factory<LeftMenuRepository> {
  private final LeftMenuRepositoryModule module;

  public LeftMenuRepositoryModule_LeftMenuRepositoryFactory(LeftMenuRepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LeftMenuRepository get() {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        module.leftMenuRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LeftMenuRepository> create(LeftMenuRepositoryModule module) {
    return new LeftMenuRepositoryModule_LeftMenuRepositoryFactory(module);
  }
}
