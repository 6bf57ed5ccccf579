package com.lanlerex.framework.util;

import com.google.gson.Gson;

/**
 * Objects kept as JSON in the shared preferences, so that they outlive the process.
 */
public class JsonCache {
    private static final Gson gson = new Gson();

    public static void save(String key, Object value) {
        SharedPreferencesUtil.setSharedPreferences(ContextReference.getContext(), key, gson.toJson(value));
    }

    /**
     * Null when nothing is kept under key.
     */
    public static <T> T get(String key, Class<T> classOfT) {
        String json = SharedPreferencesUtil.getSharedPreferencesValue(ContextReference.getContext(), key, null);
        return json == null ? null : gson.fromJson(json, classOfT);
    }

    public static void delete(String key) {
        SharedPreferencesUtil.setSharedPreferences(ContextReference.getContext(), key, null);
    }
}
