/*
 * Reads the total item count that the API reports in a response header, returning -1 when it
 * cannot.
 */
package be.galtavia.mediaz.helper;

import be.galtavia.mediaz.http.model.enums.ApiHeader;

import okhttp3.Headers;

import retrofit2.Response;

public class ApiHelper {
    public static int getTotalCountFromResponse(Response retrofitResponse) {
        String totalCountStringValue = null;

        if (retrofitResponse != null && retrofitResponse.headers() != null) {
            Headers headers = retrofitResponse.headers();
            totalCountStringValue = headers.get(ApiHeader.TOTAL_COUNT.getHeader());
        }

        int totalCountValue = -1;

        // -1 covers a null response, absent headers, a missing header, or text that is not an
        // integer: "42" gives 42, "abc" gives -1.
        if (totalCountStringValue != null) {
            try {
                totalCountValue = Integer.valueOf(totalCountStringValue);
            } catch (NumberFormatException e) {
                // nothing to do
            }
        }

        return totalCountValue;
    }
}
