/*
 * Declares the activity-scoped injector for the detailed article screen, combining
 * application-level bindings with article, gigya, favorite and screen modules.
 */
package be.galtavia.mediaz.ui.detailed_article;

import be.galtavia.mediaz.repository.articles.ArticlesRepositoryModule;
import be.galtavia.mediaz.repository.favorite.FavoriteRepositoryModule;
import be.galtavia.mediaz.repository.gigya.GigyaRepositoryModule;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {DetailedArticleModule.class, ArticlesRepositoryModule.class,
                GigyaRepositoryModule.class, FavoriteRepositoryModule.class})

public interface DetailedArticleComponent {
    // The only injection target; each fragment instance must call this to receive its members.
    void inject(DetailedArticleFragment detailedArticleFragment);
}
