/*
 * Dagger bindings for the detail screen: the presenter is built on the Model binding, which wraps
 * the AgendaRepository taken from the graph, and both bindings carry @ActivityScope.
 */
package be.galtavia.mediaz.ui.detailed_event;

import be.galtavia.mediaz.repository.agenda.AgendaRepository;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class DetailedEventModule {

    @Provides
    @ActivityScope
    public DetailedEventMVP.Presenter detailedEventPresenter(DetailedEventMVP.Model model) {
        return new DetailedEventPresenter(model);
    }

    @Provides
    @ActivityScope
    public DetailedEventMVP.Model detailedEventModel(AgendaRepository agendaRepository) {
        return new DetailedEventModel(agendaRepository);
    }
}
