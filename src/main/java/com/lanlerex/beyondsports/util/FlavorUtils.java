/*
 * Reports product-flavor flags; isUnicom compares two identical literals and so always returns
 * true.
 */
package com.lanlerex.beyondsports.util;

import android.text.TextUtils;

/**
 * product flavor related.
 */

public class FlavorUtils {

    private FlavorUtils() {
    }

    public static boolean isUnicom() {
        return TextUtils.equals("LT", "LT");
    }
}
