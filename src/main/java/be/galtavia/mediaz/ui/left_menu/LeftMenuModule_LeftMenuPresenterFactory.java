/*
 * Adapts LeftMenuModule.leftMenuPresenter to a Factory. get() takes a Model from modelProvider,
 * hands it to the module, and fails with a NullPointerException if the module returns null.
 */
package be.galtavia.mediaz.ui.left_menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LeftMenuModule_LeftMenuPresenterFactory
    implements Factory<LeftMenuMVP.Presenter> {
  private final LeftMenuModule module;

  private final Provider<LeftMenuMVP.Model> modelProvider;

  public LeftMenuModule_LeftMenuPresenterFactory(
      LeftMenuModule module, Provider<LeftMenuMVP.Model> modelProvider) {
    // As in the sibling factories, these checks fire only when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public LeftMenuMVP.Presenter get() {
    return Preconditions.checkNotNull(
        module.leftMenuPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LeftMenuMVP.Presenter> create(
      LeftMenuModule module, Provider<LeftMenuMVP.Model> modelProvider) {
    return new LeftMenuModule_LeftMenuPresenterFactory(module, modelProvider);
  }
}
