/*
 * Factory that yields a FavoriteRepository by passing the Context from its provider to
 * PlayerFavoriteRepositoryModule.favoritesRepository. It keeps no instance, so every get() makes a
 * new repository; keeping a single one is left to whatever wraps the factory.
 */
package be.galtavia.mediaz.ui.player.ui_controller;

import android.content.Context;

import be.galtavia.mediaz.repository.favorite.FavoriteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerFavoriteRepositoryModule_FavoritesRepositoryFactory implements Factory<FavoriteRepository> {
  private final PlayerFavoriteRepositoryModule module;

  private final Provider<Context> contextProvider;

  public PlayerFavoriteRepositoryModule_FavoritesRepositoryFactory(
      PlayerFavoriteRepositoryModule module, Provider<Context> contextProvider) {
    // Checked only with assertions enabled; otherwise a null argument surfaces as a
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FavoriteRepository get() {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        module.favoritesRepository(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavoriteRepository> create(
      PlayerFavoriteRepositoryModule module, Provider<Context> contextProvider) {
    return new PlayerFavoriteRepositoryModule_FavoritesRepositoryFactory(module, contextProvider);
  }
}
