/*
 * Wraps the module's adapter method as a Factory: get calls getAdapter on every call and rejects a
 * null result with a NullPointerException carrying the message shown. create builds the factory,
 * and proxyGetAdapter calls the module directly without the null check. Caching comes only from
 * the wrapper the component puts around this factory.
 */
package be.galtavia.mediaz.ui.alarm_creation.select_days;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlarmSelectDaysModule_GetAdapterFactory implements Factory<AlarmSelectDaysAdapter> {
  private final AlarmSelectDaysModule module;

  public AlarmSelectDaysModule_GetAdapterFactory(AlarmSelectDaysModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AlarmSelectDaysAdapter get() {
    return Preconditions.checkNotNull(
        module.getAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmSelectDaysAdapter> create(AlarmSelectDaysModule module) {
    return new AlarmSelectDaysModule_GetAdapterFactory(module);
  }

  /** Proxies {@link AlarmSelectDaysModule#getAdapter()}. */
  public static AlarmSelectDaysAdapter proxyGetAdapter(AlarmSelectDaysModule instance) {
    return instance.getAdapter();
  }
}
