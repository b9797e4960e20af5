/*
 * Dagger module that creates the articles repository for each activity scope from the Context,
 * settings, API service, HTTP cache and tablet flag found in the graph.
 */
package be.galtavia.mediaz.repository.articles;

import android.content.Context;

import be.galtavia.mediaz.http.ArticleApiService;
import be.galtavia.mediaz.http.model.RetrofitHttpClientQualifier;
import be.galtavia.mediaz.root.IsTabletQualifier;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Module;
import dagger.Provides;

import okhttp3.Cache;

@Module
public class ArticlesRepositoryModule {

    /**
     * The qualifiers pick which Cache and which boolean binding are injected; the boolean sets the
     * page size, 16 on tablets and 10 otherwise.
     */
    @Provides
    @ActivityScope
    public ArticlesRepository articlesRepository(Context context,
                                          SettingsContainer settings,
                                          ArticleApiService articleApiService,
                                          @RetrofitHttpClientQualifier Cache retrofitCache,
                                          @IsTabletQualifier boolean isTablet) {
        return new ArticlesRepositoryImpl(context,
                settings,
                articleApiService,
                retrofitCache,
                isTablet);
    }

}
