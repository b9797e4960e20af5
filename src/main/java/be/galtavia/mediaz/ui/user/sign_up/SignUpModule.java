/*
 * Supplies the sign-up presenter and model, each marked @ActivityScope to match SignUpComponent,
 * so one component keeps a single instance of each. The presenter receives the model that
 * signUpModel provides.
 */
package be.galtavia.mediaz.ui.user.sign_up;

import android.content.Context;

import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SignUpModule  {

    @Provides
    @ActivityScope
    public SignUpMVP.Presenter signUpPresenter(Context context, SignUpMVP.Model model) {
        return new SignUpPresenter(context, model);
    }

    @Provides
    @ActivityScope
    public SignUpMVP.Model signUpModel(GigyaRepository gigyaRepository) {
        return new SignUpModel(gigyaRepository);
    }

}
