/* Stand-in for the HTTP library's log: hands on to Android's log. */
package com.youku.httpcommunication;

import android.util.Log;

public class Logger {

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}
