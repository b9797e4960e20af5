/*
 * Declares the ActivityScope injection component for the news feed, which draws on
 * ApplicationComponent plus the news feed module and three repository modules, and offers only
 * fragment injection.
 */
package be.galtavia.mediaz.ui.news_feed;

import be.galtavia.mediaz.repository.articles.ArticlesRepositoryModule;
import be.galtavia.mediaz.repository.favorite.FavoriteRepositoryModule;
import be.galtavia.mediaz.repository.live_show.LiveShowRepositoryModule;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = {NewsFeedModule.class, ArticlesRepositoryModule.class, LiveShowRepositoryModule.class, FavoriteRepositoryModule.class})
public interface NewsFeedComponent {
    void inject(NewsFeedFragment newsFeed);
}
