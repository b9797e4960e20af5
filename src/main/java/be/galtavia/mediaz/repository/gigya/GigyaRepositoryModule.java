/*
 * Dagger module that binds GigyaRepository to a GigyaRepositoryImpl wrapping the injected
 * GigyaManager, under ActivityScope.
 */
package be.galtavia.mediaz.repository.gigya;

import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.http.gigya.MediaZFactory;
import be.galtavia.mediaz.http.gigya.MediaZProfile;
import be.galtavia.mediaz.ui.ActivityScope;

import com.sollevia.gigya.GigyaManager;

import dagger.Module;
import dagger.Provides;

@Module
public class GigyaRepositoryModule {

    @Provides
    @ActivityScope
    public GigyaRepository epgRepository(GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory> gigyaManager) {
        // Builds a new wrapper on each invocation.
        return new GigyaRepositoryImpl(gigyaManager);
    }
}
