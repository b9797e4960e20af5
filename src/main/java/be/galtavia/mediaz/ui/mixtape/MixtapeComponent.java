/*
 * Dagger component in ActivityScope that takes app-level objects from ApplicationComponent,
 * together with the four listed modules, and injects a MixtapeFragment through its single method.
 */
package be.galtavia.mediaz.ui.mixtape;

import be.galtavia.mediaz.repository.favorite.FavoriteRepositoryModule;
import be.galtavia.mediaz.repository.gigya.GigyaRepositoryModule;
import be.galtavia.mediaz.repository.media.MediaRepositoryModule;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Component;

@Component(
        dependencies = ApplicationComponent.class,
        modules = {MixtapeModule.class, MediaRepositoryModule.class, FavoriteRepositoryModule.class, GigyaRepositoryModule.class}
)
@ActivityScope
public interface MixtapeComponent {

    void inject(MixtapeFragment mixtapeFragment);

}
