/*
 * Declares the sign-up injection graph: activity-scoped, built from SignUpModule and
 * GigyaRepositoryModule on top of ApplicationComponent, with one entry point that injects
 * SignUpFragment.
 */
package be.galtavia.mediaz.ui.user.sign_up;

import be.galtavia.mediaz.repository.gigya.GigyaRepositoryModule;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(
        modules = {SignUpModule.class, GigyaRepositoryModule.class},
        dependencies = ApplicationComponent.class
)
public interface SignUpComponent {

    void inject(SignUpFragment signUpFragment);
}
