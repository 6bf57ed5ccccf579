/*
 * Writes debug, warning and error lines under one tag, only while LoginConstant.debug is true. The
 * flag is checked on every call, so turning it on or off takes effect at once.
 */
package com.lanlerex.alisportsloginsdk.utils;

import android.util.Log;

import com.lanlerex.alisportsloginsdk.login.LoginConstant;

/**
 * The SDK's log, written only while LoginConstant.debug is on.
 */
public class LogUtil {
    private static final String TAG = "LanlerexLogin";

    public static void d(String msg) {
        if (LoginConstant.debug) {
            // String.valueOf turns a null message into "null", so it is still logged.
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void w(String msg) {
        if (LoginConstant.debug) {
            Log.w(TAG, String.valueOf(msg));
        }
    }

    public static void e(Throwable e) {
        if (LoginConstant.debug) {
            Log.e(TAG, String.valueOf(e), e);
        }
    }
}
