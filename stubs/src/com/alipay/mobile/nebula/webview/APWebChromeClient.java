/* Stand-in for the H5 container API: takes the page's full-screen (custom) view, as for HTML5 video. */
package com.alipay.mobile.nebula.webview;

import android.view.View;

public interface APWebChromeClient {

    void onShowCustomView(View view, CustomViewCallback callback);

    void onHideCustomView();

    interface CustomViewCallback {

        /** Tells the page that its custom view was hidden. */
        void onCustomViewHidden();
    }
}
