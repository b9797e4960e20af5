/*
 * Media variant of a search entry: Gson fills data, and conversion returns
 * MediaResponse.toMediaOnDemand as the item.
 */
package be.galtavia.mediaz.http.model;

import be.galtavia.mediaz.model.interfaces.SearchResultItem;

import com.google.gson.annotations.SerializedName;

public class SearchResultMediaResponse extends SearchResultResponse {
    @SerializedName("data")
    public MediaResponse data;

    @Override
    public SearchResultItem toSearchResultItem() {
        return data.toMediaOnDemand();
    }
}
