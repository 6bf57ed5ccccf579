/*
 * Stand-in for the Taobao remote log (TLog), which no registry serves: lines go to the Android log.
 */
package com.taobao.tlog.adapter;

import android.util.Log;

public class AdapterForTLog {
    public static void logi(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
