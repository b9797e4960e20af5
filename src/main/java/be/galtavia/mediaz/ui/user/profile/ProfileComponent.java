/*
 * Declares the activity-scoped injector for ProfileFragment, which takes shared objects from
 * ApplicationComponent and builds the rest from the three listed modules.
 */
package be.galtavia.mediaz.ui.user.profile;

import be.galtavia.mediaz.repository.gigya.GigyaRepositoryModule;
import be.galtavia.mediaz.repository.profile.ProfileRepositoryModule;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = {
        ProfileModule.class, GigyaRepositoryModule.class, ProfileRepositoryModule.class
})
public interface ProfileComponent {
    void inject(ProfileFragment profileFragment);
}
