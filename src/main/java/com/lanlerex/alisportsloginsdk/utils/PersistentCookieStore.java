package com.lanlerex.alisportsloginsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The cookies of the SDK's server, kept in the shared preferences so that they outlive the process.
 * A cookie replaces the one of the same name, domain and path; expired ones are dropped.
 */
public class PersistentCookieStore {
    private static final String PREFS = "aua_cookies";

    private final SharedPreferences prefs;
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            Cookie cookie = Cookie.parse(HttpUrl.parse(entry.getKey().substring(0, entry.getKey().indexOf(' '))),
                    String.valueOf(entry.getValue()));
            if (cookie != null) {
                cookies.put(entry.getKey(), cookie);
            }
        }
    }

    public synchronized void add(HttpUrl url, Cookie cookie) {
        // The url argument is not used; the cookie's own domain and path form the key, so a cookie
        // with the same name on another path is kept separately.
        String key = "http://" + cookie.domain() + cookie.path() + " " + cookie.name();
        cookies.put(key, cookie);
        prefs.edit().putString(key, cookie.toString()).apply();
    }

    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        SharedPreferences.Editor editor = prefs.edit();
        // Iterates over a copy, so expired entries can be removed from the map inside the loop.
        for (Map.Entry<String, Cookie> entry : new ArrayList<>(cookies.entrySet())) {
            Cookie cookie = entry.getValue();
            // Expiry is checked against the clock on every read. Removals collect in one editor
            // and are applied once after the loop.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                cookies.remove(entry.getKey());
                editor.remove(entry.getKey());
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        editor.apply();
        return result;
    }
}
