/*
 * Gson factory that reads and writes the search result hierarchy by the JSON type member. create
 * matches SearchResultResponse and every subclass, keeps delegate adapters for the media, article
 * and event subclasses and for the base class in fields, and returns one dispatching adapter. That
 * adapter is wrapped in nullSafe, so JSON null and null values never reach it. Reading buffers the
 * whole object as a tree, reads its type and hands the same tree to the matching delegate. Writing
 * picks the delegate from getType and the runtime class of the value.
 */
package be.galtavia.mediaz.http;

import android.util.ArrayMap;
import android.util.Log;

import be.galtavia.mediaz.http.model.SearchResultArticleResponse;
import be.galtavia.mediaz.http.model.SearchResultEventResponse;
import be.galtavia.mediaz.http.model.SearchResultMediaResponse;
import be.galtavia.mediaz.http.model.SearchResultResponse;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

public class SearchResultResponseTypeFactory implements TypeAdapterFactory {

    private static final String MEDIA = "media";
    private static final String ARTICLE = "article";
    private static final String EVENT = "event";

    private TypeAdapter<SearchResultResponse> baseTypeAdapter;
    private TypeAdapter<JsonElement> elementAdapter;
    private TypeAdapter<String> SearchResultItemTypeAdapter;

    /**
     * Maps each type string to the adapter for its subclass. It is filled again on every create
     * call and read by the inner adapter at each read or write.
     */
    private Map<String, TypeAdapter<? extends SearchResultResponse>> ADAPTERS = new ArrayMap<>();

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (!SearchResultResponse.class.isAssignableFrom(type.getRawType())) {
            return null;
        }

        // getDelegateAdapter skips this factory, so each delegate is the adapter Gson would build
        // without it. Because this factory matches subclasses too, a plain getAdapter here would
        // loop back into the dispatcher.
        ADAPTERS.put(MEDIA, gson.getDelegateAdapter(this,
                TypeToken.get(SearchResultMediaResponse.class)));
        ADAPTERS.put(ARTICLE, gson.getDelegateAdapter(this,
                TypeToken.get(SearchResultArticleResponse.class)));
        ADAPTERS.put(EVENT, gson.getDelegateAdapter(this,
                TypeToken.get(SearchResultEventResponse.class)));

        baseTypeAdapter = gson.getDelegateAdapter(this, TypeToken.get(SearchResultResponse.class));
        elementAdapter = gson.getAdapter(JsonElement.class);

        SearchResultItemTypeAdapter = gson.getAdapter(String.class);

        return (TypeAdapter<T>) new SearchResultResponseAdapter().nullSafe();
    }

    private class SearchResultResponseAdapter extends TypeAdapter<SearchResultResponse> {
        @Override
        public void write(JsonWriter out, SearchResultResponse value) throws IOException {
            // The delegate comes from getType, but which branch runs depends on the runtime class.
            // For a media value whose type is "media", the media delegate writes its fields.
            String searchResultType = value.getType();
            TypeAdapter<? extends SearchResultResponse> delegate =
                    searchResultType == null ? baseTypeAdapter : ADAPTERS.get(searchResultType);
            if(value instanceof SearchResultMediaResponse){
                writeWrap(delegate, out, (SearchResultMediaResponse) value, SearchResultMediaResponse.class);
            } else if(value instanceof SearchResultArticleResponse){
                writeWrap(delegate, out, (SearchResultArticleResponse) value, SearchResultArticleResponse.class);
            } else if(value instanceof SearchResultEventResponse){
                writeWrap(delegate, out, (SearchResultEventResponse) value, SearchResultEventResponse.class);
            }
        }

        /**
         *  suppress unchecked warning
         *  since we know the runtime type of the search result via searchResultType, while the compiler does not
         */
        @SuppressWarnings("unchecked")
        private <T extends SearchResultResponse> void writeWrap(TypeAdapter<? extends SearchResultResponse> delegate,
                                                                JsonWriter out,
                                                                T value,
                                                                Class<T> dummyForT) throws IOException {
            ((TypeAdapter<T>)delegate).write(out, value);
        }

        @Override
        public SearchResultResponse read(JsonReader in) throws IOException {
            // The object is read whole first so the type member can be found wherever it sits, and
            // the same tree can then go to the delegate. A JSON value that is not an object throws
            // IllegalStateException here.
            JsonObject objectJson = elementAdapter.read(in).getAsJsonObject();
            JsonElement typeJson = objectJson.get("type");
            String type = SearchResultItemTypeAdapter.fromJsonTree(typeJson);
            if (type == null) {
                Log.w("SearchResultResponse", "Unsupported String: " + typeJson);
            }
            // Only "media", "article" and "event" have delegates. A null type falls back to the
            // base class adapter. An unknown type reads as null, which the search model skips.
            TypeAdapter<? extends SearchResultResponse> delegate =
                    type == null ? baseTypeAdapter : ADAPTERS.get(type);
            // For {"type":"event",...}, the event delegate builds a SearchResultEventResponse from
            // the buffered tree.
            return delegate == null ? null : delegate.fromJsonTree(objectJson);
        }
    }
}
