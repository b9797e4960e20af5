/*
 * Dagger module that binds the article screen's presenter and model interfaces to
 * DetailedArticlePresenter and DetailedArticleModel. Both bindings carry @ActivityScope. The
 * presenter binding takes the Model produced by the second method, together with the settings
 * container.
 */
package be.galtavia.mediaz.ui.detailed_article;

import be.galtavia.mediaz.repository.articles.ArticlesRepository;
import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Provides;

@dagger.Module
public class DetailedArticleModule {

    @Provides
    @ActivityScope
    public DetailedArticleMVP.Presenter detailedArticlePresenter(SettingsContainer settingsContainer, DetailedArticleMVP.Model model) {
        return new DetailedArticlePresenter(settingsContainer, model);
    }

    @Provides
    @ActivityScope
    public DetailedArticleMVP.Model detailedArticleModel(ArticlesRepository articlesRepository, GigyaRepository gigyaRepository, FavoriteRepository favoriteRepository) {
        return new DetailedArticleModel(articlesRepository, gigyaRepository, favoriteRepository);
    }

}
