/*
 * Declares the contract for the on-demand media screen: the presenter asks the model for pages of
 * media, a single media item and mixtape save or delete operations, and reports each outcome
 * through the view's callbacks. The model returns Observables for network loads and plain values
 * for the favorite and login checks.
 */
package be.galtavia.mediaz.ui.media_on_demand;

import be.galtavia.mediaz.model.FavoriteMixtape;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.model.PaginatedData;
import be.galtavia.mediaz.ui.base.BaseMVP;

import io.reactivex.Observable;

import java.util.List;

public interface MediaOnDemandMVP {

    interface View extends BaseMVP.View {

        void updateMedias(List<MediaOnDemand> medias, boolean isFirstPage, boolean isLastPage);

        void launchMedia(MediaOnDemand mediaOnDemand);

        void displayLaunchMediaError();

        void onEmptyList();

        void onError();

        void onMixtapeRecorded(FavoriteMixtape mixtape);

        void onUserNotConnected();

        void onMixtapeRecordingError();

        void onMixtapeDeleted(MediaOnDemand mixtape);

    }

    interface Presenter extends BaseMVP.Presenter<View> {

        /**
         * The flag is handed unchanged to the model's getMedias by the presenter.
         */
        void loadMedias(boolean refresh);

        void loadMedia(String id);

        void recordMixtape(MediaOnDemand mixtape);

        void deleteMixtape(MediaOnDemand mixtape);

    }

    interface Model {

        Observable<PaginatedData<List<MediaOnDemand>>> getMedias(boolean refresh);

        Observable<MediaOnDemand> getMedia(String id);

        FavoriteMixtape recordMixtape(MediaOnDemand mixtape);

        boolean deleteMixtape(MediaOnDemand mixtape);

        boolean isUserConnected();
    }

}
