/* Stand-in for the H5 container API: flags shared by the pages. */
package com.alipay.mobile.h5container.api;

public class H5Flag {
    /** When a page was last touched, in milliseconds. */
    public static long lastTouchTime;
}
