/* Stand-in for the H5 container API: the provider that may send a page to another URL for an A/B test. */
package com.alipay.mobile.nebula.provider;

import com.alipay.mobile.h5container.api.H5Page;

public interface H5ABTestProvider {

    /** The URL to load instead, or empty to keep url. */
    String handleURL(H5Page page, String url);
}
