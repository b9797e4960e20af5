/*
 * Declares the component that injects LeftMenuFragment, with app-wide objects coming from
 * ApplicationComponent and the rest from the three listed modules, under ActivityScope.
 */
package be.galtavia.mediaz.ui.left_menu;

import be.galtavia.mediaz.repository.gigya.GigyaRepositoryModule;
import be.galtavia.mediaz.repository.left_menu.LeftMenuRepositoryModule;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class,
        modules = {
            LeftMenuModule.class,
            LeftMenuRepositoryModule.class,
            GigyaRepositoryModule.class
        })
@ActivityScope
public interface LeftMenuComponent {
    void inject(LeftMenuFragment leftMenuFragment);
}
