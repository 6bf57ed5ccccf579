/*
 * Converts objects to and from JSON with fastjson; every parse method returns null for null or
 * empty input instead of parsing.
 */
package com.lanlerex.beyondsports.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    public static String toJson(Object object) {
        if (object == null) {
            // Gives null, not JSON text, for a null object.
            return null;
        }
        return JSON.toJSONString(object);
    }

    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json, Class<T> classTag) {
        return json != null && json.length() > 0 ? JSON.parseObject(json, classTag) : null;
    }

    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json, TypeReference<T> ref) {
        return json != null && json.length() > 0 ? JSON.parseObject(json, ref) : null;
    }

    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json, Type type) {
        return json != null && json.length() > 0 ? JSON.parseObject(json, type) : null;
    }

    public static <T> List<T> json2List(String json, Class<T> classOfT) {
        List<T> list = null;
        if (json != null && json.length() > 0) {
            list = JSON.parseArray(json, classOfT);
        }
        return list;
    }

    /**
     * Checks with org.json whether the text is a JSON object; arrays fail, so "[1]" yields false
     * while "{}" yields true.
     */
    public static Boolean isGoodJson(String json) {

        if (json == null || json.length() == 0) {
            return false;
        }

        try {
            new JSONObject(json);
        } catch (JSONException e) {
            return false;
        }
        return true;
    }
}
