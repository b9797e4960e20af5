/*
 * Dagger component for the search results screen, scoped per activity, drawing shared objects from
 * ApplicationComponent plus the search, favourite and screen modules.
 */
package be.galtavia.mediaz.ui.search_results;

import be.galtavia.mediaz.repository.favorite.FavoriteRepositoryModule;
import be.galtavia.mediaz.repository.search.SearchRepositoryModule;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = {SearchResultsModule.class, SearchRepositoryModule.class, FavoriteRepositoryModule.class})
public interface SearchResultsComponent {

    // Fills the fragment's injected fields.
    void inject(SearchResultsFragment fragment);
}
