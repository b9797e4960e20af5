/*
 * Dagger component that injects AlarmService using the media, alarm and favorite repository
 * modules, and takes its remaining bindings from ApplicationComponent. Because it is marked
 * ActivityScope, each built component keeps its own scoped instances.
 */
package be.galtavia.mediaz.service.alarm;

import be.galtavia.mediaz.repository.alarm.AlarmRepositoryModule;
import be.galtavia.mediaz.repository.favorite.FavoriteRepositoryModule;
import be.galtavia.mediaz.repository.media.MediaRepositoryModule;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = {
                ApplicationComponent.class,
        },
        modules = {
                MediaRepositoryModule.class,
                AlarmRepositoryModule.class,
                FavoriteRepositoryModule.class
        }
)
public interface AlarmServiceComponent {
    void inject(AlarmService service);
}
