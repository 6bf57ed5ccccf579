package com.lanlerex.beyondsports.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times as the app shows them. Server timestamps are Unix seconds.
 */
public class TimeHelper {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * How long ago a message was published: "刚刚", "5分钟前", "3小时前", then the date
     * ("MM月dd日" this year, "yyyy年MM月dd日" before).
     */
    public static String toMessageTimeString(Date date) {
        long ago = System.currentTimeMillis() - date.getTime();
        if (ago >= 0 && ago < MINUTE) {
            return "刚刚";
        }
        if (ago >= 0 && ago < HOUR) {
            return ago / MINUTE + "分钟前";
        }
        if (ago >= 0 && ago < DAY) {
            return ago / HOUR + "小时前";
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        boolean thisYear = then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
        return new SimpleDateFormat(thisYear ? "MM月dd日" : "yyyy年MM月dd日", Locale.CHINA).format(date);
    }

    /**
     * The timestamp (seconds) in the given pattern; "" for none (null or 0).
     */
    public static String convertTimestamp(Long timestamp, String pattern) {
        if (timestamp == null || timestamp <= 0) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timestamp * 1000L));
    }

    /**
     * The day of the timestamp (seconds), e.g. "2019年05月01日"; "" for none (null or 0).
     */
    public static String convertMonth(Long timestamp) {
        return convertTimestamp(timestamp, "yyyy年MM月dd日");
    }
}
