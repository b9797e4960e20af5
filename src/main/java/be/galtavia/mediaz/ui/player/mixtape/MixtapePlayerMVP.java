/*
 * Defines the contract between the mixtape player's view, presenter and model. The presenter
 * receives user actions and player positions, asks the model for article media, login state and
 * mixtape recording, and reports outcomes back through the View callbacks.
 */
package be.galtavia.mediaz.ui.player.mixtape;

import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.FavoriteMixtape;
import be.galtavia.mediaz.model.MediaChapter;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.model.interfaces.MixtapeContainer;

import io.reactivex.Observable;

import java.util.List;

public interface MixtapePlayerMVP {
    interface View {
        void playMediaArticle(MediaOnDemand mediaOnDemand);
        void onMixtapeRecorded(FavoriteMixtape favoriteMixtape);
        void onMixtapeRecordingError();
        void onUserNotConnected();
        void onError();
        /**
         * Takes milliseconds; the presenter converts chapter times from seconds by multiplying by
         * 1000 before calling it.
         */
        void seekPlayerTo(long positionInMillis);
    }

    interface Model {
        Observable<MediaOnDemand> getMediaArticle(Article article);
        FavoriteMixtape recordMixtape(MixtapeContainer mixtape);
        boolean isUserConnected();
    }

    interface Presenter {
        void setView(View view);
        void loadArticleDetail(Article article);
        void manageBackPressed(List<MediaChapter> mixtapeChapters, long playerPositionInMillis);
        void manageForwardPressed(List<MediaChapter> mixtapeChapters, long playerPositionInMillis);
        void recordMixtape(MixtapeContainer mixtape);
        void dispose();
    }
}
