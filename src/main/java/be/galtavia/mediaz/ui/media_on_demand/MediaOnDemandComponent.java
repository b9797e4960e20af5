/*
 * Dagger component for the media-on-demand screen, built on ApplicationComponent plus the screen
 * module and three repository modules, scoped to @ActivityScope, with one injection target.
 */
package be.galtavia.mediaz.ui.media_on_demand;

import be.galtavia.mediaz.repository.favorite.FavoriteRepositoryModule;
import be.galtavia.mediaz.repository.gigya.GigyaRepositoryModule;
import be.galtavia.mediaz.repository.media.MediaRepositoryModule;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = {MediaOnDemandModule.class, MediaRepositoryModule.class, FavoriteRepositoryModule.class, GigyaRepositoryModule.class})
@ActivityScope
public interface MediaOnDemandComponent {
    // Called from MediaOnDemandFragment.onCreate to fill its @Inject fields.
    void inject(MediaOnDemandFragment fragment);
}
