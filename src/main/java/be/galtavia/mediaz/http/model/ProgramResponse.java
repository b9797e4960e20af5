/*
 * Realm-storable program reference that Gson fills from "id" and "label", exposed through
 * read-only getters.
 */
package be.galtavia.mediaz.http.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class ProgramResponse extends RealmObject {

    @SerializedName("id")
    private String mId;

    @SerializedName("label")
    private String mLabel;

    public String getId() {
        return mId;
    }

    public String getLabel() {
        return mLabel;
    }


}
