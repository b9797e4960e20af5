/*
 * Declares the sign-in dependency graph from SignInModule, GigyaRepositoryModule and what
 * ApplicationComponent exposes; ActivityScope bindings live as long as one component instance.
 */
package be.galtavia.mediaz.ui.user.sign_in;

import be.galtavia.mediaz.repository.gigya.GigyaRepositoryModule;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = {
        ApplicationComponent.class
    },
  modules = {
    SignInModule.class,
    GigyaRepositoryModule.class,
  }
)
public interface SignInComponent {
  void inject(SignInFragment fragment);
}
