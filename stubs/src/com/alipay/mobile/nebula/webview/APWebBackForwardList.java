/* Stand-in for the H5 container API: a web view's history. */
package com.alipay.mobile.nebula.webview;

public interface APWebBackForwardList {

    int getCurrentIndex();
}
