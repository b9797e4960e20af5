/*
 * Builds an EpgRepository by calling WebRadioPlayerModule.epgRepository with fresh values from
 * three providers. The factory itself caches nothing: each get asks all three providers again and
 * calls the module again. create is the static entry point, and the component wraps its result in
 * a caching provider.
 */
package be.galtavia.mediaz.ui.player.webradio;

import android.content.Context;

import be.galtavia.mediaz.http.EpgApiService;
import be.galtavia.mediaz.repository.epg.EpgRepository;
import be.galtavia.mediaz.root.SettingsContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebRadioPlayerModule_EpgRepositoryFactory implements Factory<EpgRepository> {
  private final WebRadioPlayerModule module;
  private final Provider<Context> contextProvider;
  private final Provider<SettingsContainer> settingsProvider;
  private final Provider<EpgApiService> epgApiServiceProvider;

  public WebRadioPlayerModule_EpgRepositoryFactory(WebRadioPlayerModule module,
      Provider<Context> contextProvider, Provider<SettingsContainer> settingsProvider,
      Provider<EpgApiService> epgApiServiceProvider) {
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
    // Arguments are fetched in the module method's order (context, settings, API service); a null
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.epgRepository(contextProvider.get(), settingsProvider.get(), epgApiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EpgRepository> create(WebRadioPlayerModule module,
      Provider<Context> contextProvider, Provider<SettingsContainer> settingsProvider,
      Provider<EpgApiService> epgApiServiceProvider) {  
    return new WebRadioPlayerModule_EpgRepositoryFactory(module, contextProvider, settingsProvider, epgApiServiceProvider);
  }
}
