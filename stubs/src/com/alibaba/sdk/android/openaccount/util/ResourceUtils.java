/*
 * Stand-in for the sign-in service's resource look-up (OpenAccount): resources by name in the app.
 */
package com.alibaba.sdk.android.openaccount.util;

import android.content.Context;

public class ResourceUtils {

    public static int getRId(Context context, String name) {
        return getIdentifier(context, "id", name);
    }

    public static int getIdentifier(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
