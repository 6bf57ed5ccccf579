/* Stand-in for the remote log SDK: hands on to Android's log. */
package com.taobao.tao.log;

import android.util.Log;

public class TLog {

    public static void logd(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logi(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void loge(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void loge(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
