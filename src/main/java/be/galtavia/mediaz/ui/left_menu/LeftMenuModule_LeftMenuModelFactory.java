/*
 * Adapts LeftMenuModule.leftMenuModel to a Factory. On every get() it asks both repository
 * providers for an instance, passes them to the module, and throws a NullPointerException with the
 * given message if the module returned null. It stores no model, so each call returns whatever the
 * module builds at that moment.
 */
package be.galtavia.mediaz.ui.left_menu;

import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.repository.left_menu.LeftMenuRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LeftMenuModule_LeftMenuModelFactory implements Factory<LeftMenuMVP.Model> {
  private final LeftMenuModule module;

  private final Provider<GigyaRepository> gigyaRepositoryProvider;

  private final Provider<LeftMenuRepository> leftMenuRepositoryProvider;

  public LeftMenuModule_LeftMenuModelFactory(
      LeftMenuModule module,
      Provider<GigyaRepository> gigyaRepositoryProvider,
      Provider<LeftMenuRepository> leftMenuRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert gigyaRepositoryProvider != null;
    this.gigyaRepositoryProvider = gigyaRepositoryProvider;
    assert leftMenuRepositoryProvider != null;
    this.leftMenuRepositoryProvider = leftMenuRepositoryProvider;
  }

  @Override
  public LeftMenuMVP.Model get() {
    // Providers are resolved at call time, not at construction, so the repositories handed over
    // are whatever those providers return now, for example one shared instance if they are
    // memoizing providers.
    return Preconditions.checkNotNull(
        module.leftMenuModel(gigyaRepositoryProvider.get(), leftMenuRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LeftMenuMVP.Model> create(
      LeftMenuModule module,
      Provider<GigyaRepository> gigyaRepositoryProvider,
      Provider<LeftMenuRepository> leftMenuRepositoryProvider) {
    return new LeftMenuModule_LeftMenuModelFactory(
        module, gigyaRepositoryProvider, leftMenuRepositoryProvider);
  }
}
