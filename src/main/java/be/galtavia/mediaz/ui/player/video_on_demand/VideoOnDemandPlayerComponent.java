/*
 * Declares the video-on-demand player component. It takes shared values from ApplicationComponent,
 * installs the video-on-demand and article repository modules, and carries PlayerControllerScope,
 * so each component instance keeps one of every scoped binding.
 */
package be.galtavia.mediaz.ui.player.video_on_demand;

import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.player.PlayerControllerScope;
import be.galtavia.mediaz.ui.player.ui_controller.PlayerArticleRepositoryModule;

import dagger.Component;

@PlayerControllerScope
@Component(
        dependencies = ApplicationComponent.class,
        modules = {
                VideoOnDemandPlayerModule.class, PlayerArticleRepositoryModule.class
        }
)
public interface VideoOnDemandPlayerComponent {
    void inject(VideoOnDemandPlayerUiController playerUiController);
}
