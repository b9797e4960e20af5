/* Stand-in for Gigya's GSKeyNotFoundException (the Gigya SDK is not served by any registry):
   thrown by GSObject.getObject(String) when the key holds no object. */
package com.gigya.socialize;

public class GSKeyNotFoundException extends Exception {

    public GSKeyNotFoundException(String message) {
        super(message);
    }
}
