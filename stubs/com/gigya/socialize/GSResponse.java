/* Stand-in for Gigya's GSResponse (the Gigya SDK is not served by any registry): the answer to one
   request, a JSON object holding errorCode, errorMessage and the method's fields. */
package com.gigya.socialize;

public class GSResponse {

    private final String mMethod;
    private final GSObject mData;

    public GSResponse(String method, GSObject data) {
        mMethod = method;
        mData = data;
    }

    public int getErrorCode() {
        return mData.getInt("errorCode", 0);
    }

    public String getErrorMessage() {
        return mData.getString("errorMessage", null);
    }

    public String getString(String key, String defaultValue) {
        return mData.getString(key, defaultValue);
    }

    public GSArray getArray(String key, GSArray defaultValue) {
        return mData.getArray(key, defaultValue);
    }

    public String getResponseText() {
        return mData.toJsonString();
    }

    @Override
    public String toString() {
        return mMethod + " " + getResponseText();
    }
}
