/*
 * Subclasses Gson's TypeAdapter for SearchResultResponse, the hook through which Gson streams that
 * type to and from JSON using read and write.
 */
package be.galtavia.mediaz.http;

import be.galtavia.mediaz.http.model.SearchResultResponse;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class SearchResultItemTypeAdapter extends TypeAdapter<SearchResultResponse> {

    @Override
    public void write(JsonWriter out, SearchResultResponse value) throws IOException {

    }

    @Override
    public SearchResultResponse read(JsonReader in) throws IOException {
        return null;
    }
}
