/*
 * Dagger factory that builds the presenter by passing the model from its provider to
 * AlarmCreateModule.getPresenter, and turns a null result into an error through
 * Preconditions.checkNotNull. create wraps construction, and proxyGetPresenter calls the module
 * method with a given model.
 */
package be.galtavia.mediaz.ui.alarm_creation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlarmCreateModule_GetPresenterFactory
    implements Factory<AlarmCreateMVP.Presenter> {
  private final AlarmCreateModule module;

  private final Provider<AlarmCreateMVP.Model> modelProvider;

  public AlarmCreateModule_GetPresenterFactory(
      AlarmCreateModule module, Provider<AlarmCreateMVP.Model> modelProvider) {
    // Null checks here run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public AlarmCreateMVP.Presenter get() {
    return Preconditions.checkNotNull(
        module.getPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmCreateMVP.Presenter> create(
      AlarmCreateModule module, Provider<AlarmCreateMVP.Model> modelProvider) {
    return new AlarmCreateModule_GetPresenterFactory(module, modelProvider);
  }

  /** Proxies {@link AlarmCreateModule#getPresenter(AlarmCreateMVP.Model)}. */
  public static AlarmCreateMVP.Presenter proxyGetPresenter(
      AlarmCreateModule instance, AlarmCreateMVP.Model model) {
    return instance.getPresenter(model);
  }
}
