/*
 * This Dagger factory defers creating a HomeRepository until get(). Each call reads a Context from
 * its provider, passes it to the module's homeRepository method and returns the result without
 * caching it. DaggerHomeComponent wraps it in DoubleCheck to keep a single instance.
 */
package be.galtavia.mediaz.repository.home;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies HomeRepository from the module using the Context provider.
 */
public final class HomeRepositoryModule_HomeRepositoryFactory implements Factory<HomeRepository> {
  private final HomeRepositoryModule module;

  private final Provider<Context> contextProvider;

  public HomeRepositoryModule_HomeRepositoryFactory(
      HomeRepositoryModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeRepository get() {
    // A null from the module becomes a NullPointerException with this message, rather than a null
    // repository reaching its users.
    return Preconditions.checkNotNull(
        module.homeRepository(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeRepository> create(
      HomeRepositoryModule module, Provider<Context> contextProvider) {
    return new HomeRepositoryModule_HomeRepositoryFactory(module, contextProvider);
  }
}
