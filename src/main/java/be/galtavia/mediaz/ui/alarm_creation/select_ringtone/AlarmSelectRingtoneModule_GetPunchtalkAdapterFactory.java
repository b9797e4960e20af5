/*
 * Supplies the punchtalk ringtone adapter for Dagger. Because getPunchtalkAdapter takes no
 * arguments, the factory holds only the module, and get() throws NullPointerException if the
 * module returns null.
 */
package be.galtavia.mediaz.ui.alarm_creation.select_ringtone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlarmSelectRingtoneModule_GetPunchtalkAdapterFactory implements Factory<PunchtalkRingtoneAdapter> {
  private final AlarmSelectRingtoneModule module;

  public AlarmSelectRingtoneModule_GetPunchtalkAdapterFactory(AlarmSelectRingtoneModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PunchtalkRingtoneAdapter get() {  
    // No provider is consulted, so each call goes straight to the module. Any caching comes from
    // the wrapper the component puts around this factory.
    return Preconditions.checkNotNull(
        module.getPunchtalkAdapter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PunchtalkRingtoneAdapter> create(AlarmSelectRingtoneModule module) {
    return new AlarmSelectRingtoneModule_GetPunchtalkAdapterFactory(module);
  }

  /** Proxies {@link AlarmSelectRingtoneModule#getPunchtalkAdapter()}. */
  public static PunchtalkRingtoneAdapter proxyGetPunchtalkAdapter(AlarmSelectRingtoneModule instance) {
    return instance.getPunchtalkAdapter();
  }
}
