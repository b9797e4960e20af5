/*
 * Defines the mixtape screen as three roles: a View the presenter drives, a Presenter the fragment
 * calls, and a Model the presenter is built with in MixtapeModule. View methods are callbacks for
 * loading, launching, recording, deleting and the logged-out case. The Model returns RxJava
 * Observables for list and detail loads, while record, delete and the user check return at once.
 */
package be.galtavia.mediaz.ui.mixtape;

import be.galtavia.mediaz.model.FavoriteMixtape;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.ui.base.BaseMVP;

import io.reactivex.Observable;

import java.util.List;

public interface MixtapeMVP {

    interface View extends BaseMVP.View  {
        void updateMixtapes(List<MediaOnDemand> mixtapes);
        void launchMixtape(MediaOnDemand mixtape);
        void displayLaunchMixtapeError();
        void onEmptyList();
        void onError();
        void onMixtapeRecorded(FavoriteMixtape mixtape);
        void onMixtapeRecordingError();
        void onMixtapeDeleted(MediaOnDemand mediaOnDemand);
        void onUserNotConnected();
    }

    /**
     * Typed on this View through BaseMVP.Presenter, so the presenter works with this screen's
     * callbacks.
     */
    interface Presenter extends BaseMVP.Presenter<MixtapeMVP.View> {
        void loadMixtapes();
        void loadMixtape(String mixtapeId);
        void recordMixtape(MediaOnDemand mixtape);
        void deleteMixtape(MediaOnDemand mixtape);
    }

    /**
     * recordMixtape and deleteMixtape return a result directly, a record or a success flag, rather
     * than through an Observable.
     */
    interface Model {
        Observable<List<MediaOnDemand>> getMixtapes();
        Observable<MediaOnDemand> getMixtape(String id);
        FavoriteMixtape recordMixtape(MediaOnDemand mixtape);
        boolean deleteMixtape(MediaOnDemand mixtape);
        boolean isUserConnected();
    }
}
