/* Stand-in for Gigya's GSArray (the Gigya SDK is not served by any registry): an ordered list of
   JSON-like values, as found in responses (e.g. validationErrors). */
package com.gigya.socialize;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class GSArray {

    private final List<Object> mValues = new ArrayList<>();

    GSArray(JSONArray jsonArray) throws JSONException {
        for (int i = 0; i < jsonArray.length(); i++) {
            mValues.add(GSObject.fromJson(jsonArray.get(i)));
        }
    }

    JSONArray toJson() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (Object value : mValues) {
            jsonArray.put(GSObject.toJson(value));
        }
        return jsonArray;
    }

    public int length() {
        return mValues.size();
    }

    public GSObject getObject(int index) {
        Object value = mValues.get(index);
        return value instanceof GSObject ? (GSObject) value : null;
    }

    @Override
    public String toString() {
        try {
            return toJson().toString();
        } catch (JSONException e) {
            return "[]";
        }
    }
}
