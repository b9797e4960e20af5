/*
 * Dagger module that provides both search repositories in activity scope. The autocomplete one
 * needs only the search API. The search one also takes the settings, the qualified Retrofit cache
 * and the tablet flag that sets its page size.
 */
package be.galtavia.mediaz.repository.search;

import be.galtavia.mediaz.http.SearchApiService;
import be.galtavia.mediaz.http.model.RetrofitHttpClientQualifier;
import be.galtavia.mediaz.root.IsTabletQualifier;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Module;
import dagger.Provides;

import okhttp3.Cache;

@Module
public class SearchRepositoryModule {

    @Provides
    @ActivityScope
    AutoCompleteRepository getAutocompleteRepository(SearchApiService searchApiService){
        // Both implementations are package-private, so this module is how code elsewhere obtains
        // them.
        return new AutoCompleteRepositoryImpl(searchApiService);
    }

    @Provides
    @ActivityScope
    SearchRepository getSearchRepository(SettingsContainer settings,
                                         SearchApiService searchApiService,
                                         @RetrofitHttpClientQualifier Cache retrofitCache,
                                         @IsTabletQualifier boolean isTablet){
        return new SearchRepositoryImpl(settings, searchApiService, retrofitCache, isTablet);
    }
}
