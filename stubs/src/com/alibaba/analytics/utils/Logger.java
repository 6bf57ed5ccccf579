/* Stand-in for the analytics SDK's log: hands on to Android's log. */
package com.alibaba.analytics.utils;

import android.util.Log;

public class Logger {
    private static final String TAG = "Analytics";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
