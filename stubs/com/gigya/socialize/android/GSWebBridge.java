/* Stand-in for Gigya's GSWebBridge (the Gigya SDK is not served by any registry): the link between
   Gigya's web plugins in a WebView and the native session. Plugins talk to it through "gsapi://"
   URLs; with no Gigya web SDK on the page, it only keeps the attached web views and consumes those
   URLs, so they are never loaded as pages. */
package com.gigya.socialize.android;

import android.app.Activity;
import android.webkit.WebView;

import com.gigya.socialize.android.event.GSWebBridgeListener;

import java.util.Map;
import java.util.WeakHashMap;

public class GSWebBridge {

    private static final String BRIDGE_SCHEME = "gsapi://";

    private static final Map<WebView, GSWebBridgeListener> sAttached = new WeakHashMap<>();

    public static void attach(Activity activity, WebView webView, GSWebBridgeListener listener) {
        sAttached.put(webView, listener);
    }

    public static boolean handleUrl(WebView webView, String url) {
        return sAttached.containsKey(webView) && url != null && url.startsWith(BRIDGE_SCHEME);
    }

    public static void detach(WebView webView) {
        sAttached.remove(webView);
    }
}
