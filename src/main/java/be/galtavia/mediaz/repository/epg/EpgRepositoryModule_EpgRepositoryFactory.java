/*
 * Factory that supplies EpgRepository instances by resolving a Context, a SettingsContainer and an
 * EpgApiService from its three providers and handing them to EpgRepositoryModule.epgRepository.
 * The static create method and the constructor only store the module and the providers. All
 * resolution happens in get, once per call.
 */
package be.galtavia.mediaz.repository.epg;

import android.content.Context;

import be.galtavia.mediaz.http.EpgApiService;
import be.galtavia.mediaz.root.SettingsContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EpgRepositoryModule_EpgRepositoryFactory implements Factory<EpgRepository> {
  private final EpgRepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsContainer> settingsProvider;

  private final Provider<EpgApiService> epgApiServiceProvider;

  public EpgRepositoryModule_EpgRepositoryFactory(
      EpgRepositoryModule module,
      Provider<Context> contextProvider,
      Provider<SettingsContainer> settingsProvider,
      Provider<EpgApiService> epgApiServiceProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null module or
    // provider is stored and fails later inside get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert epgApiServiceProvider != null;
    this.epgApiServiceProvider = epgApiServiceProvider;
  }

  @Override
  public EpgRepository get() {
    // Every call resolves the providers and asks the module again, so this factory caches nothing
    // itself; a null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.epgRepository(
            contextProvider.get(), settingsProvider.get(), epgApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EpgRepository> create(
      EpgRepositoryModule module,
      Provider<Context> contextProvider,
      Provider<SettingsContainer> settingsProvider,
      Provider<EpgApiService> epgApiServiceProvider) {
    return new EpgRepositoryModule_EpgRepositoryFactory(
        module, contextProvider, settingsProvider, epgApiServiceProvider);
  }
}
