/*
 * Factory the component calls to obtain a SettingsContainer. get() takes a Context from its
 * provider, passes it to SettingsModule.settingsContainer and rejects a null result. The static
 * create wraps the constructor, while proxySettingsContainer calls the module method directly
 * without the null check.
 */
package be.galtavia.mediaz.root;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_SettingsContainerFactory
    implements Factory<SettingsContainer> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  public SettingsModule_SettingsContainerFactory(
      SettingsModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsContainer get() {
    // If the module method returns null, this throws a NullPointerException with the message below
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.settingsContainer(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsContainer> create(
      SettingsModule module, Provider<Context> contextProvider) {
    return new SettingsModule_SettingsContainerFactory(module, contextProvider);
  }

  /** Proxies {@link SettingsModule#settingsContainer(Context)}. */
  public static SettingsContainer proxySettingsContainer(
      SettingsModule instance, Context context) {
    return instance.settingsContainer(context);
  }
}
