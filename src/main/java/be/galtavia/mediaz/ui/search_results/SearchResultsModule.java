/*
 * Dagger module that supplies the search results screen's presenter, model and adapter, each under
 * ActivityScope. The presenter provider receives the model provided below, so the presenter drives
 * a SearchResultsModel built from the two repositories.
 */
package be.galtavia.mediaz.ui.search_results;

import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.search.SearchRepository;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.ActivityScope;

import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchResultsModule {

    @ActivityScope
    @Provides
    SearchResultsMVP.Presenter presenter(SearchResultsMVP.Model model) {
        return new SearchResultsPresenter(model);
    }

    @ActivityScope
    @Provides
    SearchResultsMVP.Model model(SearchRepository searchRepository, FavoriteRepository favoriteRepository) {
        return new SearchResultsModel(searchRepository, favoriteRepository);
    }

    @ActivityScope
    @Provides
    SearchResultsAdapter adapter(Picasso picasso, SettingsContainer settings) {
        return new SearchResultsAdapter(picasso, settings);
    }
}
