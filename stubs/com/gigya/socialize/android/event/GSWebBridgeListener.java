/* Stand-in for Gigya's GSWebBridgeListener (the Gigya SDK is not served by any registry): told of
   the events of Gigya plugins shown in a web view. */
package com.gigya.socialize.android.event;

import android.webkit.WebView;

import com.gigya.socialize.GSObject;

public interface GSWebBridgeListener {
    void onPluginEvent(WebView webView, GSObject event, String containerId);
}
