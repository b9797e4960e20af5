/*
 * Supplies the search adapter, model and presenter, each marked ActivityScope so the component
 * keeps one per instance; the model needs an AutoCompleteRepository and the presenter needs the
 * model.
 */
package be.galtavia.mediaz.ui.search;

import be.galtavia.mediaz.repository.search.AutoCompleteRepository;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchModule {
    @ActivityScope
    @Provides
    public SearchResultsAdapter SearchAdapter() {
        return new SearchResultsAdapter();
    }

    @ActivityScope
    @Provides
    public SearchMVP.Presenter searchPresenter(SearchMVP.Model model) {
        return new SearchPresenter(model);
    }

    @ActivityScope
    @Provides
    public SearchMVP.Model searchModel(AutoCompleteRepository autoCompleteRepository) {
        return new SearchModel(autoCompleteRepository);
    }
}
