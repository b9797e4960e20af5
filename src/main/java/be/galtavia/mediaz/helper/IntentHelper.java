/*
 * Starts outside apps through implicit intents: a view of a URL, a map view of a location, and a
 * mail composer. The map query is built from a string resource fed with the location's fields,
 * with missing parts first replaced by a marker and then stripped. Each method calls startActivity
 * directly with the intent it builds.
 */
package be.galtavia.mediaz.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.Location;

import java.util.Locale;

public class IntentHelper {
    /**
     * Marker for a missing map field; after formatting, each marker followed by a comma is
     * removed.
     */
    private static final String EMPTY_STRING = "---";

    public static void openWebsite(Context context, String webSiteUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webSiteUrl));

        context.startActivity(intent);
    }

    public static void openMap(Context context, Location location) {
        // A null name, street or city and a zip of 0 or less each become the marker, so a missing
        // part followed by a comma disappears with that comma.
        String sLocation = context.getString(R.string.formatted_map_event_location,
                location.getName() != null ? location.getName() : EMPTY_STRING,
                location.getStreet() != null ? location.getStreet() : EMPTY_STRING,
                location.getZip() > 0 ? String.valueOf(location.getZip()) : EMPTY_STRING,
                location.getCity() != null ? location.getCity() : EMPTY_STRING).replaceAll(EMPTY_STRING + ",", "");

        // Locale.ENGLISH keeps a dot as decimal separator and %f prints six decimals, so 50.5 is
        // written 50.500000, never 50,500000.
        String url = String.format(Locale.ENGLISH, "geo:%f,%f?q=%s", location.getLatitude(), location.getLongitude(), sLocation);

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    public static void openMail(Context context, String androidMailAddress) {
        // Subject and message are passed as null.
        openMail(context, androidMailAddress, null, null);
    }

    public static void openMail(Context context, String androidMailAddress, String subject, String message) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
        // EXTRA_EMAIL takes an array, here holding the single address.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{androidMailAddress});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);

        context.startActivity(intent);
    }
}
