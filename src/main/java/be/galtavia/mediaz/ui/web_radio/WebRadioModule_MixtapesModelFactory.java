/*
 * Supplies WebRadioMVP.Model by calling WebRadioModule.mixtapesModel with the two repositories
 * taken from their providers. The constructor and create only store the module and the providers;
 * all work happens in get.
 */
package be.galtavia.mediaz.ui.web_radio;

import be.galtavia.mediaz.repository.epg.EpgRepository;
import be.galtavia.mediaz.repository.thread.ThreadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebRadioModule_MixtapesModelFactory implements Factory<WebRadioMVP.Model> {
  private final WebRadioModule module;
  private final Provider<EpgRepository> epgRepositoryProvider;
  private final Provider<ThreadRepository> threadRepositoryProvider;

  public WebRadioModule_MixtapesModelFactory(
      WebRadioModule module,
      Provider<EpgRepository> epgRepositoryProvider,
      Provider<ThreadRepository> threadRepositoryProvider) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert epgRepositoryProvider != null;
    this.epgRepositoryProvider = epgRepositoryProvider;
    assert threadRepositoryProvider != null;
    this.threadRepositoryProvider = threadRepositoryProvider;
  }

  @Override
  public WebRadioMVP.Model get() {
    // Every get pulls both repositories and calls the module method again, with no caching here; a
    // null from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
      module.mixtapesModel(epgRepositoryProvider.get(), threadRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, exposed as a Factory.
   */
  public static Factory<WebRadioMVP.Model> create(
      WebRadioModule module,
      Provider<EpgRepository> epgRepositoryProvider,
      Provider<ThreadRepository> threadRepositoryProvider) {
    return new WebRadioModule_MixtapesModelFactory(module, epgRepositoryProvider, threadRepositoryProvider);
  }
}
