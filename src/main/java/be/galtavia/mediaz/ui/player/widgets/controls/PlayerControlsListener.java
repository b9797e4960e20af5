/*
 * Callbacks for player controls: the base interface holds the actions common to all modes, and
 * each nested interface adds those of one playback mode. getAssociatedPlayerControlSet tells which
 * PlayerControlsSet the implementer serves.
 */
package be.galtavia.mediaz.ui.player.widgets.controls;

import android.view.View;

public interface PlayerControlsListener{

    PlayerControlsSet getAssociatedPlayerControlSet();

    void onPlay();

    void onAlarmCreation(View v);

    void onRadio(View v);

    void onMore(View v);


    /**
     * Nested interfaces declare shared names such as onStop themselves rather than inheriting them
     * from the base.
     */
    interface WebRadio extends PlayerControlsListener {

        void back();

        void forward();

        void onStop();

        void onMoreSongs(View v);

        void onVideo();

    }

    interface Live extends PlayerControlsListener{

        void onShare();

        void onDisableVideo();

        void onWrite();

        void onCamera();

        void onStop();

        void onMoreSongs(View v);

    }

    interface VideoOnDemand extends PlayerControlsListener {

        void onShare();

        void onPause();

    }

    interface Mixtape extends PlayerControlsListener {

        void onPause();

        void onMoreSongs(View v);

        void forward();

        void back();
    }




}
