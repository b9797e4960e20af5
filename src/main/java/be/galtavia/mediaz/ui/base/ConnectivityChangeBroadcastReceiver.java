/*
 * Watches network changes and reports only switches between connected states to a listener. It
 * remembers the last MOBILE or WIFI state, seeded from the current state at construction, and
 * compares each broadcast's current state with it. Disconnections are ignored rather than stored,
 * so WIFI, then no network, then WIFI again produces no callback.
 */
package be.galtavia.mediaz.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import be.galtavia.mediaz.helper.NetworkStateHelper;
import be.galtavia.mediaz.model.enums.NetworkState;

public class ConnectivityChangeBroadcastReceiver extends BroadcastReceiver {

    // ----------------------------------------------------------[ PUBLICS ]----------------------------------------------------------

    public static final String INTENT_FILTER = "ConnectivityChangeBroadcastReceiver";

    // ----------------------------------------------------------[ FIELDS ]----------------------------------------------------------

    private OnConnectivityChangeListener mOnConnectivityChangeListener;
    /**
     * Held per instance. The constructor resets it to UNKNOWN first.
     */
    private NetworkState mLastConnectedNetworkState;

    // ----------------------------------------------------------[ CONSTRUCTOR ]----------------------------------------------------------

    public ConnectivityChangeBroadcastReceiver(Context context, OnConnectivityChangeListener onConnectivityChangeListener) {
        super();
        mLastConnectedNetworkState = NetworkState.UNKNOWN;
        mOnConnectivityChangeListener = onConnectivityChangeListener;

        // If the device is offline at construction, the stored state stays UNKNOWN, so the first
        // connection of either kind triggers a callback with UNKNOWN as the previous state.
        NetworkState networkState = NetworkStateHelper.getCurrentNetworkState(context);
        if (isConnected(networkState)) {
            mLastConnectedNetworkState = networkState;
        }
    }

    // ----------------------------------------------------------[ OVERRIDDEN ]----------------------------------------------------------

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkState networkState = NetworkStateHelper.getCurrentNetworkState(context);

        // Example: stored WIFI, now MOBILE, so the state is stored and the listener gets (WIFI,
        // MOBILE); a second MOBILE broadcast then matches and is dropped.
        if (isConnected(networkState) && networkState != mLastConnectedNetworkState) {
            NetworkState previousNetworkState = mLastConnectedNetworkState;
            // Updated even when no listener is set, so later broadcasts are still compared against
            // the latest connection.
            mLastConnectedNetworkState = networkState;

            if (mOnConnectivityChangeListener != null) {
                mOnConnectivityChangeListener.onConnectivityChange(previousNetworkState, mLastConnectedNetworkState);
            }
        }
    }

    /**
     * Only MOBILE and WIFI count as connected; UNKNOWN and any other state are treated as offline.
     */
    private boolean isConnected(NetworkState networkState) {
        return (networkState == NetworkState.MOBILE || networkState == NetworkState.WIFI);
    }
}
