/*
 * Declares the contract for the chapters screen. The presenter loads media and drives the view's
 * display and error callbacks, and it polls the view for the player position. The model supplies
 * media detail as an Observable.
 */
package be.galtavia.mediaz.ui.mixtape_chapters;

import be.galtavia.mediaz.model.MediaChapter;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.ui.base.BaseMVP;

import io.reactivex.Observable;

import java.util.List;

public interface MixtapeChaptersMVP {

    interface View extends BaseMVP.View {

        void displayChapters(List<MediaChapter> mediaChapters);

        void displayCover(String landscapeImageUrl);

        void setCurrentTrackPosition(int currentChapterIndex);

        void fetchPlayerPosition();

        void onEmptyList();

        void onError();
    }

    interface Presenter extends BaseMVP.Presenter<View> {

        void loadMediaDetail(String mediaId);

        void startPositionFetching();

        void setPlayerPosition(long pPosition);
    }

    interface Model {

        Observable<MediaOnDemand> getMediaDetail(String mediaId);
    }
}
