/*
 * Builds request parameters as a Gson JsonObject, from an object or from key-value pairs, and
 * renders them as JSON text or as URL-encoded JSON.
 */
package com.lanlerex.framework.model.data.network;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ApiParams {
    private Gson      gson       = new Gson();
    private JsonObject jsonObject = new JsonObject();

    public ApiParams() {
    }

    public ApiParams(Object o) {
        // The object must serialize to a JSON object; a list, a plain value or null gives another
        // JsonElement type, and the cast throws ClassCastException.
        this.jsonObject = (JsonObject) gson.toJsonTree(o);
    }

    public ApiParams(String key, int value) {
        jsonObject.addProperty(key, value);
    }

    public ApiParams(String key, String value) {
        jsonObject.addProperty(key, value);
    }

    public ApiParams add(String key, String value) {
        // addProperty replaces any existing value under the same key.
        jsonObject.addProperty(key, value);
        return this;
    }

    public ApiParams add(String key, int value) {
        jsonObject.addProperty(key, value);
        return this;
    }

    public ApiParams add(String key, long value) {
        jsonObject.addProperty(key, value);
        return this;
    }

    public String toUrlString() {
        String str = "";
        try {
            // Encodes the whole JSON text, so {"a":1} becomes %7B%22a%22%3A1%7D; on
            // UnsupportedEncodingException the empty string is returned.
            str = URLEncoder.encode(this.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return str;
    }

    @Override
    public String toString() {
        return gson.toJson(jsonObject);
    }

    public String get(String key) {
        // The key must be present, because JsonObject.get returns null for a missing key; numbers
        // come back as text, so 5 is returned as "5".
        return jsonObject.get(key).getAsString();
    }

}
