/*
 * Supplies the ArticlesRepository for the player-controller scope, built from the context,
 * settings, article API, HTTP cache and tablet flag that the enclosing component provides.
 */
package be.galtavia.mediaz.ui.player.ui_controller;

import android.content.Context;

import be.galtavia.mediaz.http.ArticleApiService;
import be.galtavia.mediaz.http.model.RetrofitHttpClientQualifier;
import be.galtavia.mediaz.repository.articles.ArticlesRepository;
import be.galtavia.mediaz.repository.articles.ArticlesRepositoryImpl;
import be.galtavia.mediaz.root.IsTabletQualifier;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.player.PlayerControllerScope;

import dagger.Provides;

import okhttp3.Cache;

@dagger.Module
public class PlayerArticleRepositoryModule {
    /**
     * The scope annotation makes Dagger reuse one repository for each component carrying
     * PlayerControllerScope instead of creating one per injection.
     */
    @Provides @PlayerControllerScope
    public ArticlesRepository articlesRepository(Context context, SettingsContainer settings, ArticleApiService articleApiService, @RetrofitHttpClientQualifier Cache cache, @IsTabletQualifier boolean isTablet){
        return new ArticlesRepositoryImpl(context, settings, articleApiService, cache, isTablet);
    }
}
