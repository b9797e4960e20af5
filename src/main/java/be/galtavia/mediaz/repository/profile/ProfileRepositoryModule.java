/*
 * Dagger module that provides the profile repository in activity scope, built from the injected
 * Context.
 */
package be.galtavia.mediaz.repository.profile;

import android.content.Context;

import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ProfileRepositoryModule {

    @Provides
    @ActivityScope
    public ProfileRepository profileRepository(Context context) {
        return new ProfileRepositoryImpl(context);
    }
}
