/* Stand-in for the H5 container API: the answer to a certificate error. */
package com.alipay.mobile.nebula.webview;

public interface APSslErrorHandler {

    /** The page is not loaded. */
    void cancel();
}
