/*
 * Supplies the mixtape player's model and presenter as PlayerControllerScope bindings. The model
 * is built from the three repositories and the presenter from that model, so each exists once
 * within one scoped component.
 */
package be.galtavia.mediaz.ui.player.mixtape;

import be.galtavia.mediaz.repository.articles.ArticlesRepository;
import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.ui.player.PlayerControllerScope;

import dagger.Module;
import dagger.Provides;

@Module
public class MixtapePlayerModule {

    @Provides
    public @PlayerControllerScope MixtapePlayerMVP.Presenter mixtapePlayerPresenter(MixtapePlayerMVP.Model model){
        return new MixtapePlayerPresenter(model);
    }

    @Provides
    public @PlayerControllerScope MixtapePlayerMVP.Model mixtapePlayerModel(ArticlesRepository articlesRepository, FavoriteRepository favoriteRepository, GigyaRepository gigyaRepository){
        return new MixtapePlayerModel(articlesRepository, favoriteRepository, gigyaRepository);
    }
}
