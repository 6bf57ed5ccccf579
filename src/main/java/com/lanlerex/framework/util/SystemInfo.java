/*
 * Wraps a context to report the device's Android ID, model name and OS release string.
 */
package com.lanlerex.framework.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * The device details that requests carry.
 */
public class SystemInfo {
    private final Context context;

    public SystemInfo(Context context) {
        this.context = context;
    }

    public String getDeviceId() {
        // Read from the secure settings through the context's content resolver, so the context
        // passed in must be non-null.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getPhoneModel() {
        return Build.MODEL;
    }

    public String getOSVersion() {
        return Build.VERSION.RELEASE;
    }
}
