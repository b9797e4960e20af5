/*
 * Reports the device's current connectivity as a NetworkState by reading the type of the active
 * network from ConnectivityManager.
 */
package be.galtavia.mediaz.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import be.galtavia.mediaz.model.enums.NetworkState;

public class NetworkStateHelper {

    public static NetworkState getCurrentNetworkState(Context pContext) {
        NetworkState currentNetworkState;
        ConnectivityManager connectivityManager = (ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        // A null active network means no default network is connected, which maps to
        // NO_CONNECTION.
        if (activeNetwork != null) {
            switch (activeNetwork.getType()) {
                case ConnectivityManager.TYPE_WIFI: {
                    currentNetworkState = NetworkState.WIFI;
                    break;
                }
                case ConnectivityManager.TYPE_MOBILE: {
                    currentNetworkState = NetworkState.MOBILE;
                    break;
                }
                // Any other network type, such as Ethernet, Bluetooth or VPN, is reported as
                // UNKNOWN.
                default: {
                    currentNetworkState = NetworkState.UNKNOWN;
                    break;
                }
            }
        } else {
            currentNetworkState = NetworkState.NO_CONNECTION;
        }

        return currentNetworkState;
    }
}
