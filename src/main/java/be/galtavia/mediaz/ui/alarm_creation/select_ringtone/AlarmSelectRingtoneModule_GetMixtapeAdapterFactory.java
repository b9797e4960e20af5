/*
 * Builds the mixtape ringtone adapter for Dagger. It passes the Context from contextProvider to
 * the module's getMixtapeAdapter and rejects a null result, while proxyGetMixtapeAdapter calls the
 * module method directly with no null check.
 */
package be.galtavia.mediaz.ui.alarm_creation.select_ringtone;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlarmSelectRingtoneModule_GetMixtapeAdapterFactory implements Factory<MixtapeRingtoneAdapter> {
  private final AlarmSelectRingtoneModule module;

  private final Provider<Context> contextProvider;

  public AlarmSelectRingtoneModule_GetMixtapeAdapterFactory(AlarmSelectRingtoneModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MixtapeRingtoneAdapter get() {  
    // contextProvider.get() runs on each call, so every get() asks the module again. A null
    // adapter throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.getMixtapeAdapter(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MixtapeRingtoneAdapter> create(AlarmSelectRingtoneModule module, Provider<Context> contextProvider) {
    return new AlarmSelectRingtoneModule_GetMixtapeAdapterFactory(module, contextProvider);
  }

  /** Proxies {@link AlarmSelectRingtoneModule#getMixtapeAdapter(Context)}. */
  public static MixtapeRingtoneAdapter proxyGetMixtapeAdapter(AlarmSelectRingtoneModule instance, Context context) {
    return instance.getMixtapeAdapter(context);
  }
}
