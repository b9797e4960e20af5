package be.galtavia.mediaz.http.model.enums;

/**
 * Authorized query parameter used for calling the APIs
 */

public enum ApiQueryParameter {
    PARTNER_KEY("partner_key"),
    TARGET_SITE("target_site"),
    API_VERSION("v");

    private String mQueryParameter;

    ApiQueryParameter(String pageSize) {
        mQueryParameter = pageSize;
    }

    /**
     * Returns the literal key for the query string, for example "v" for API_VERSION.
     */
    public String getQueryParameter() {
        return mQueryParameter;
    }
}
