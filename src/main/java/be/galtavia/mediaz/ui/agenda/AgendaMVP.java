/*
 * Contracts for the agenda screen. The presenter loads events, the model returns pages of events
 * from a start date as an Observable, and the view receives a page with its first and last flags,
 * an empty or error state, or an event id to open.
 */
package be.galtavia.mediaz.ui.agenda;

import be.galtavia.mediaz.model.Event;
import be.galtavia.mediaz.model.PaginatedData;
import be.galtavia.mediaz.ui.base.BaseMVP;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

public interface AgendaMVP {

    interface Presenter extends BaseMVP.Presenter<View> {
        /**
         * The fragment passes true only from its retry button and false for the first load and for
         * later pages.
         */
        void loadEvents(boolean forceReload);
    }

    interface Model {
        Observable<PaginatedData<List<Event>>> getEvents(boolean forceReload, Date startDate);
    }

    interface View extends BaseMVP.View {
        void updateEvents(List<Event> events, boolean isFirstPage, boolean isLastPage);

        void openEvent(String eventId);

        void onEmptyList();

        void onError();
    }
}
