/*
 * Forwards event counts to MobclickAgent in three forms: a plain count, a count with an attribute
 * map, and a count that also carries a numeric value.
 */
package com.lanlerex.beyondsports.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UMEventUtil {

    public static void countEvent(Context mContext, String eventId) {
        MobclickAgent.onEvent(mContext, eventId);
    }

    public static void countEvent(Context mContext, String eventId, HashMap map) {
        MobclickAgent.onEvent(mContext, eventId, map);
    }

    /**
     * du goes to MobclickAgent as the event's numeric value, alongside the attribute map.
     */
    public static void countEventValue(Context mContext, String eventId, Map<String, String> map, int du) {
        MobclickAgent.onEventValue(mContext, eventId, map, du);
    }

}
