/* Stand-in for the video analytics SDK: events go nowhere. */
package com.youku.analytics;

import android.content.Context;

import java.util.HashMap;

public class AnalyticsAgent {

    public static void trackExtendCustomEvent(Context context, String eventName, String page, String arg,
                                              String userId, HashMap<String, String> extend) {
    }
}
