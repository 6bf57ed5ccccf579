/* Stand-in for the H5 container API: a page's web view (see nebulacore.web.H5WebView). */
package com.alipay.mobile.nebula.webview;

import com.alipay.mobile.nebula.view.IH5EmbedViewJSCallback;

import java.util.Map;

public interface APWebView {

    /** Loads the URL with these request headers, as it is: no page event is sent. */
    void loadUrl(String url, Map<String, String> headers);

    /** Runs the script (with or without "javascript:") in the page; callback may be null. */
    void execJavaScript4EmbedView(String script, IH5EmbedViewJSCallback callback);

    void reload();

    /** The client the page's full-screen video is handed to. */
    void setWebChromeClient(APWebChromeClient client);

    boolean canGoBack();

    APWebBackForwardList copyBackForwardList();

    void goBack();

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void setOnScrollChangedCallback(H5ScrollChangedCallback callback);

    int getScrollY();
}
