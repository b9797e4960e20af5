/*
 * Binds to the player service through a given ServiceConnection, and unbinds from it.
 */
package be.galtavia.mediaz.model.interfaces;

import android.content.ServiceConnection;

public interface PlayerServiceBound {
    void doBindPlayerService(ServiceConnection serviceConnection);
    void doUnbindService();
}
