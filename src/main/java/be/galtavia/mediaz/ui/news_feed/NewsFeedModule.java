/*
 * Dagger module that provides the news feed adapter, presenter and model, each under
 * @ActivityScope. The presenter provider asks for a NewsFeedMVP.Model, which Dagger satisfies with
 * newsFeedModel. Dependencies therefore flow from the repositories to the model to the presenter.
 */
package be.galtavia.mediaz.ui.news_feed;

import android.content.Context;

import be.galtavia.mediaz.repository.articles.ArticlesRepository;
import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.live_show.LiveShowRepository;
import be.galtavia.mediaz.root.IsTabletQualifier;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.ActivityScope;

import com.squareup.picasso.Picasso;

import dagger.Provides;

@dagger.Module
public class NewsFeedModule {

	@Provides
	@ActivityScope
	NewsFeedAdapter newsFeedAdapter(Context context, SettingsContainer settings, Picasso picasso, @IsTabletQualifier boolean isTablet) {
		return new NewsFeedAdapter(context, settings, picasso, isTablet);
	}

	@Provides
	@ActivityScope
	public NewsFeedMVP.Presenter newsFeedPresenter(SettingsContainer settings, NewsFeedMVP.Model model) {
		return new NewsFeedPresenter(settings, model);
	}

	@Provides
	@ActivityScope
	public NewsFeedMVP.Model newsFeedModel(ArticlesRepository articlesRepository, LiveShowRepository liveShowRepository, FavoriteRepository favoriteRepository) {
		return new NewsFeedModel(articlesRepository, liveShowRepository, favoriteRepository);
	}
}
