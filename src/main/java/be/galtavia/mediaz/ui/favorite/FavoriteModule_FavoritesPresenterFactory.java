/*
 * Supplies the favorites presenter on demand: each get call first asks the model provider for a
 * FavoriteMVP.Model, then passes it to FavoriteModule.favoritesPresenter. Chained after the model
 * factory, a presenter can be built without the caller touching the repository.
 */
package be.galtavia.mediaz.ui.favorite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteModule_FavoritesPresenterFactory implements Factory<FavoriteMVP.Presenter> {
  private final FavoriteModule module;

  private final Provider<FavoriteMVP.Model> modelProvider;

  public FavoriteModule_FavoritesPresenterFactory(
      FavoriteModule module,
      Provider<FavoriteMVP.Model> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public FavoriteMVP.Presenter get() {
    // A null from the module method is turned into an exception here instead of being returned.
    return Preconditions.checkNotNull(
        module.favoritesPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavoriteMVP.Presenter> create(
      FavoriteModule module,
      Provider<FavoriteMVP.Model> modelProvider) {
    return new FavoriteModule_FavoritesPresenterFactory(module, modelProvider);
  }
}
