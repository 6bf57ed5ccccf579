/* Stand-in for the H5 container API: a web page in the container, with its plugins and title bar. */
package com.alipay.mobile.h5container.api;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.alipay.mobile.nebula.webview.APWebView;

public interface H5Page {

    View getContentView();

    H5PluginManager getPluginManager();

    APWebView getWebView();

    /** Sends the event to the page's plugins, then to the service's; param may be null. */
    void sendEvent(String action, JSONObject param);

    /** A javascript: URL is run in the page; any other URL is loaded unless a plugin takes h5PageShouldLoadUrl. */
    void loadUrl(String url);

    H5TitleView getH5TitleBar();

    void setH5TitleBar(H5TitleView titleBar);
}
