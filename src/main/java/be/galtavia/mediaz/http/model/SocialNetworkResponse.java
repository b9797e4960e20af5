/*
 * Gson url/label pair; the settings reply uses it for social, rating and legal links and reads
 * only the url.
 */
package be.galtavia.mediaz.http.model;

import com.google.gson.annotations.SerializedName;

public class SocialNetworkResponse {
    @SerializedName("url")
    private String mUrl;

    @SerializedName("label")
    private String mLabel;

    public String getUrl() {
        return mUrl;
    }

    public String getLabel() {
        return mLabel;
    }
}
