/* Stand-in for the H5 container API: logs how long a step took. */
package com.alipay.mobile.nebulacore.util;

import com.alipay.mobile.nebula.util.H5Log;

public class H5TimeUtil {

    public static void timeLog(String step, long startTime) {
        H5Log.d("H5TimeUtil", step + " " + (System.currentTimeMillis() - startTime) + " ms");
    }

    public static void timeLog(String step, String part, long startTime) {
        timeLog(step + " " + part, startTime);
    }
}
