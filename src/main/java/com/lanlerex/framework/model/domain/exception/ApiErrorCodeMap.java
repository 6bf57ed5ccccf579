/*
 * Holds one shared lookup from API result codes to messages, which BaseApiException reads to fill
 * its message. Builder.build installs a given map, or the local default when given null.
 * getInstance creates the default on first use if build was never called, and later calls return
 * that same instance.
 */
package com.lanlerex.framework.model.domain.exception;

import java.util.HashMap;
import java.util.Map;

/**
 * Api错误码map
 */
public class ApiErrorCodeMap {
    private static ApiErrorCodeMap instance = null;
    private Map<Integer, String> errorCodeMap;

    private ApiErrorCodeMap(Map<Integer, String> errorCodeMap) {
        if (errorCodeMap != null) {
            this.errorCodeMap = errorCodeMap;
        } else {
            initLocal();
        }
    }

    public static final ApiErrorCodeMap getInstance() {
        if (instance != null) {
            return instance;
        } else {
            if (instance == null) {
                instance = new ApiErrorCodeMap(null);
            }
            return instance;
        }
    }

    public ApiErrorCodeMap initLocal() {
        errorCodeMap = new HashMap<>();
        // The default map knows only code 0, so every other code gives null from getErrorMsg.
        errorCodeMap.put(0, "成功");
        return this;
    }

    public String getErrorMsg(int errorCode) {
        // Returns null for any code without an entry; callers such as BaseApiException supply
        // their own fallback.
        return errorCodeMap.get(errorCode);
    }

    public static class Builder {

        public final static void build(Map<Integer, String> errorCodeMap) {
            if (errorCodeMap != null) {
                instance = new ApiErrorCodeMap(errorCodeMap);
            } else {
                instance = new ApiErrorCodeMap(null).initLocal();
            }
        }
    }
}
