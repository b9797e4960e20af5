package be.galtavia.mediaz.ui.last_songs_played;

import be.galtavia.mediaz.model.TrackInfo;
import be.galtavia.mediaz.ui.base.BaseMVP;

import io.reactivex.Observable;

import java.util.List;

/**
 * Define the expected MVP interfaces.
 * This class sets the interfaces and abstract methods for the Last Songs Played MVP implementation.
 */
public interface LastSongsPlayedMVP {

    /**
     * This interface defines the abstract methods related to the view interaction processing.
     */
    interface View extends BaseMVP.View {
        /**
         * Receives only non-empty lists; the presenter routes empty ones to onEmptyList.
         */
        void displayTracks(List<TrackInfo> tracks);

        void onEmptyList();

        /**
         * Called when loading the tracks fails.
         */
        void onError();
    }

    /**
     * This interface defines the abstract methods of the presenter,
     * which loads the tracks and passes them to the view.
     */
    interface Presenter extends BaseMVP.Presenter<View> {
        void loadTracks(String channelKey);
    }

    /**
     * The model provides the last played tracks of a channel.
     */
    interface Model {
        /**
         * Emits the last played tracks of the channel with this key; failures arrive through
         * onError.
         */
        Observable<List<TrackInfo>> getTracks(String key);
    }
}
