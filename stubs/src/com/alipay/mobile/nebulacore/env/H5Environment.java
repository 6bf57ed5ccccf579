/* Stand-in for the H5 container API: the context of the latest page, and the container's remote settings. */
package com.alipay.mobile.nebulacore.env;

import android.content.Context;

public class H5Environment {
    private static Context context;

    public static void setContext(Context context) {
        H5Environment.context = context;
    }

    public static Context getContext() {
        return context;
    }

    /** A remote setting of the container: none are set here, so every page keeps its defaults. */
    public static String getConfig(String name) {
        return null;
    }
}
