/* Stand-in for Gigya's GSResponseListener (the Gigya SDK is not served by any registry): receives
   the answer to a request. */
package com.gigya.socialize;

public interface GSResponseListener {
    void onGSResponse(String method, GSResponse response, Object context);
}
