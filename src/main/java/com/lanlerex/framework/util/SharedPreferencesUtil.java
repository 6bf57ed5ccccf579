/*
 * Reads and writes string values in one private preferences file, which every call opens again by
 * the same name.
 */
package com.lanlerex.framework.util;

import android.content.Context;

/**
 * String values in one preferences file. Setting null removes the key.
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "lanlerex_framework";

    public static void setSharedPreferences(Context context, String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getSharedPreferencesValue(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
