/*
 * Turns pages of raw event responses from AgendaRepository into pages of Event objects, keeping
 * the page wrapper so the view still gets its pagination state.
 */
package be.galtavia.mediaz.ui.agenda;

import be.galtavia.mediaz.http.model.EventResponse;
import be.galtavia.mediaz.model.Event;
import be.galtavia.mediaz.model.PaginatedData;
import be.galtavia.mediaz.repository.agenda.AgendaRepository;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AgendaModel implements AgendaMVP.Model {

    private AgendaRepository mAgendaRepository;

    public AgendaModel(AgendaRepository agendaRepository) {
        mAgendaRepository = agendaRepository;
    }

    @Override
    public Observable<PaginatedData<List<Event>>> getEvents(boolean forceReload, Date startDate) {
        // forceReload and startDate go to the repository unchanged; the mapping runs once for each
        // page the repository emits.
        return mAgendaRepository.getEvents(forceReload, startDate)
                .map(new Function<PaginatedData<List<EventResponse>>, PaginatedData<List<Event>>>() {
                    @Override
                    public PaginatedData<List<Event>> apply(@NonNull PaginatedData<List<EventResponse>> eventsResponse) throws Exception {
                        // Keeps the response order, and an empty page gives an empty list. The
                        // result pairs the converted list with the original page object.
                        List<Event> events = new ArrayList<>();
                        for (EventResponse eventResponse : eventsResponse.getData()) {
                            events.add(eventResponse.toEvent());
                        }
                        return new PaginatedData<>(events, eventsResponse);
                    }
                });
    }
}
