/*
 * Checked exception whose message is the string form of a GSResponse; GenericGigyaManager throws
 * it for nonzero error codes.
 */
package com.sollevia.gigya;

import android.support.annotation.NonNull;

import com.gigya.socialize.GSResponse;

public class GigyaException extends Exception {

    public GigyaException() {

    }

    public GigyaException(@NonNull GSResponse response) {
        super(response.toString());
    }

    public GigyaException(@NonNull GSResponse response, Throwable cause) {
        super(response.toString(), cause);
    }

}
