/*
 * Dagger Factory for ThreadRepository. It keeps the module and a provider for each of the two
 * inputs, and each get() pulls a SettingsContainer and a ThreadApiService from those providers and
 * passes them to the module method.
 */
package be.galtavia.mediaz.repository.thread;

import be.galtavia.mediaz.http.ThreadApiService;
import be.galtavia.mediaz.root.SettingsContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThreadRepositoryModule_ThreadRepositoryFactory implements Factory<ThreadRepository> {
  private final ThreadRepositoryModule module;

  private final Provider<SettingsContainer> settingsProvider;

  private final Provider<ThreadApiService> threadApiServiceProvider;

  public ThreadRepositoryModule_ThreadRepositoryFactory(ThreadRepositoryModule module, Provider<SettingsContainer> settingsProvider, Provider<ThreadApiService> threadApiServiceProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails on the first get().
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert threadApiServiceProvider != null;
    this.threadApiServiceProvider = threadApiServiceProvider;
  }

  @Override
  public ThreadRepository get() {    
    // Nothing is cached here: every call asks both providers again and the module creates a new
    // ThreadRepositoryImpl. A null result would throw with the message below.
    return Preconditions.checkNotNull(
        module.threadRepository(settingsProvider.get(), threadApiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThreadRepository> create(ThreadRepositoryModule module, Provider<SettingsContainer> settingsProvider, Provider<ThreadApiService> threadApiServiceProvider) {  
    return new ThreadRepositoryModule_ThreadRepositoryFactory(module, settingsProvider, threadApiServiceProvider);
  }
}
