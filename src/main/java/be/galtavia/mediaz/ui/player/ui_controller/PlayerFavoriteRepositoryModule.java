/*
 * Dagger module binding FavoriteRepository to a FavoriteRepositoryImpl built from the injected
 * Context. It is scoped with PlayerControllerScope, so a component holding that scope reuses one
 * instance.
 */
package be.galtavia.mediaz.ui.player.ui_controller;

import android.content.Context;

import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.favorite.FavoriteRepositoryImpl;
import be.galtavia.mediaz.ui.player.PlayerControllerScope;

import dagger.Provides;

@dagger.Module
public class PlayerFavoriteRepositoryModule {
    @Provides
    @PlayerControllerScope
    public FavoriteRepository favoritesRepository(Context context) {
        return new FavoriteRepositoryImpl(context);
    }
}
