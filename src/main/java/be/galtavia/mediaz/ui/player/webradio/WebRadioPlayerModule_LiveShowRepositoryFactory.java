/*
 * Builds a LiveShowRepository by calling WebRadioPlayerModule.liveShowRepository with the current
 * values of the API service and settings providers. Nothing is cached here, so every get produces
 * a new module call. The component makes it a single instance per component.
 */
package be.galtavia.mediaz.ui.player.webradio;

import be.galtavia.mediaz.http.LiveShowApiService;
import be.galtavia.mediaz.repository.live_show.LiveShowRepository;
import be.galtavia.mediaz.root.SettingsContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebRadioPlayerModule_LiveShowRepositoryFactory implements Factory<LiveShowRepository> {
  private final WebRadioPlayerModule module;
  private final Provider<LiveShowApiService> liveShowApiServiceProvider;
  private final Provider<SettingsContainer> containerProvider;

  public WebRadioPlayerModule_LiveShowRepositoryFactory(WebRadioPlayerModule module,
      Provider<LiveShowApiService> liveShowApiServiceProvider,
      Provider<SettingsContainer> containerProvider) {  
    assert module != null;
    this.module = module;
    assert liveShowApiServiceProvider != null;
    this.liveShowApiServiceProvider = liveShowApiServiceProvider;
    assert containerProvider != null;
    this.containerProvider = containerProvider;
  }

  @Override 
  public LiveShowRepository get() {  
    // Provider order follows the module method: API service first, settings second. A null return
    // raises NullPointerException.
    return Preconditions.checkNotNull(
        module.liveShowRepository(liveShowApiServiceProvider.get(), containerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveShowRepository> create(WebRadioPlayerModule module,
      Provider<LiveShowApiService> liveShowApiServiceProvider,
      Provider<SettingsContainer> containerProvider) {  
    return new WebRadioPlayerModule_LiveShowRepositoryFactory(module, liveShowApiServiceProvider, containerProvider);
  }
}
