/*
 * Dagger module that builds the favorites adapter, presenter and model. The presenter receives the
 * model, and the model receives the repository, so one request for the presenter builds the whole
 * chain.
 */
package be.galtavia.mediaz.ui.favorite;

import android.content.Context;

import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.root.IsTabletQualifier;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.ActivityScope;

import com.squareup.picasso.Picasso;

import dagger.Provides;

@dagger.Module
public class FavoriteModule {

    @Provides
    @ActivityScope
    FavoriteAdapter favoritesAdapter(Context context, SettingsContainer settings, Picasso picasso, @IsTabletQualifier boolean isTablet) {
        return new FavoriteAdapter(context, settings, picasso, isTablet);
    }

    @Provides
    @ActivityScope
    public FavoriteMVP.Presenter favoritesPresenter(FavoriteMVP.Model model) {
        return new FavoritePresenter(model);
    }

    @Provides
    @ActivityScope
    public FavoriteMVP.Model favoritesModel(FavoriteRepository favoriteRepository) {
        return new FavoriteModel(favoriteRepository);
    }

}
