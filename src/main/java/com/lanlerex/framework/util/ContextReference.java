package com.lanlerex.framework.util;

import android.content.Context;

/**
 * Holds the application context for code that has none at hand. The Application sets it first
 * thing in onCreate.
 */
public class ContextReference {
    private static Context context;

    public static void setContext(Context context) {
        ContextReference.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
