/*
 * Builds a ThreadRepository by calling WebRadioPlayerModule.threadRepository with the current
 * settings and thread API service. It holds only the module and the two providers, and each get
 * calls the module again. Caching, when wanted, is added by wrapping the factory.
 */
package be.galtavia.mediaz.ui.player.webradio;

import be.galtavia.mediaz.http.ThreadApiService;
import be.galtavia.mediaz.repository.thread.ThreadRepository;
import be.galtavia.mediaz.root.SettingsContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebRadioPlayerModule_ThreadRepositoryFactory implements Factory<ThreadRepository> {
  private final WebRadioPlayerModule module;
  private final Provider<SettingsContainer> settingsProvider;
  private final Provider<ThreadApiService> threadApiServiceProvider;

  public WebRadioPlayerModule_ThreadRepositoryFactory(WebRadioPlayerModule module,
      Provider<SettingsContainer> settingsProvider,
      Provider<ThreadApiService> threadApiServiceProvider) {  
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert threadApiServiceProvider != null;
    this.threadApiServiceProvider = threadApiServiceProvider;
  }

  @Override 
  public ThreadRepository get() {  
    // Settings are read before the API service, matching the parameter order. A null result from
    // the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.threadRepository(settingsProvider.get(), threadApiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThreadRepository> create(WebRadioPlayerModule module,
      Provider<SettingsContainer> settingsProvider,
      Provider<ThreadApiService> threadApiServiceProvider) {  
    return new WebRadioPlayerModule_ThreadRepositoryFactory(module, settingsProvider, threadApiServiceProvider);
  }
}
