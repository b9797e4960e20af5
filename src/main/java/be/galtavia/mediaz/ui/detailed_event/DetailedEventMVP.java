/*
 * Contract for the event detail screen: the view renders an Event or an error, the presenter loads
 * by object or by id, and the model fetches by id.
 */
package be.galtavia.mediaz.ui.detailed_event;

import be.galtavia.mediaz.model.Event;
import be.galtavia.mediaz.ui.base.BaseMVP;

import io.reactivex.Observable;

public interface DetailedEventMVP {
    interface View extends BaseMVP.View {
        void updateData(Event e);

        void onError();
    }

    interface Presenter extends BaseMVP.Presenter<View> {
        void loadData(Event e);

        void loadData(String id);
    }

    interface Model {
        Observable<Event> getEvent(String eventId);
    }
}
