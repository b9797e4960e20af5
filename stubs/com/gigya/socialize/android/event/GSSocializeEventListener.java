/* Stand-in for Gigya's GSSocializeEventListener (the Gigya SDK is not served by any registry):
   told by the GSAPI stand-in of social logins, added or removed connections and logouts. */
package com.gigya.socialize.android.event;

import com.gigya.socialize.GSObject;

public interface GSSocializeEventListener {
    void onLogin(String provider, GSObject user, Object context);
    void onConnectionAdded(String provider, GSObject user, Object context);
    void onConnectionRemoved(String provider, Object context);
    void onLogout(Object context);
}
