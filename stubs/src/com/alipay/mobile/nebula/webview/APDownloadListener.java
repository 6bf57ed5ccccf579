/* Stand-in for the H5 container API: told when a page's link is a download. */
package com.alipay.mobile.nebula.webview;

public interface APDownloadListener {

    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
