/*
 * Stand-in for the sign-in service's client (OpenAccount), which no registry serves: it offers no
 * services, so the SDK's screens hide third-party login.
 */
package com.alibaba.sdk.android.openaccount;

public class OpenAccountSDK {

    /**
     * Null: the stand-in offers no service.
     */
    public static <T> T getService(Class<T> type) {
        return null;
    }
}
