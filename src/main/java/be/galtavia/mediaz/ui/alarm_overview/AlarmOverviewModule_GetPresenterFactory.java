/*
 * Creates the screen's Presenter on each get call by pulling a Model from modelProvider and
 * passing it to AlarmOverviewModule.getPresenter.
 */
package be.galtavia.mediaz.ui.alarm_overview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlarmOverviewModule_GetPresenterFactory
    implements Factory<AlarmOverviewMVP.Presenter> {
  private final AlarmOverviewModule module;

  private final Provider<AlarmOverviewMVP.Model> modelProvider;

  public AlarmOverviewModule_GetPresenterFactory(
      AlarmOverviewModule module, Provider<AlarmOverviewMVP.Model> modelProvider) {
    assert module != null;
    this.module = module;
    // As with the module check above, this assert only fires when Java assertions are enabled.
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public AlarmOverviewMVP.Presenter get() {
    // A null Presenter from the module is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.getPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmOverviewMVP.Presenter> create(
      AlarmOverviewModule module, Provider<AlarmOverviewMVP.Model> modelProvider) {
    return new AlarmOverviewModule_GetPresenterFactory(module, modelProvider);
  }

  /** Proxies {@link AlarmOverviewModule#getPresenter(AlarmOverviewMVP.Model)}. */
  public static AlarmOverviewMVP.Presenter proxyGetPresenter(
      AlarmOverviewModule instance, AlarmOverviewMVP.Model model) {
    // Skips the Provider and the null check; the caller supplies the Model.
    return instance.getPresenter(model);
  }
}
