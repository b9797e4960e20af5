/*
 * Helpers for building request URLs: one form-encodes a single value, the other adds key=value
 * pairs from a raw query string to an existing URL. The public appendQuery rebuilds the URL from
 * the parsed base, and the private overload splits and filters the new pairs.
 */
package com.sollevia.tvm.util;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlUtils {
    /**
     * Returns null for null input and also if UTF-8 were unsupported. Form encoding is used, so a
     * space becomes '+'.
     */
    public static String urlEncode(final String toEncode){
        if (toEncode != null){
            try{
                return URLEncoder.encode(toEncode, "UTF-8");
            } catch (final UnsupportedEncodingException e) {}
        }
        return null;
    }
    
    /**
     * Rebuilds the URL with the base query kept as encoded first, then the new parameters. Each new
     * value passes through appendQueryParameter and is encoded.
     */
    public static String appendQuery(final String baseUrl, final String query) {
        final Uri baseUri = Uri.parse(baseUrl);
        final Uri.Builder builder = new Uri.Builder();
        builder.scheme(baseUri.getScheme())
                .authority(baseUri.getAuthority())
                .path(baseUri.getPath())
                .fragment(baseUri.getFragment());
        builder.encodedQuery(baseUri.getEncodedQuery());
        appendQuery(builder, query);
        return builder.toString();
    }
    
    private static void appendQuery(final Uri.Builder builder, final String query) {
        if (query != null) {
            final String[] queryItems = query.split("&");
            for (String item : queryItems) {
                // The -1 limit keeps a trailing empty part, so 'a=' splits into two parts with an
                // empty value and is skipped. 'a' gives one part and 'a=b=c' three, so both are
                // skipped too; an empty key, as in '=x', still passes.
                final String[] split = item.split("=", -1);
                if (split.length == 2 && !split[1].isEmpty()) {
                    final String key = split[0];
                    final String value = split[1];
                    // The value is taken as raw text, so an already encoded '%20' is encoded again
                    // to '%2520'.
                    builder.appendQueryParameter(key, value);
                }
            }
        }
    }
}
