/*
 * Dagger factory that produces a LiveShowRepository. On every get() it takes a LiveShowApiService
 * and a SettingsContainer from their providers and passes both to the module's liveShowRepository
 * method. The providers are read only inside get(), so nothing is resolved at construction.
 */
package be.galtavia.mediaz.repository.live_show;

import be.galtavia.mediaz.http.LiveShowApiService;
import be.galtavia.mediaz.root.SettingsContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveShowRepositoryModule_LiveShowRepositoryFactory
    implements Factory<LiveShowRepository> {
  private final LiveShowRepositoryModule module;
  private final Provider<LiveShowApiService> liveShowApiServiceProvider;
  private final Provider<SettingsContainer> settingsProvider;

  public LiveShowRepositoryModule_LiveShowRepositoryFactory(
      LiveShowRepositoryModule module,
      Provider<LiveShowApiService> liveShowApiServiceProvider,
      Provider<SettingsContainer> settingsProvider) {
    // Checked only when JVM assertions are enabled; otherwise a null here shows up as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert liveShowApiServiceProvider != null;
    this.liveShowApiServiceProvider = liveShowApiServiceProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public LiveShowRepository get() {
    // Arguments follow the module method's parameter order. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.liveShowRepository(liveShowApiServiceProvider.get(), settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveShowRepository> create(
      LiveShowRepositoryModule module,
      Provider<LiveShowApiService> liveShowApiServiceProvider,
      Provider<SettingsContainer> settingsProvider) {
    return new LiveShowRepositoryModule_LiveShowRepositoryFactory(
        module, liveShowApiServiceProvider, settingsProvider);
  }
}
