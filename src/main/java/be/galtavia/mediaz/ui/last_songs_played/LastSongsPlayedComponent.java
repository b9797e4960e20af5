/*
 * Declares the activity-scoped graph that injects LastSongsPlayedFragment, taking
 * application-level objects from ApplicationComponent and the rest from the last-songs-played and
 * thread repository modules.
 */
package be.galtavia.mediaz.ui.last_songs_played;

import be.galtavia.mediaz.repository.thread.ThreadRepositoryModule;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = {ApplicationComponent.class},
        modules = {LastSongsPlayedModule.class, ThreadRepositoryModule.class})
public interface LastSongsPlayedComponent {

    void inject(LastSongsPlayedFragment fragment);

}
