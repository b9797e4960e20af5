/*
 * Binds the password-reset presenter and model to concrete classes. Both are activity-scoped, so
 * one component hands out a single instance of each. The presenter is built from the provided
 * model, and the model from GigyaRepository.
 */
package be.galtavia.mediaz.ui.user.password_forgotten;

import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class PasswordForgottenModule {

    @ActivityScope
    @Provides
    public PasswordForgottenMVP.Presenter passwordForgottenPresenter(PasswordForgottenMVP.Model passwordForgottenModel) {
        return new PasswordForgottenPresenter(passwordForgottenModel);
    }

    @ActivityScope
    @Provides
    public PasswordForgottenMVP.Model passwordForgottenModel(GigyaRepository gigyaRepository) {
        return new PasswordForgottenModel(gigyaRepository);
    }

}
