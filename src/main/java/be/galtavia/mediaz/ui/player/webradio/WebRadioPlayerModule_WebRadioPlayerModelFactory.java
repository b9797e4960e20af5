/*
 * Builds the player's Model by calling WebRadioPlayerModule.webRadioPlayerModel with a Context and
 * the three repositories, each taken from its own provider. The factory keeps the module and four
 * providers and stores no result, so a bare get builds a new model each time. Inside the component
 * the repository providers are themselves cached, so every model built there shares the same
 * repositories. The component also wraps this factory so that only one model exists.
 */
package be.galtavia.mediaz.ui.player.webradio;

import android.content.Context;

import be.galtavia.mediaz.repository.epg.EpgRepository;
import be.galtavia.mediaz.repository.live_show.LiveShowRepository;
import be.galtavia.mediaz.repository.thread.ThreadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebRadioPlayerModule_WebRadioPlayerModelFactory implements Factory<WebRadioPlayerMVP.Model> {
  private final WebRadioPlayerModule module;
  private final Provider<Context> contextProvider;
  private final Provider<EpgRepository> epgRepositoryProvider;
  private final Provider<ThreadRepository> threadRepositoryProvider;
  private final Provider<LiveShowRepository> liveShowRepositoryProvider;

  public WebRadioPlayerModule_WebRadioPlayerModelFactory(WebRadioPlayerModule module,
      Provider<Context> contextProvider, Provider<EpgRepository> epgRepositoryProvider,
      Provider<ThreadRepository> threadRepositoryProvider,
      Provider<LiveShowRepository> liveShowRepositoryProvider) {  
    // The assertions run only when the JVM enables assertions; otherwise a null provider fails
    // later, at the first get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert epgRepositoryProvider != null;
    this.epgRepositoryProvider = epgRepositoryProvider;
    assert threadRepositoryProvider != null;
    this.threadRepositoryProvider = threadRepositoryProvider;
    assert liveShowRepositoryProvider != null;
    this.liveShowRepositoryProvider = liveShowRepositoryProvider;
  }

  @Override 
  public WebRadioPlayerMVP.Model get() {  
    // Each call fetches all four dependencies first, in parameter order, then rejects a null model
    // with NullPointerException.
    return Preconditions.checkNotNull(
        module.webRadioPlayerModel(contextProvider.get(), epgRepositoryProvider.get(), threadRepositoryProvider.get(), liveShowRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebRadioPlayerMVP.Model> create(WebRadioPlayerModule module,
      Provider<Context> contextProvider, Provider<EpgRepository> epgRepositoryProvider,
      Provider<ThreadRepository> threadRepositoryProvider,
      Provider<LiveShowRepository> liveShowRepositoryProvider) {  
    return new WebRadioPlayerModule_WebRadioPlayerModelFactory(module, contextProvider, epgRepositoryProvider, threadRepositoryProvider, liveShowRepositoryProvider);
  }
}
