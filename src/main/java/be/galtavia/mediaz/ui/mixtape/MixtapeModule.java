/*
 * A Dagger module for the mixtape screen. It builds the adapter from a Context and Picasso, the
 * model from three repositories, and the presenter from settings plus that model. All three
 * providers are @ActivityScope, so a component of that scope keeps one instance of each. Because
 * mixtapePresenter asks for MixtapeMVP.Model, the mixtapeModel method supplies it, chaining the
 * model into the presenter.
 */
package be.galtavia.mediaz.ui.mixtape;

import android.content.Context;

import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.repository.media.MediaRepository;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.ActivityScope;

import com.squareup.picasso.Picasso;

import dagger.Provides;

@dagger.Module
public class MixtapeModule {

    @Provides
    @ActivityScope
    MixtapeAdapter mixtapeAdapter(Context context, Picasso picasso) {
        return new MixtapeAdapter(context, picasso);
    }



    /**
     * @param settings SettingsContainer
     * @param model MixtapeModel
     * @return MixtapePresenter
     */
    @Provides
    @ActivityScope
    public MixtapeMVP.Presenter mixtapePresenter(SettingsContainer settings,
                                                 MixtapeMVP.Model model) {
        return new MixtapePresenter(settings, model);
    }

    /**
     * @param mediaRepository MediaRepository
     * @param favoriteRepository FavoriteRepository
     * @param gigyaRepository GigyaRepository
     * @return MixtapeModel
     */
    @Provides
    @ActivityScope
    public MixtapeMVP.Model mixtapeModel(MediaRepository mediaRepository,
                                         FavoriteRepository favoriteRepository,
                                         GigyaRepository gigyaRepository) {
        return new MixtapeModel(mediaRepository, favoriteRepository, gigyaRepository);
    }

}
