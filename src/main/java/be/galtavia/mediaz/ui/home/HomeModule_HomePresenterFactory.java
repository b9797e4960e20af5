/*
 * Builds a home presenter on each get by taking a model from the model provider and passing it to
 * the module's homePresenter method, refusing a null result with a NullPointerException.
 */
package be.galtavia.mediaz.ui.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_HomePresenterFactory implements Factory<HomeMVP.Presenter> {
  private final HomeModule module;

  private final Provider<HomeMVP.Model> modelProvider;

  public HomeModule_HomePresenterFactory(HomeModule module, Provider<HomeMVP.Model> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeMVP.Presenter get() {
    return Preconditions.checkNotNull(
        module.homePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equal to the constructor, used to wire this factory with a module and a
   * model provider.
   */
  public static Factory<HomeMVP.Presenter> create(
      HomeModule module, Provider<HomeMVP.Model> modelProvider) {
    return new HomeModule_HomePresenterFactory(module, modelProvider);
  }
}
