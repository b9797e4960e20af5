/*
 * Hosts a web page in a WebView wired to the GSWebBridge. setup attaches the bridge, sets a cookie
 * taken from string resources, enables JavaScript, installs a client that lets the bridge take
 * matching URLs, and then loads the page. release detaches the bridge and clears both references,
 * so setup cannot be used again after release.
 */
package be.galtavia.mediaz.root;

import android.app.Activity;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import be.galtavia.mediaz.R;

import com.gigya.socialize.GSObject;
import com.gigya.socialize.android.GSWebBridge;
import com.gigya.socialize.android.event.GSWebBridgeListener;

public class WebViewBridgeController {

    private Activity mActivity;
    private WebView mWebView;

    public WebViewBridgeController(Activity activity, WebView webView) {
        this.mActivity = activity;
        this.mWebView = webView;
    }

    public void setup(String url) {
        final Uri uri = Uri.parse(url);
        GSWebBridge.attach(mActivity, mWebView, mGSWebBridgeListener);
        GSWebBridge.handleUrl(mWebView, uri.toString());

        // The cookie is set before loadUrl below, so it is already stored when the page is
        // requested.
        CookieSyncManager.createInstance(mActivity);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(mActivity.getString(R.string.contest_base_cookie_url), mActivity.getString(R.string.bridge_web_view_cookie_parameter));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.loadUrl(uri.toString());
    }

    public void release() {
        GSWebBridge.detach(mWebView);
        mActivity = null;
        mWebView = null;
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // URLs the bridge recognizes are consumed here and never loaded in the view; any other
            // URL falls back to the default WebView handling.
            if (GSWebBridge.handleUrl(view, url)) {
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }

    private GSWebBridgeListener mGSWebBridgeListener = new GSWebBridgeListener() {
        @Override
        public void onPluginEvent(WebView webView, GSObject gsObject, String s) {

        }
    };
}
