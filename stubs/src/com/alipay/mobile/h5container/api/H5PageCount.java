/* Stand-in for the H5 container API: the URLs of the open pages and the memory, for the pages' statistics. */
package com.alipay.mobile.h5container.api;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class H5PageCount {
    private static final List<String> urls = new ArrayList<>();

    public static synchronized void addUrl(String url) {
        urls.add(url);
    }

    public static synchronized void removeUrl(String url) {
        urls.remove(url);
    }

    /** The open pages' URLs, comma-separated. */
    public static synchronized String getAll() {
        return TextUtils.join(",", urls);
    }

    /** The device's memory in bytes. */
    public static String totalRamMemorySize(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return String.valueOf(info.totalMem);
    }
}
