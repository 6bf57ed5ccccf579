/* Stand-in for the H5 container API: the engine under a page's web view; here always Android's own. */
package com.alipay.mobile.nebula.webview;

public enum WebViewType {
    SYSTEM_BUILD_IN
}
