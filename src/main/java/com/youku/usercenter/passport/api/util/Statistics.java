package com.youku.usercenter.passport.api.util;

import android.util.Log;

import java.util.Map;

/**
 * Passport's analytics events; the analytics service is not part of this build, so they are logged.
 */
public class Statistics {
    public static void CustomEvent(String page, String event, Map<String, String> args) {
        Log.i("PassportSDK-Stat", page + " " + event + " " + args);
    }
}
