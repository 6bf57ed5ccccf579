package com.lanlerex.beyondsports.util;

import android.content.Context;
import android.content.res.Resources;

public class AppUtil {

    /**
     * Whether the device shows an on-screen navigation bar (virtual keys), as the system is
     * configured.
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }
}
