/* Stand-in for the H5 container API: the kinds of a title bar's option menu. */
package com.alipay.mobile.h5container.api;

public class H5Param {

    public enum OptionType {
    }
}
