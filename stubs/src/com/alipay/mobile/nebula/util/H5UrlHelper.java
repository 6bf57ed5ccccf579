/* Stand-in for the H5 container API: URL parts. */
package com.alipay.mobile.nebula.util;

import android.net.Uri;
import android.text.TextUtils;

public class H5UrlHelper {

    /** The parsed URL, or null for an empty one. */
    public static Uri parseUrl(String url) {
        return TextUtils.isEmpty(url) ? null : Uri.parse(url);
    }

    public static String getHost(String url) {
        Uri uri = parseUrl(url);
        return uri == null ? null : uri.getHost();
    }

    public static String getPath(String url) {
        Uri uri = parseUrl(url);
        return uri == null ? null : uri.getPath();
    }
}
