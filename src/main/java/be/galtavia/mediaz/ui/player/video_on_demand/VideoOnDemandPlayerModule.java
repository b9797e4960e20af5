/*
 * Binds the Model to a VideoOnDemandPlayerModel over the ArticlesRepository and the Presenter to a
 * VideoOnDemandPlayerPresenter over that Model. Both carry PlayerControllerScope, so a scoped
 * component builds each only once.
 */
package be.galtavia.mediaz.ui.player.video_on_demand;

import be.galtavia.mediaz.repository.articles.ArticlesRepository;
import be.galtavia.mediaz.ui.player.PlayerControllerScope;

import dagger.Provides;

@dagger.Module
public class VideoOnDemandPlayerModule {

    @Provides
    @PlayerControllerScope
    public VideoOnDemandPlayerMVP.Presenter videoOnDemandPlayerPresenter(VideoOnDemandPlayerMVP.Model model) {
        return new VideoOnDemandPlayerPresenter(model);
    }

    @Provides
    @PlayerControllerScope
    public VideoOnDemandPlayerMVP.Model videoOnDemandPlayerModel(ArticlesRepository articlesRepository) {
        return new VideoOnDemandPlayerModel(articlesRepository);
    }
}
