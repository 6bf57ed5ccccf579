/* Stand-in for the H5 container API: app package helpers. */
package com.alipay.mobile.nebula.appcenter.util;

public class H5AppUtil {

    /** The version to log for the app: the given one, as no app packages are installed here. */
    public static String checkLogVersion(String appId, String version) {
        return version;
    }
}
