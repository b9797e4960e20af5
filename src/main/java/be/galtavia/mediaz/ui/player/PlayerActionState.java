package be.galtavia.mediaz.ui.player;

/**
 * Enum which contains the possible states of the actions player button.
 * The actions player button can play/pause/stop/buffer the player
 */
public enum PlayerActionState {

    PLAY(0),
    PAUSE(1),
    STOP(2),
    BUFFERING(3),
    /**
     * -1 keeps the hidden state outside the 0–3 ids of visible states.
     */
    NOT_VISIBLE(-1);


    private int mId;

    PlayerActionState(int id) {
        this.mId = id;
    }

    public int getId() {
        return mId;
    }
}
