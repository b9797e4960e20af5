/*
 * Gson model of an id/label pair, copied by toType into a new Type domain object without any
 * checks or conversion.
 */
package be.galtavia.mediaz.http.model;

import be.galtavia.mediaz.model.Type;

import com.google.gson.annotations.SerializedName;

public class TypeResponse {
    @SerializedName("id")
    private String mId;

    @SerializedName("label")
    private String mLabel;

    public Type toType() {
        Type type = new Type();

        type.setId(mId);
        type.setLabel(mLabel);

        return type;
    }
}
