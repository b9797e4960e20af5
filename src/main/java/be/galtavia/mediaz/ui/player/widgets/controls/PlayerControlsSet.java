/*
 * Fixed groups of player controls, one per playback mode, each with an integer id. It is
 * Parcelable by id alone: writeToParcel writes the id and CREATOR maps it back through fromId to
 * the same constant. Ids must therefore stay unique and unchanged between write and read.
 */
package be.galtavia.mediaz.ui.player.widgets.controls;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.ArraySet;

import java.util.Arrays;

public enum PlayerControlsSet implements Parcelable {

    /**
     * Ids run 0 to 3 in declaration order; only the id crosses a Parcel, never the control set.
     */
    WEB_RADIO(0,new ArraySet<>(Arrays.asList(
            PlayerControl.PLAY_PAUSE_STOP,
            PlayerControl.MORE_SONGS,
            PlayerControl.ALARM_CREATION,
            PlayerControl.BACK,
            PlayerControl.FORWARD
    ))),
    VIDEO_ON_DEMAND(1,new ArraySet<>(Arrays.asList(PlayerControl.PLAY_PAUSE_STOP,
            PlayerControl.ALARM_CREATION,
            PlayerControl.SHARE
            ))),
    MIX_TAPE(2,new ArraySet<>(Arrays.asList(
            PlayerControl.PLAY_PAUSE_STOP,
            PlayerControl.MORE_SONGS,
            PlayerControl.MORE,
            PlayerControl.BACK,
            PlayerControl.FORWARD
            ))),
    LIVE(3,new ArraySet<>(Arrays.asList(PlayerControl.PLAY_PAUSE_STOP,
            PlayerControl.MORE_SONGS,
            PlayerControl.ALARM_CREATION,
            PlayerControl.SHARE,
            PlayerControl.DISABLE_VIDEO)));



    public static final Parcelable.Creator<PlayerControlsSet> CREATOR = new Parcelable.Creator<PlayerControlsSet>() {
        public PlayerControlsSet createFromParcel(Parcel source) {
            return PlayerControlsSet.fromId(source.readInt());
        }

        public PlayerControlsSet[] newArray(int size) {
            return new PlayerControlsSet[size];
        }
    };


    private ArraySet<PlayerControl> playerControls = new ArraySet<>();

    private int id;

    PlayerControlsSet(int id, ArraySet<PlayerControl> controls){
        this.id = id;
        playerControls = controls;

    }


    public int getId() {
        return id;
    }

    /**
     * Scans all constants; an id with no match, such as 7, throws IllegalArgumentException, which
     * surfaces while unparcelling.
     */
    static PlayerControlsSet fromId(int id){
        for(PlayerControlsSet controlsSet : PlayerControlsSet.values()){
            if(controlsSet.id == id)
                return controlsSet;
        }
        throw new IllegalArgumentException();
    }

    /**
     * This is an ArraySet lookup, so the order in which controls are listed above has no effect.
     */
    public boolean containsControl(PlayerControl playerControl){
        return playerControls.contains(playerControl);
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds only an int and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
    }
}
