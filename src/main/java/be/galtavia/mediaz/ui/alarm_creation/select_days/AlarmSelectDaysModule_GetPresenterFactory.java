/*
 * Wraps the module's presenter method as a Factory that pulls the alarm-creation model from its
 * provider on each get and passes it to getPresenter. A null presenter is rejected with a
 * NullPointerException. proxyGetPresenter takes the model directly and skips that check.
 */
package be.galtavia.mediaz.ui.alarm_creation.select_days;

import be.galtavia.mediaz.ui.alarm_creation.AlarmCreateMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlarmSelectDaysModule_GetPresenterFactory
    implements Factory<AlarmSelectDaysMVP.Presenter> {
  private final AlarmSelectDaysModule module;

  private final Provider<AlarmCreateMVP.Model> modelProvider;

  public AlarmSelectDaysModule_GetPresenterFactory(
      AlarmSelectDaysModule module, Provider<AlarmCreateMVP.Model> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public AlarmSelectDaysMVP.Presenter get() {
    // Both the model and the presenter are produced again on every call, so a single presenter
    // results only when the caller caches it, as the component does with DoubleCheck.
    return Preconditions.checkNotNull(
        module.getPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmSelectDaysMVP.Presenter> create(
      AlarmSelectDaysModule module, Provider<AlarmCreateMVP.Model> modelProvider) {
    return new AlarmSelectDaysModule_GetPresenterFactory(module, modelProvider);
  }

  /** Proxies {@link AlarmSelectDaysModule#getPresenter(AlarmCreateMVP.Model)}. */
  public static AlarmSelectDaysMVP.Presenter proxyGetPresenter(
      AlarmSelectDaysModule instance, AlarmCreateMVP.Model model) {
    return instance.getPresenter(model);
  }
}
