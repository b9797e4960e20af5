package be.galtavia.mediaz.http.model.enums;

/**
 * Authorized headers used for getting info from apis
 */
public enum ApiHeader {

    /**
     * Header name as it appears on responses; lookups use this exact string.
     */
    TOTAL_COUNT("X-Total-Count");

    private String mHeader;

    ApiHeader(String pageSize) {
        mHeader = pageSize;
    }

    public String getHeader() {
        return mHeader;
    }
}
