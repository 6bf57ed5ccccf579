/* Stand-in for the H5 container API: logging through android.util.Log. */
package com.alipay.mobile.nebula.util;

import android.util.Log;

public class H5Log {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }

    public static void e(String tag, Throwable e) {
        Log.e(tag, "", e);
    }
}
