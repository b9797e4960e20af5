/*
 * Dagger module that supplies HomeRepository as a HomeRepositoryImpl built from the injected
 * Context, under ActivityScope.
 */
package be.galtavia.mediaz.repository.home;

import android.content.Context;

import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeRepositoryModule {

    @Provides
    @ActivityScope
    public HomeRepository homeRepository(Context context) {
        return new HomeRepositoryImpl(context);
    }
}
