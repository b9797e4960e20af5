/*
 * Event variant of a search entry: Gson fills data, and conversion returns EventResponse.toEvent
 * as the search item.
 */
package be.galtavia.mediaz.http.model;

import be.galtavia.mediaz.model.interfaces.SearchResultItem;

import com.google.gson.annotations.SerializedName;

public class SearchResultEventResponse extends SearchResultResponse {
    @SerializedName("data")
    public EventResponse data;

    @Override
    public SearchResultItem toSearchResultItem() {
        return data.toEvent();
    }
}
