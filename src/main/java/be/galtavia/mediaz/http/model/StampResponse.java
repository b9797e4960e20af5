/*
 * Gson model of one stamp setting (id, colour, label), read through getters when the settings
 * reply copies it into StampSettings.
 */
package be.galtavia.mediaz.http.model;

import com.google.gson.annotations.SerializedName;

public class StampResponse {
    public StampResponse(){}

    /**
     * Direct constructor for building stamps without JSON, for example to fill the list taken by
     * the settings response's own constructor.
     */
    public StampResponse(String id, String color, String label) {
        mId = id;
        mColor = color;
        mLabel = label;
    }

    @SerializedName("id")
    private String mId;

    @SerializedName("color")
    private String mColor;

    @SerializedName("label")
    private String mLabel;

    public String getId() {
        return mId;
    }

    public String getColor() {
        return mColor;
    }

    public String getLabel() {
        return mLabel;
    }
}
