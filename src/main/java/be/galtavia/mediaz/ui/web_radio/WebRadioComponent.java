/*
 * Declares the activity-scoped Dagger component for the web radio screen, built from its own
 * module plus the EPG and thread repository modules, taking shared objects from
 * ApplicationComponent and injecting WebRadioFragment.
 */
package be.galtavia.mediaz.ui.web_radio;

import be.galtavia.mediaz.repository.epg.EpgRepositoryModule;
import be.galtavia.mediaz.repository.thread.ThreadRepositoryModule;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = ApplicationComponent.class,
    modules = {WebRadioModule.class, EpgRepositoryModule.class, ThreadRepositoryModule.class})
public interface WebRadioComponent {

    void inject(WebRadioFragment webRadioFragment);

}
