/* Stand-in for Gigya's GSObject (the Gigya SDK is not served by any registry): a JSON-like map of
   keys to strings, numbers, booleans, GSObjects and GSArrays, parsed from and written to JSON. */
package com.gigya.socialize;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class GSObject {

    private final Map<String, Object> mValues = new LinkedHashMap<>();

    public GSObject() {
    }

    public GSObject(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            mValues.put(key, fromJson(jsonObject.get(key)));
        }
    }

    static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return new GSObject(value.toString());
        } else if (value instanceof JSONArray) {
            return new GSArray((JSONArray) value);
        } else if (value == JSONObject.NULL) {
            return null;
        }
        return value;
    }

    static Object toJson(Object value) throws JSONException {
        if (value instanceof GSObject) {
            return ((GSObject) value).toJson();
        } else if (value instanceof GSArray) {
            return ((GSArray) value).toJson();
        }
        return value == null ? JSONObject.NULL : value;
    }

    JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, Object> entry : mValues.entrySet()) {
            jsonObject.put(entry.getKey(), toJson(entry.getValue()));
        }
        return jsonObject;
    }

    /**
     * This stub takes only string, boolean, int and GSObject values; the Gigya SDK's GSObject also
     * accepts other types such as long, double and GSArray.
     */
    public void put(String key, String value) {
        mValues.put(key, value);
    }

    public void put(String key, boolean value) {
        mValues.put(key, value);
    }

    public void put(String key, int value) {
        mValues.put(key, value);
    }

    public void put(String key, GSObject value) {
        mValues.put(key, value);
    }

    /**
     * A number or boolean is given as its text, an object or array as its JSON.
     */
    public String getString(String key, String defaultValue) {
        Object value = mValues.get(key);
        if (value == null) {
            return defaultValue;
        } else if (value instanceof GSObject) {
            return ((GSObject) value).toJsonString();
        }
        return value.toString();
    }

    public int getInt(String key, int defaultValue) {
        Object value = mValues.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value != null ? Integer.parseInt(value.toString()) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public GSObject getObject(String key, GSObject defaultValue) {
        Object value = mValues.get(key);
        return value instanceof GSObject ? (GSObject) value : defaultValue;
    }

    public GSObject getObject(String key) throws GSKeyNotFoundException {
        Object value = mValues.get(key);
        if (!(value instanceof GSObject)) {
            throw new GSKeyNotFoundException("GSObject does not contain an object under key " + key);
        }
        return (GSObject) value;
    }

    public GSArray getArray(String key, GSArray defaultValue) {
        Object value = mValues.get(key);
        return value instanceof GSArray ? (GSArray) value : defaultValue;
    }

    public String toJsonString() {
        try {
            return toJson().toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    @Override
    public String toString() {
        return toJsonString();
    }
}
