/*
 * Declares the activity-scoped wizard graph, built from the base activity module and depending on
 * the application component for shared objects.
 */
package be.galtavia.mediaz.ui.wizard;

import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.ActivityScope;
import be.galtavia.mediaz.ui.base.BaseActivityModule;

import dagger.Component;

@ActivityScope
@Component(
    modules = {BaseActivityModule.class},
    dependencies = ApplicationComponent.class
)
public interface WizardComponent {

    void inject(WizardActivity wizardActivity);
    void inject(WizardFragment wizardFragment);
}
