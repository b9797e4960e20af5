/*
 * Dagger factory that builds an AlarmUtil by pulling a Context from its provider and passing it to
 * the module's method. Each get() call asks the provider again and calls the module again.
 */
package be.galtavia.mediaz.repository.alarm;

import android.content.Context;

import be.galtavia.mediaz.util.AlarmUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlarmRepositoryModule_GetAlarmUtilFactory implements Factory<AlarmUtil> {
  private final AlarmRepositoryModule module;

  /**
   * Queried on every get(); the factory never stores a Context itself.
   */
  private final Provider<Context> appContextProvider;

  public AlarmRepositoryModule_GetAlarmUtilFactory(
      AlarmRepositoryModule module, Provider<Context> appContextProvider) {
    assert module != null;
    this.module = module;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AlarmUtil get() {
      // A null AlarmUtil from the module fails here rather than reaching the injection site.
      return Preconditions.checkNotNull(
              module.getAlarmUtil(appContextProvider.get()),
              "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmUtil> create(
      AlarmRepositoryModule module, Provider<Context> appContextProvider) {
    return new AlarmRepositoryModule_GetAlarmUtilFactory(module, appContextProvider);
  }

  /** Proxies {@link AlarmRepositoryModule#getAlarmUtil(Context)}. */
  public static AlarmUtil proxyGetAlarmUtil(AlarmRepositoryModule instance, Context appContext) {
    // Skips both the provider and the null check; the caller supplies the Context directly.
    return instance.getAlarmUtil(appContext);
  }
}
