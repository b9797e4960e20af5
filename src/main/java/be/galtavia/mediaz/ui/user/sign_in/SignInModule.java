/*
 * Supplies the sign-in model and presenter. ActivityScope makes the component cache one of each,
 * and the presenter receives the model built by signInModel.
 */
package be.galtavia.mediaz.ui.user.sign_in;

import android.content.Context;

import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SignInModule {

    @ActivityScope
    @Provides
    public SignInMVP.Presenter signInPresenter(Context context, SignInMVP.Model model) {
        return new SignInPresenter(context, model);
    }

    @ActivityScope
    @Provides
    public SignInMVP.Model signInModel(GigyaRepository gigyaRepository) {
        return new SignInModel(gigyaRepository);
    }
}
