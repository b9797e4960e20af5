/*
 * Dagger factory that obtains an AlarmRepository by calling the module's provider method, either
 * through the Factory interface or through the static create and proxy helpers.
 */
package be.galtavia.mediaz.repository.alarm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlarmRepositoryModule_GetAlarmRepositoryFactory
    implements Factory<AlarmRepository> {
  private final AlarmRepositoryModule module;

  public AlarmRepositoryModule_GetAlarmRepositoryFactory(AlarmRepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AlarmRepository get() {
      // The module method is not marked nullable, so a null result fails here with this message
      // instead of being injected.
      return Preconditions.checkNotNull(
              module.getAlarmRepository(),
              "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmRepository> create(AlarmRepositoryModule module) {
    return new AlarmRepositoryModule_GetAlarmRepositoryFactory(module);
  }

  /** Proxies {@link AlarmRepositoryModule#getAlarmRepository()}. */
  public static AlarmRepository proxyGetAlarmRepository(AlarmRepositoryModule instance) {
    // Calls the module directly, without the null check that get() applies.
    return instance.getAlarmRepository();
  }
}
