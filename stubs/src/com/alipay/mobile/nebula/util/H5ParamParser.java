/* Stand-in for the H5 container API: reads a page's start parameters; here they stay as the caller gave them. */
package com.alipay.mobile.nebula.util;

import android.os.Bundle;

public class H5ParamParser {

    /** Options carried in the URL: none are read here. */
    public static void parseMagicOptions(Bundle params, String tag) {
    }

    /** The parameters to start the page with: the same bundle. */
    public static Bundle parse(Bundle params, boolean fromStart) {
        return params;
    }
}
