/*
 * Factory that supplies FavoriteRepository instances by resolving the Context provider on each get
 * and passing it to FavoriteRepositoryModule.favoritesRepository. It keeps no instance between
 * calls.
 */
package be.galtavia.mediaz.repository.favorite;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteRepositoryModule_FavoritesRepositoryFactory
    implements Factory<FavoriteRepository> {
  private final FavoriteRepositoryModule module;

  private final Provider<Context> contextProvider;

  public FavoriteRepositoryModule_FavoritesRepositoryFactory(
      FavoriteRepositoryModule module, Provider<Context> contextProvider) {
    // These checks run only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FavoriteRepository get() {
    // A null result from the module is not returned; it throws NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.favoritesRepository(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavoriteRepository> create(
      FavoriteRepositoryModule module, Provider<Context> contextProvider) {
    return new FavoriteRepositoryModule_FavoritesRepositoryFactory(module, contextProvider);
  }
}
