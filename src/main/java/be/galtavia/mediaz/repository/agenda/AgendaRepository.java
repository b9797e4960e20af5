/*
 * Contract for agenda data: a paginated stream of events for a date, which can be reloaded from
 * scratch, and a single event by id.
 */
package be.galtavia.mediaz.repository.agenda;

import be.galtavia.mediaz.http.model.EventResponse;
import be.galtavia.mediaz.model.PaginatedData;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

public interface AgendaRepository {
    Observable<PaginatedData<List<EventResponse>>> getEvents(boolean forceReload, Date agendaDate);
    Observable<EventResponse> getEvent(String id);
}
