package com.lanlerex.framework.util;

import android.net.Uri;

public class UrlUtil {

    public static boolean isHttpUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * The last segment of the url's path, or null when it has none.
     */
    public static String getFileName(String url) {
        return Uri.parse(url).getLastPathSegment();
    }
}
