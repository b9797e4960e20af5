/*
 * Base for the typed search entries, holding the shared weight, id and type. Each subclass turns
 * its own data payload into a SearchResultItem.
 */
package be.galtavia.mediaz.http.model;

import be.galtavia.mediaz.model.interfaces.SearchResultItem;

import com.google.gson.annotations.SerializedName;

public abstract class SearchResultResponse {
    @SerializedName("weight")
    int mWeight;

    @SerializedName("id")
    String mId;

    @SerializedName("type")
    String mType;

    public String getType() {
        return mType;
    }

    public abstract SearchResultItem toSearchResultItem();
}
