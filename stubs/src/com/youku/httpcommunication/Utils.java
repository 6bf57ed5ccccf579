/*
 * Stand-in for the HTTP library's helpers: preferences and a cache of answers in the app's storage
 * (Profile.mContext), the connection state, and stream reading. The network SDK is not rebuilt, so no
 * host goes through it.
 */
package com.youku.httpcommunication;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class Utils {
    /** Server time less device time, in seconds. */
    public static long TIMESTAMP;

    /** The cache key of a URL; answers to signed-in requests are kept apart. */
    public static String formatURL(String url, boolean setCookie) {
        return setCookie ? url + "#cookie" : url;
    }

    private static SharedPreferences preferences() {
        return Profile.mContext.getSharedPreferences("httpcommunication", Context.MODE_PRIVATE);
    }

    public static String getPreference(String key) {
        return preferences().getString(key, "");
    }

    public static void savePreference(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    private static File cacheFile(String key) {
        return new File(Profile.mContext.getCacheDir(), "http_" + Integer.toHexString(key.hashCode()));
    }

    public static String readUrlCacheFromLocal(String key) throws IOException {
        File file = cacheFile(key);
        return file.exists() ? convertStreamToString(new FileInputStream(file)) : null;
    }

    /** Keeps the answer and its ETag. */
    public static void saveUrlCacheToLocal(String key, String eTag, String data) {
        savePreference(key, eTag);
        try (OutputStream out = new FileOutputStream(cacheFile(key))) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // the answer is simply not cached
        }
    }

    public static boolean hasInternet() {
        ConnectivityManager manager = (ConnectivityManager) Profile.mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Connection reuse works on every Android version the app runs on. */
    public static void disableConnectionReuseIfNecessary() {
    }

    public static boolean canUseNetworkSDK(String host) {
        return false;
    }

    public static String convertStreamToString(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /** The URL with its "timestamp" parameter set to the server's time (device time + TIMESTAMP). */
    public static String updateUrl(String url, String method) {
        Uri uri = Uri.parse(url);
        if (uri.getQueryParameter("timestamp") == null) {
            return url;
        }
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            builder.appendQueryParameter(name, "timestamp".equals(name)
                    ? String.valueOf(System.currentTimeMillis() / 1000 + TIMESTAMP) : uri.getQueryParameter(name));
        }
        return builder.build().toString();
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isNotBlank(String text) {
        return !isBlank(text);
    }
}
