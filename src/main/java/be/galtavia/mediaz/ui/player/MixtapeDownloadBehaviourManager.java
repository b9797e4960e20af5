package be.galtavia.mediaz.ui.player;

/**
 * Manage the display according to the status of the download of the member.
 */
public interface MixtapeDownloadBehaviourManager {

    /**
     * The user is not connected.
     */
    void onUserNotConnected();

    /**
     * The recording of a mixtape has failed
     */
    void onMixtapeRecordingError();

    /**
     * Open the screen to select favorite
     */
    void displayFavoriteScreen();
}
