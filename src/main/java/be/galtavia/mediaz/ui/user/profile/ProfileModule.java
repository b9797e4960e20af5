/*
 * Dagger module that builds the profile screen's presenter and model for each activity scope; the
 * presenter is given the model that profileModel builds around the Gigya and profile repositories.
 */
package be.galtavia.mediaz.ui.user.profile;

import android.content.Context;

import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.repository.profile.ProfileRepository;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ProfileModule {

    @Provides
    @ActivityScope
    public ProfileMVP.Presenter profilePresenter(Context context, ProfileMVP.Model model) {
        return new ProfilePresenter( context, model);
    }

    @Provides
    @ActivityScope
    public ProfileMVP.Model profileModel(GigyaRepository gigyaRepository, ProfileRepository profileRepository) {
        return new ProfileModel(gigyaRepository, profileRepository);
    }
}
