/*
 * Pairs a link with an analytics label. Both are fixed by the constructor, since the class has no
 * setters.
 */
package be.galtavia.mediaz.model;

public class SocialNetwork {

    private String mUrl;
    private String mAnalyticsLabel;

    public SocialNetwork(String url, String analyticsLabel) {
        mUrl = url;
        mAnalyticsLabel = analyticsLabel;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getAnalyticsLabel() {
        return mAnalyticsLabel;
    }
}
