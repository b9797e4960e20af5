/*
 * Creates the screen's Model on each get call by fetching an AlarmRepository and an AlarmUtil from
 * their Providers and handing both to AlarmOverviewModule.getModel. create is a static shortcut
 * for the constructor, and proxyGetModel calls the module with values already in hand.
 */
package be.galtavia.mediaz.ui.alarm_overview;

import be.galtavia.mediaz.repository.alarm.AlarmRepository;
import be.galtavia.mediaz.util.AlarmUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlarmOverviewModule_GetModelFactory implements Factory<AlarmOverviewMVP.Model> {
  private final AlarmOverviewModule module;

  private final Provider<AlarmRepository> alarmRepositoryProvider;

  private final Provider<AlarmUtil> alarmUtilProvider;

  public AlarmOverviewModule_GetModelFactory(
      AlarmOverviewModule module,
      Provider<AlarmRepository> alarmRepositoryProvider,
      Provider<AlarmUtil> alarmUtilProvider) {
    // A null argument is caught here only when Java assertions are enabled; otherwise it surfaces
    // as a NullPointerException when get runs.
    assert module != null;
    this.module = module;
    assert alarmRepositoryProvider != null;
    this.alarmRepositoryProvider = alarmRepositoryProvider;
    assert alarmUtilProvider != null;
    this.alarmUtilProvider = alarmUtilProvider;
  }

  @Override
  public AlarmOverviewMVP.Model get() {
    // Both Providers are asked on every get, so any reuse depends on how they are scoped; a null
    // result throws with the message below.
    return Preconditions.checkNotNull(
        module.getModel(alarmRepositoryProvider.get(), alarmUtilProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmOverviewMVP.Model> create(
      AlarmOverviewModule module,
      Provider<AlarmRepository> alarmRepositoryProvider,
      Provider<AlarmUtil> alarmUtilProvider) {
    return new AlarmOverviewModule_GetModelFactory(
        module, alarmRepositoryProvider, alarmUtilProvider);
  }

  /** Proxies {@link AlarmOverviewModule#getModel(AlarmRepository, AlarmUtil)}. */
  public static AlarmOverviewMVP.Model proxyGetModel(
      AlarmOverviewModule instance, AlarmRepository alarmRepository, AlarmUtil alarmUtil) {
    return instance.getModel(alarmRepository, alarmUtil);
  }
}
