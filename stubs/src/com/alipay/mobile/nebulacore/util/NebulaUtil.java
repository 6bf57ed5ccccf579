/* Stand-in for the H5 container API: which apps report blank screens; none here. */
package com.alipay.mobile.nebulacore.util;

public class NebulaUtil {

    public static boolean isLogBlankScreen(String appId) {
        return false;
    }
}
