/*
 * Dagger module that provides the favorites repository in activity scope, built from the injected
 * Context alone.
 */
package be.galtavia.mediaz.repository.favorite;

import android.content.Context;

import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Provides;

@dagger.Module
public class FavoriteRepositoryModule {

    @Provides
    @ActivityScope
    public FavoriteRepository favoritesRepository(Context context) {
        return new FavoriteRepositoryImpl(context);
    }
}
