/*
 * Component scoped to one activity that draws on ApplicationComponent for shared objects and on
 * two modules for the repository and the chapters model, presenter and adapter.
 */
package be.galtavia.mediaz.ui.mixtape_chapters;

import be.galtavia.mediaz.repository.media.MediaRepositoryModule;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = {
        MixtapeChaptersModule.class,
        MediaRepositoryModule.class
})
public interface MixtapeChaptersComponent {
    void inject(MixtapeChaptersFragment mixtapeChaptersFragment);
}
