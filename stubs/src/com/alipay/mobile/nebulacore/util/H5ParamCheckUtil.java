/* Stand-in for the H5 container API: checks a page's start parameters; here all are accepted as they are. */
package com.alipay.mobile.nebulacore.util;

import android.os.Bundle;

public class H5ParamCheckUtil {

    public static void checkParams(Bundle params) {
    }
}
