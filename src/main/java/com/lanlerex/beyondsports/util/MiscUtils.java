/*
 * Small helpers: running queued tasks, reading string resources through ContextReference, a
 * weighted string length and a URL format check.
 */
package com.lanlerex.beyondsports.util;

import android.content.Context;
import android.support.annotation.StringRes;

import com.lanlerex.framework.util.ContextReference;
import com.lanlerex.framework.util.StringUtil;

import java.util.Queue;

public class MiscUtils {

    public static void drainQueue(Queue<Runnable> queue) {
        // Polls until the queue is empty, so tasks queued by a running task also run.
        for (Runnable runnable = queue.poll(); runnable != null; runnable = queue.poll()) {
            runnable.run();
        }
    }

    public static String getString(@StringRes int id) {
        Context context = ContextReference.getContext();
        // Empty string when no context is available.
        return context != null ? context.getString(id) : "";
    }

    public static String getString(@StringRes int id, Object... formatArgs) {
        Context context = ContextReference.getContext();
        return context != null ? context.getString(id, formatArgs) : "";
    }

    /**
     * 统计字符长度，中文算两位，英文算一位
     */
    public static int getStringLength(String s) {
        // Each char above 0xff becomes two asterisks: "ab" plus one Chinese character gives length
        // 4.
        s = s.replaceAll("[^\\x00-\\xff]", "**");
        return s.length();
    }


    public static boolean isUrl(String url) {

        boolean flag = false;

        if (!StringUtil.isEmpty(url)) {
            String regex = "(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]";
            flag = url.matches(regex);
        }

        return flag;
    }


}
