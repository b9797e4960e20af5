/*
 * Builds the presenter by calling AlarmSetupModule.presenter with a model fetched from
 * modelProvider on every get, with no caching here. DaggerAlarmSetupComponent wraps it in
 * DoubleCheck, so each component yields one presenter.
 */
package be.galtavia.mediaz.ui.alarm_creation.alarm_main;

import be.galtavia.mediaz.ui.alarm_creation.AlarmCreateMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlarmSetupModule_PresenterFactory
    implements Factory<AlarmSetupMVP.Presenter> {
  private final AlarmSetupModule module;
  private final Provider<AlarmCreateMVP.Model> modelProvider;

  public AlarmSetupModule_PresenterFactory(
      AlarmSetupModule module, Provider<AlarmCreateMVP.Model> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public AlarmSetupMVP.Presenter get() {
    // A null from the module method fails here with a NullPointerException instead of leaving a
    // null field in the fragment.
    return Preconditions.checkNotNull(
        module.presenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmSetupMVP.Presenter> create(
      AlarmSetupModule module, Provider<AlarmCreateMVP.Model> modelProvider) {
    return new AlarmSetupModule_PresenterFactory(module, modelProvider);
  }

  public static AlarmSetupMVP.Presenter proxyPresenter(
      AlarmSetupModule instance, AlarmCreateMVP.Model model) {
    // Calls the module method directly, skipping the provider and the null check.
    return instance.presenter(model);
  }
}
