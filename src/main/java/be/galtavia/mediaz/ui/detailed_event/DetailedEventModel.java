/*
 * Fetches one event by id from the agenda repository and converts each response into the app's
 * Event model. Threading is left to the subscriber, and the presenter chooses the schedulers.
 */
package be.galtavia.mediaz.ui.detailed_event;

import be.galtavia.mediaz.http.model.EventResponse;
import be.galtavia.mediaz.model.Event;
import be.galtavia.mediaz.repository.agenda.AgendaRepository;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class DetailedEventModel implements DetailedEventMVP.Model {
    private AgendaRepository mAgendaRepository;

    public DetailedEventModel(AgendaRepository agendaRepository) {
        mAgendaRepository = agendaRepository;
    }

    @Override
    public Observable<Event> getEvent(String eventId) {
        return mAgendaRepository.getEvent(eventId)
                .map(new Function<EventResponse, Event>() {
                    @Override
                    public Event apply(@NonNull EventResponse eventResponse) throws
                            Exception {
                        return eventResponse.toEvent();
                    }
                });
    }
}
