/* Stand-in for Gigya's GSSession (the Gigya SDK is not served by any registry): the signed-in
   user's session token and secret, as handed out by the GSAPI stand-in. */
package com.gigya.socialize.android;

public class GSSession {

    private final String mToken;
    private final String mSecret;

    public GSSession(String token, String secret) {
        mToken = token;
        mSecret = secret;
    }

    public boolean isValid() {
        return mToken != null && mSecret != null;
    }

    public String getToken() {
        return mToken;
    }

    public String getSecret() {
        return mSecret;
    }
}
