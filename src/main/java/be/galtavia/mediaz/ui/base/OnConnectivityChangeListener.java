/*
 * Callback from ConnectivityChangeBroadcastReceiver that receives the previous and the new
 * connected state whenever they differ.
 */
package be.galtavia.mediaz.ui.base;

import be.galtavia.mediaz.model.enums.NetworkState;

public interface OnConnectivityChangeListener {
    void onConnectivityChange(NetworkState previousState, NetworkState currentState);
}
