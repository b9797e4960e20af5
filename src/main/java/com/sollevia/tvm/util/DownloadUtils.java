/*
 * Sends GET and POST requests over HttpURLConnection and returns the response stream together with
 * the HTTP status code; it also turns a stream into a String. Both request methods share the
 * static connect timeout and the process-wide keep-alive setting made in the static block. They
 * follow the same order: configure the connection, set headers, send any body, then read the
 * status. Nothing here closes the returned stream, so reading and closing it is left to the
 * caller.
 */
package com.sollevia.tvm.util;

import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class DownloadUtils {

    private DownloadUtils() {}

    /**
     * Pairs a payload with the status code it came with; the constructor is private, so instances
     * come only from create, and both fields stay public and writable.
     */
    public static class Response<T> {
        public static <T> Response<T> create(final T data, final int responseCode) {
            return new Response<T>(data, responseCode);
        }

        public T data;
        public int responseCode;

        private Response(final T data, final int responseCode) {
            this.data = data;
            this.responseCode = responseCode;
        }
    }

    private static final String DEFAULT_ENCODING = "UTF-8";

    private static final int DEFAULT_BUFFER_SIZE = 8192;

    /**
     * Connect timeout in milliseconds; any negative value, such as the starting -1, leaves the
     * connection's own default in place. It is never applied as a read timeout.
     */
    private static int sTimeOut = -1;

    /**
     * Affects only connections opened after the call, since each request method reads sTimeOut
     * when it builds its connection.
     */
    public static void setTimeout(final int timeout) {
        sTimeOut = timeout;
    }

    // Disable HTTP keep-alive for every connection opened by this process.
    static {
        System.setProperty("http.keepAlive", "false");
    }

    /**
     * Blocks in getResponseCode until the server answers. Only a status of exactly 200 yields the
     * body stream; any other code, including 201 or 204, yields getErrorStream, which
     * HttpURLConnection may return as null.
     */
    public static Response<InputStream> makeGetRequest(final String url, final String contentType,
            final Map<String, String> headers) throws MalformedURLException, IOException {
        HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();

        if (sTimeOut >= 0) {
            urlConnection.setConnectTimeout(sTimeOut);
        }

        urlConnection.setDoInput(true);
        urlConnection.setDoOutput(false);
        urlConnection.setUseCaches(false);
        urlConnection.setRequestMethod("GET");

        if (contentType != null) {
            urlConnection.setRequestProperty("Content-Type", contentType);
        }

        // Asks the server to close the connection after the response; this is sent only above
        // HONEYCOMB_MR2, so older API levels rely on the keep-alive property alone.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
            urlConnection.setRequestProperty("Connection", "close");
        }

        // Caller headers are set last, and setRequestProperty replaces earlier values, so a
        // caller's Content-Type or Connection entry wins over the ones set above.
        if (headers != null) {
            for (String key : headers.keySet()) {
                urlConnection.setRequestProperty(key, headers.get(key));
            }
        }

        final int responseCode = urlConnection.getResponseCode();
        return Response.create(responseCode == HttpURLConnection.HTTP_OK ? urlConnection.getInputStream() : urlConnection.getErrorStream(), responseCode);
    }

    public static Response<InputStream> makePostRequest(final String url, final String contentType,
            final String rawData, final Map<String, String> headers)
            throws MalformedURLException, IOException {
        final HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();

        if (sTimeOut >= 0) {
            urlConnection.setConnectTimeout(sTimeOut);
        }

        urlConnection.setDoInput(true);
        // Output is enabled only when there is a body, so a null rawData sends a POST with no
        // content.
        urlConnection.setDoOutput(rawData != null);
        urlConnection.setUseCaches(false);
        urlConnection.setRequestMethod("POST");

        if (contentType != null) {
            urlConnection.setRequestProperty("Content-Type", contentType);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
            urlConnection.setRequestProperty("Connection", "close");
        }

        if (headers != null) {
            for (String key : headers.keySet()) {
                urlConnection.setRequestProperty(key, headers.get(key));
            }
        }

        if (rawData != null) {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Encodes the body into memory first so the exact byte count is known. No charset is
            // passed, so the platform default is used, not DEFAULT_ENCODING.
            final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                    byteArrayOutputStream);
            outputStreamWriter.write(rawData);
            // Closing flushes the writer's buffered chars into the byte stream; reading size()
            // before this could report too few bytes.
            outputStreamWriter.close();

            // Length is counted in bytes, not chars. A body of one 'é' is 1 char but 2 bytes under
            // a UTF-8 default, and the header must say 2.
            urlConnection.setFixedLengthStreamingMode(byteArrayOutputStream.size());

            byteArrayOutputStream.writeTo(urlConnection.getOutputStream());
        }

        final int responseCode = urlConnection.getResponseCode();
        return Response.create(responseCode == HttpURLConnection.HTTP_OK ? urlConnection.getInputStream() : urlConnection.getErrorStream(), responseCode);
    }

    public static String convertStreamToString(final InputStream is) throws IOException {
        return convertStreamToString(is, DEFAULT_ENCODING);
    }

    /**
     * Reads 4096 chars at a time and appends each chunk until read returns -1; a null encoding
     * falls back to UTF-8. The stream is not closed here.
     */
    public static String convertStreamToString(final InputStream is, final String encoding) throws IOException {
        final InputStreamReader reader = new InputStreamReader(is, (encoding != null) ? encoding
                : DEFAULT_ENCODING);
        final StringBuilder out = new StringBuilder();
        char[] buffer = new char[4096];
        int readChars;
        while ((readChars = reader.read(buffer)) != -1) {
            out.append(buffer, 0, readChars);
        }

        return out.toString();
    }

}
