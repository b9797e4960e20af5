/*
 * Declares the mixtape player's dependency-injection graph. It depends on ApplicationComponent for
 * application-wide objects and combines the mixtape model/presenter module with the player's
 * article, Gigya and favorites repository modules. PlayerControllerScope makes scoped bindings
 * from those modules exist once per component instance.
 */
package be.galtavia.mediaz.ui.player.mixtape;

import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.player.PlayerControllerScope;
import be.galtavia.mediaz.ui.player.ui_controller.PlayerArticleRepositoryModule;
import be.galtavia.mediaz.ui.player.ui_controller.PlayerFavoriteRepositoryModule;
import be.galtavia.mediaz.ui.player.ui_controller.PlayerGigyaRepositoryModule;

import dagger.Component;

@PlayerControllerScope
@Component(dependencies = ApplicationComponent.class,
            modules = { MixtapePlayerModule.class,
                        PlayerArticleRepositoryModule.class,
                        PlayerGigyaRepositoryModule.class,
                        PlayerFavoriteRepositoryModule.class})
public interface MixtapePlayerComponent {
    void inject(MixtapeUiController mixtapeUiController);
}
