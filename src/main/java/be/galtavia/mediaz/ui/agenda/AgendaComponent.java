/*
 * Dagger component scoped to ActivityScope. It builds the agenda adapter, model, presenter and
 * repository bindings on top of ApplicationComponent and injects them into AgendaFragment.
 */
package be.galtavia.mediaz.ui.agenda;

import be.galtavia.mediaz.repository.agenda.AgendaRepositoryModule;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {AgendaModule.class, AgendaRepositoryModule.class}
)
public interface AgendaComponent {
    void inject(AgendaFragment agendaFragment);
}
