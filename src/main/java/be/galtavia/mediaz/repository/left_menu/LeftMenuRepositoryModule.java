/*
 * Dagger module that supplies LeftMenuRepository as a LeftMenuRepositoryImpl, which needs no
 * dependencies.
 */
package be.galtavia.mediaz.repository.left_menu;

import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LeftMenuRepositoryModule {

    @Provides
    @ActivityScope
    public LeftMenuRepository leftMenuRepository() {
        return new LeftMenuRepositoryImpl();
    }

}
