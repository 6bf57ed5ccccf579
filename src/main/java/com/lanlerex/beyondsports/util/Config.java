package com.lanlerex.beyondsports.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import com.lanlerex.framework.util.ContextReference;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.UUID;

/**
 * App settings: the server the app API lives on (key "server" of server.properties on the class
 * path), the API version, the device id and the push app key.
 */
public class Config {
    private static final String API_VERSION = "v1";
    private static final String TB_APP_KEY = "TB_APP_KEY_PLACEHOLDER";

    private static String server;
    private static String utdid;

    public static synchronized String getServer() {
        if (server == null) {
            Properties properties = new Properties();
            try (InputStream in = Config.class.getClassLoader().getResourceAsStream("server.properties")) {
                if (in == null) {
                    throw new IllegalStateException("server.properties is not on the class path");
                }
                properties.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("server.properties cannot be read", e);
            }
            server = properties.getProperty("server");
        }
        return server;
    }

    /** The app API's base URL, the server's api/ path; requests are "{version}/..." under it. */
    public static String getBaseUrl() {
        String s = getServer();
        return (s.endsWith("/") ? s : s + "/") + "api/";
    }

    public static String getApiVersion() {
        return API_VERSION;
    }

    /** This installation's device id, made once and kept in the app's preferences. */
    public static synchronized String getUtdid() {
        if (utdid == null) {
            Context context = ContextReference.getContext();
            SharedPreferences sp = context == null ? null : context.getSharedPreferences("config", Context.MODE_PRIVATE);
            utdid = sp == null ? null : sp.getString("utdid", null);
            if (utdid == null) {
                utdid = UUID.randomUUID().toString().replace("-", "");
                if (sp != null) {
                    sp.edit().putString("utdid", utdid).apply();
                }
            }
        }
        return utdid;
    }

    public static String getTbAppKey() {
        return TB_APP_KEY;
    }

    /** Whether this is a debug build (the manifest's android:debuggable). */
    public static boolean isDebug() {
        Context context = ContextReference.getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Whether the H5 container's test entries show; they do in debug builds. */
    public static boolean isNebula() {
        return isDebug();
    }
}
