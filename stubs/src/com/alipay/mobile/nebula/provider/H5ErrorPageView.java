/* Stand-in for the H5 container API: shows a page's load error. */
package com.alipay.mobile.nebula.provider;

import com.alipay.mobile.nebula.webview.APWebView;

public interface H5ErrorPageView {

    void errorPageCallback(APWebView webView, String failingUrl, int errorCode, String description);
}
