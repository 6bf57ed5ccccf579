/* Stand-in for the H5 container API: logging through android.util.Log. */
package com.alipay.mobile.nebula.util;

import android.util.Log;

public class H5Log {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
