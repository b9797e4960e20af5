/*
 * Dagger factory for LastSongsPlayedMVP.Model. get() asks threadRepositoryProvider for a
 * ThreadRepository, hands it to module.getModel, and throws a NullPointerException carrying the
 * given message if the module returns null. The static create mirrors the constructor.
 * proxyGetModel forwards an explicit repository to the module method and returns its result
 * without any null check.
 */
package be.galtavia.mediaz.ui.last_songs_played;

import be.galtavia.mediaz.repository.thread.ThreadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LastSongsPlayedModule_GetModelFactory
    implements Factory<LastSongsPlayedMVP.Model> {
  private final LastSongsPlayedModule module;

  private final Provider<ThreadRepository> threadRepositoryProvider;

  public LastSongsPlayedModule_GetModelFactory(
      LastSongsPlayedModule module, Provider<ThreadRepository> threadRepositoryProvider) {
    // These assertions take effect only when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert threadRepositoryProvider != null;
    this.threadRepositoryProvider = threadRepositoryProvider;
  }

  @Override
  public LastSongsPlayedMVP.Model get() {
    // The module is called afresh on every get(), with the repository taken from the provider at
    // that moment.
    return Preconditions.checkNotNull(
        module.getModel(threadRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LastSongsPlayedMVP.Model> create(
      LastSongsPlayedModule module, Provider<ThreadRepository> threadRepositoryProvider) {
    return new LastSongsPlayedModule_GetModelFactory(module, threadRepositoryProvider);
  }

  /** Proxies {@link LastSongsPlayedModule#getModel(ThreadRepository)}. */
  public static LastSongsPlayedMVP.Model proxyGetModel(
      LastSongsPlayedModule instance, ThreadRepository threadRepository) {
    return instance.getModel(threadRepository);
  }
}
