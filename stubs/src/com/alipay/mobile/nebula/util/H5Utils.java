/* Stand-in for the H5 container API: finds the service and providers, reads event and start parameters. */
package com.alipay.mobile.nebula.util;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebulacore.api.NebulaService;

public class H5Utils {

    /** The container's service, once the application is set (H5GlobalApplication); else null. */
    public static Object findServiceByInterface(String name) {
        return H5Service.class.getName().equals(name) ? NebulaService.getInstance() : null;
    }

    /** The provider set under the name of its interface, or null. */
    public static Object getProvider(String name) {
        NebulaService service = NebulaService.getInstance();
        return service == null ? null : service.getProviderManager().getProvider(name);
    }

    public static String getString(JSONObject param, String key) {
        return getString(param, key, "");
    }

    public static String getString(JSONObject param, String key, String defaultValue) {
        return param != null && param.get(key) != null ? param.getString(key) : defaultValue;
    }

    public static boolean getBoolean(JSONObject param, String key, boolean defaultValue) {
        return param != null && param.get(key) != null ? param.getBooleanValue(key) : defaultValue;
    }

    public static int getInt(JSONObject param, String key) {
        return getInt(param, key, 0);
    }

    public static int getInt(JSONObject param, String key, int defaultValue) {
        return param != null && param.get(key) != null ? param.getIntValue(key) : defaultValue;
    }

    public static JSONObject getJSONObject(JSONObject param, String key, JSONObject defaultValue) {
        return param != null && param.get(key) != null ? param.getJSONObject(key) : defaultValue;
    }

    public static String getString(Bundle params, String key) {
        return getString(params, key, "");
    }

    public static String getString(Bundle params, String key, String defaultValue) {
        return params != null && params.get(key) != null ? String.valueOf(params.get(key)) : defaultValue;
    }

    /** A boolean, or the text "true" or "YES" (any case). */
    public static boolean getBoolean(Bundle params, String key, boolean defaultValue) {
        Object value = params != null ? params.get(key) : null;
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value instanceof String
                ? "true".equalsIgnoreCase((String) value) || "YES".equalsIgnoreCase((String) value) : defaultValue;
    }

    /** A number, or its text. */
    public static int getInt(Bundle params, String key, int defaultValue) {
        Object value = params != null ? params.get(key) : null;
        try {
            return value instanceof Number ? ((Number) value).intValue()
                    : value instanceof String ? Integer.parseInt((String) value) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The JSON object, or null for empty or bad text. */
    public static JSONObject parseObject(String text) {
        try {
            return TextUtils.isEmpty(text) ? null : JSON.parseObject(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The JSON array, or null for empty or bad text. */
    public static JSONArray parseArray(String text) {
        try {
            return TextUtils.isEmpty(text) ? null : JSON.parseArray(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String getClassName(Object object) {
        return object == null ? null : object.getClass().getName();
    }

    /** Whether the container runs inside its maker's wallet app: never here. */
    public static boolean isInWallet() {
        return false;
    }
}
