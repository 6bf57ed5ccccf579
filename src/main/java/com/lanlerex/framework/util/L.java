package com.lanlerex.framework.util;

import android.util.Log;

/**
 * Log with a level: a message is written when its level is at least the set one
 * (1 verbose, 2 debug, 3 info, 4 warn, 5 error).
 */
public class L {
    public static final int VERBOSE = 1;
    public static final int DEBUG = 2;
    public static final int INFO = 3;
    public static final int WARN = 4;
    public static final int ERROR = 5;

    private static int level = VERBOSE;

    public static void setLevel(int level) {
        L.level = level;
    }

    public static void d(String tag, String msg) {
        if (level <= DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (level <= INFO) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (level <= ERROR) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
