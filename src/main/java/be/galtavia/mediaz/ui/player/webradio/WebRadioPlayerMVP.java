/*
 * Groups the three roles of the web radio player. The Presenter gets a View through setView and
 * drives it with its update methods. It reads channel, track, live show and web radio data from
 * the Model as RxJava Single and Observable streams. dispose is the presenter's hook for ending
 * whatever work it has started.
 */
package be.galtavia.mediaz.ui.player.webradio;

import be.galtavia.mediaz.model.Channel;
import be.galtavia.mediaz.model.LiveShow;
import be.galtavia.mediaz.model.TrackInfo;
import be.galtavia.mediaz.model.WebRadio;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface WebRadioPlayerMVP {
    interface View {
        void updateWebRadios(List<WebRadio> webRadios, boolean displayTrackInfo);
        void updateTrackInfo(List<TrackInfo> trackInfo);
        void setLiveShow(LiveShow liveShow);
        void displayVideoIcon(boolean displayIcon);
    }

    interface Model {
        Single<List<WebRadio>> getWebRadios();
        Observable<List<TrackInfo>> getTrackInfo(Channel channel);
        Observable<LiveShow> getLiveShow();
        Observable<List<Channel>> getChannels();
    }

    interface Presenter {
        void setView(WebRadioPlayerMVP.View view);

        void loadChannels(boolean force);
        void startTrackInfoPolling(Channel channel);
        void checkLiveAvailability();

        WebRadio forwardPressed(Channel channel);
        WebRadio backPressed(Channel channel);

        void share();
        void addToFavorites();
        void castOnChromeCast();

        void dispose();
    }
}
