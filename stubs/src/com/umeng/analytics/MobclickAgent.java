// Stand-in for UMeng analytics: page, session, event and error reports go nowhere.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Empty bodies: UMeng's agent records and uploads these reports; this keeps none.
 */
public class MobclickAgent {
    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map map) {
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
    }

    public static void reportError(Context context, Throwable error) {
    }
}
