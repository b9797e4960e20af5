/*
 * Declares the activity-scoped graph that injects FullscreenPlayerActivity, built on
 * ApplicationComponent and BaseActivityModule and implemented by DaggerFullScreenPlayerComponent.
 */
package be.galtavia.mediaz.ui.player;

import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.ActivityScope;
import be.galtavia.mediaz.ui.base.BaseActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = BaseActivityModule.class)
public interface FullScreenPlayerComponent {
    void inject(FullscreenPlayerActivity activity);
}
