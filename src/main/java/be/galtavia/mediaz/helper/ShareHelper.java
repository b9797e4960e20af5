package be.galtavia.mediaz.helper;

import android.content.Context;
import android.content.Intent;

import be.galtavia.mediaz.R;

public class ShareHelper {
    /**
     * Lets the user pick the app that receives the URL as plain text.
     */
    public static void shareUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);

        context.startActivity(Intent.createChooser(intent, context.getString(R.string.common_share)));
    }
}
