/*
 * Dagger module binding ThreadRepository to a ThreadRepositoryImpl built from the graph's
 * SettingsContainer and ThreadApiService, with one instance per ActivityScope component.
 */
package be.galtavia.mediaz.repository.thread;

import be.galtavia.mediaz.http.ThreadApiService;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ThreadRepositoryModule {

    @ActivityScope
    @Provides
    public ThreadRepository threadRepository(SettingsContainer settings, ThreadApiService threadApiService) {
        return new ThreadRepositoryImpl(settings, threadApiService);
    }
}
