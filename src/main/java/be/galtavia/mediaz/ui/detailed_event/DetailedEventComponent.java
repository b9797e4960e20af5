/*
 * Activity-scoped Dagger component that joins DetailedEventModule and AgendaRepositoryModule with
 * ApplicationComponent's objects to inject DetailedEventFragment.
 */
package be.galtavia.mediaz.ui.detailed_event;

import be.galtavia.mediaz.repository.agenda.AgendaRepositoryModule;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = { DetailedEventModule.class, AgendaRepositoryModule.class }, dependencies = { ApplicationComponent.class })
public interface DetailedEventComponent {
    void inject(DetailedEventFragment detailedEventFragment);
}
