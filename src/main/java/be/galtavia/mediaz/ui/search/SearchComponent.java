/*
 * Declares the activity-scoped search component, which depends on ApplicationComponent, uses the
 * search and repository modules, and injects a SearchFragment.
 */
package be.galtavia.mediaz.ui.search;

import be.galtavia.mediaz.repository.search.SearchRepositoryModule;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = ApplicationComponent.class,
    modules = {SearchModule.class, SearchRepositoryModule.class}
)
public interface SearchComponent {
    void inject(SearchFragment searchFragment);
}
