/*
 * The activity loads a URL passed as an intent extra into a WebView. A WebViewBridgeController,
 * created in onCreate and released in onDestroy, manages that WebView.
 */
package be.galtavia.mediaz.ui.bridge_web_view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.root.WebViewBridgeController;
import be.galtavia.mediaz.ui.base.AbstractModalActivity;

/**
 * Modal web page (contest, survey) shown through the Gigya web bridge, so the page's plugins share
 * the app's session.
 */
public class BridgeWebViewActivity extends AbstractModalActivity {

    private static final String EXTRA_URL = "EXTRA_URL";

    private WebViewBridgeController mWebViewBridgeController;

    /**
     * Starting the activity through this method puts the URL under EXTRA_URL; started any other
     * way, getStringExtra returns null.
     */
    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, BridgeWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bridge_web_view_activity);

        mWebViewBridgeController = new WebViewBridgeController(this, (WebView) findViewById(R.id.web_view));
        // The controller needs the WebView from the inflated layout, so setContentView must run
        // before it is created.
        mWebViewBridgeController.setup(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, while the activity and its WebView still exist.
        mWebViewBridgeController.release();
        super.onDestroy();
    }
}
