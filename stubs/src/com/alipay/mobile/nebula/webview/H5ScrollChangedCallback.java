/* Stand-in for the H5 container API: told each time the web view scrolls. */
package com.alipay.mobile.nebula.webview;

public interface H5ScrollChangedCallback {

    void onScroll(int x, int y);
}
