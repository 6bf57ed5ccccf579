/*
 * Stand-in for the user SDK's density helper, which no registry serves.
 */
package com.ali.user.mobile.utils;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
