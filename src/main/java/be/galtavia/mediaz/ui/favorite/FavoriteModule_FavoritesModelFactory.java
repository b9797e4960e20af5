/*
 * Supplies the favorites screen's model on demand: each get call asks its provider for a
 * FavoriteRepository and passes it to FavoriteModule.favoritesModel, rejecting a null result. The
 * static create method builds one from a module and a repository provider.
 */
package be.galtavia.mediaz.ui.favorite;

import be.galtavia.mediaz.repository.favorite.FavoriteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteModule_FavoritesModelFactory implements Factory<FavoriteMVP.Model> {
  private final FavoriteModule module;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  public FavoriteModule_FavoritesModelFactory(
      FavoriteModule module,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert favoriteRepositoryProvider != null;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public FavoriteMVP.Model get() {
    // A null from the module method becomes a NullPointerException carrying this message, so it
    // never reaches the caller as a model.
    return Preconditions.checkNotNull(
        module.favoritesModel(favoriteRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavoriteMVP.Model> create(
      FavoriteModule module,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    return new FavoriteModule_FavoritesModelFactory(module, favoriteRepositoryProvider);
  }
}
