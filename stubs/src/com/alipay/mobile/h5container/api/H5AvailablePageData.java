/* Stand-in for the H5 container API: a page's availability statistics, which nothing here records. */
package com.alipay.mobile.h5container.api;

public class H5AvailablePageData {
}
