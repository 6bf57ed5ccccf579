/* Stand-in for the H5 container API: the installed H5 apps; none here. */
package com.alipay.mobile.nebulacore.wallet;

public class H5Application {

    /** The id of the installed app the URL belongs to, or null. */
    public static String matchAppId(String url) {
        return null;
    }
}
