/*
 * Converts between a JSON array of strings and a RealmList of KeywordResponse objects. Reading
 * wraps each string in a new KeywordResponse, and writing emits each keyword back as a plain
 * string. One nullSafe-wrapped instance is shared, so a JSON null maps to a null list and back.
 */
package be.galtavia.mediaz.http;

import be.galtavia.mediaz.http.model.KeywordResponse;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.realm.RealmList;

import java.io.IOException;

public class RealmListKeywordResponseTypeAdapter extends TypeAdapter<RealmList<KeywordResponse>> {

    private static final TypeAdapter<RealmList<KeywordResponse>> sInstance =
            new RealmListKeywordResponseTypeAdapter().nullSafe();

    /**
     * The constructor is private, so callers go through getInstance() and get the null-safe
     * wrapper.
     */
    private RealmListKeywordResponseTypeAdapter() {
    }

    @Override
    public void write(JsonWriter out, RealmList<KeywordResponse> keywordResponses) throws IOException {
        out.beginArray();
        for (KeywordResponse keywordResponse : keywordResponses) {
            out.value(keywordResponse.getKeyword());
        }
        out.endArray();
    }

    @Override
    public RealmList<KeywordResponse> read(JsonReader in) throws IOException {
        RealmList<KeywordResponse> keywordResponses = new RealmList<>();
        in.beginArray();
        while (in.hasNext()) {
            // Null elements are dropped, so ["a", null, "b"] yields a two-item list.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            } else {
                KeywordResponse realmString = new KeywordResponse();
                realmString.setKeyword(in.nextString());
                keywordResponses.add(realmString);
            }
        }
        in.endArray();
        return keywordResponses;
    }

    public static TypeAdapter<RealmList<KeywordResponse>> getInstance() {
        return sInstance;
    }

}
