/*
 * Supplies SettingsRepository by calling the module's provider method with values from the context
 * and settings providers. This factory keeps no cache, so every get() call builds a new
 * repository.
 */
package be.galtavia.mediaz.settings;

import android.content.Context;

import be.galtavia.mediaz.root.SettingsContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsRepositoryModule_SettingsRepositoryFactory implements Factory<SettingsRepository> {

  private final SettingsRepositoryModule module;
  private final Provider<Context> contextProvider;
  private final Provider<SettingsContainer> settingsProvider;

  public SettingsRepositoryModule_SettingsRepositoryFactory(
      SettingsRepositoryModule module,
      Provider<Context> contextProvider,
      Provider<SettingsContainer> settingsProvider) {
    // These checks only run when assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SettingsRepository get() {
    // A null result from the module becomes a NullPointerException with this message instead of
    // being passed to callers.
    return Preconditions.checkNotNull(
        module.settingsRepository(contextProvider.get(), settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation helper, equivalent to calling the constructor with the same three arguments.
   */
  public static Factory<SettingsRepository> create(
      SettingsRepositoryModule module,
      Provider<Context> contextProvider,
      Provider<SettingsContainer> settingsProvider) {
    return new SettingsRepositoryModule_SettingsRepositoryFactory(module, contextProvider, settingsProvider);
  }
}
