package com.lanlerex.nebula_android.hybrid.util;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.lanlerex.nebula_android.hybrid.helper.AlisServicePluginHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Bridge API names, and the answers sent back to the page's JavaScript.
 */
public class JsBridgeUtil {

    /**
     * The service APIs: one per method of AlisServicePluginHelper, named like it.
     */
    public static ArrayList<String> getAllApi() {
        ArrayList<String> apis = new ArrayList<>();
        for (Method method : AlisServicePluginHelper.class.getDeclaredMethods()) {
            apis.add(method.getName());
        }
        return apis;
    }

    /**
     * The values of the holder's public static String constants whose names start with prefix
     * (all of them for an empty prefix), e.g. JS_PLAY_VIDEO = "alisPlayVideo" for "JS_".
     */
    public static ArrayList<String> getAllApi(Object holder, String prefix) {
        ArrayList<String> apis = new ArrayList<>();
        for (Field field : holder.getClass().getFields()) {
            if (field.getType() == String.class && Modifier.isStatic(field.getModifiers())
                    && field.getName().startsWith(prefix)) {
                try {
                    apis.add((String) field.get(null));
                } catch (IllegalAccessException e) {
                    // public fields only
                }
            }
        }
        return apis;
    }

    /**
     * Success: the page's callback gets the data as a JSON object (empty for null).
     */
    public static void sendResult(H5BridgeContext context, Map<String, String> data) {
        context.sendBridgeResult(data == null ? new JSONObject() : new JSONObject(new HashMap<String, Object>(data)));
    }

    /**
     * Failure: the page's callback gets {error: code, errorMessage: msg}.
     */
    public static void sendError(H5BridgeContext context, int code, String msg) {
        JSONObject result = new JSONObject();
        result.put("error", code);
        result.put("errorMessage", msg);
        context.sendBridgeResult(result);
    }
}
