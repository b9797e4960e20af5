/*
 * Declares the favorites screen's injector: FavoriteModule and FavoriteRepositoryModule combined
 * with ApplicationComponent's values, scoped as ActivityScope, with one method that fills a
 * FavoriteFragment.
 */
package be.galtavia.mediaz.ui.favorite;

import be.galtavia.mediaz.repository.favorite.FavoriteRepositoryModule;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(
    modules = {
            FavoriteModule.class,
            FavoriteRepositoryModule.class
    },
    dependencies = ApplicationComponent.class
)
public interface FavoriteComponent {
    void inject(FavoriteFragment favoriteFragment);
}
