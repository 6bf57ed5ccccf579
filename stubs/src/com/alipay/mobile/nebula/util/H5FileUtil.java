/* Stand-in for the H5 container API: file name helpers. */
package com.alipay.mobile.nebula.util;

public class H5FileUtil {

    /** The last part of the path, after its last '/'. */
    public static String fileName(String path) {
        return path == null ? null : path.substring(path.lastIndexOf('/') + 1);
    }
}
