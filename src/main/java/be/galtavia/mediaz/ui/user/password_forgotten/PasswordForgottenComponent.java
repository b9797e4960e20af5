/*
 * Declares an activity-scoped graph that takes shared objects from ApplicationComponent and its
 * bindings from PasswordForgottenModule and GigyaRepositoryModule, and fills the injected fields
 * of PasswordForgottenFragment.
 */
package be.galtavia.mediaz.ui.user.password_forgotten;

import be.galtavia.mediaz.repository.gigya.GigyaRepositoryModule;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = {PasswordForgottenModule.class, GigyaRepositoryModule.class})
public interface PasswordForgottenComponent {

    void inject(PasswordForgottenFragment passwordForgottenFragment);

}
