/* Stand-in for the H5 container API: a web page in the container, with its plugins and title bar. */
package com.alipay.mobile.h5container.api;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.provider.H5EmbededViewProvider;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.alipay.mobile.nebula.view.IH5EmbedViewJSCallback;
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

    H5Context getContext();

    H5Session getSession();

    /** The URL the page shows. */
    String getUrl();

    /** The URL a share of the page points at. */
    String getShareUrl();

    /** The URL the page was last sent on to. */
    String getRedirectUrl();

    /** The start parameters. */
    Bundle getParams();

    String getTitle();

    void setTitle(String title);

    H5Bridge getBridge();

    /** Closes the page (and its container activity); false if it stays. */
    boolean exitPage();

    boolean exitTabPage();

    /** True when the page's error handler takes the load error. */
    boolean onInterceptError(String url, int errorCode);

    void setHandler(H5PageHandler handler);

    void setH5ErrorHandler(H5ErrorHandler errorHandler);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void execJavaScript4EmbedView(String script, IH5EmbedViewJSCallback callback);

    void setTextSize(int textSize);

    H5PageData getPageData();

    H5AvailablePageData getAvailablePageData();

    /** The web view's version. */
    String getVersion();

    /** When the page was last touched, in milliseconds; 0 if never. */
    long getLastTouch();

    View getRootView();

    void setRootView(View rootView);

    String getPerformance();

    void setPerformance(String performance);

    /** Whether the bridge script and the business script are in the page. */
    boolean scriptbizLoadedAndBridgeLoaded();

    H5EmbededViewProvider getEmbededViewProvider();

    void setPageId(int pageId);

    int getPageId();

    void setWebViewId(int webViewId);

    int getWebViewId();

    H5TitleBarReadyCallback getTitleBarReadyCallBack();

    void setTitleBarReadyCallBack(H5TitleBarReadyCallback callback);

    boolean ifContainsEmbedView();

    void setContainsEmbedView(boolean containsEmbedView);

    boolean pageIsClose();

    ViewGroup getViewGroup();

    /** Loads the URL in place of the current one in the history. */
    void replace(String url);

    /** Told when the page's title bar is ready. */
    interface H5TitleBarReadyCallback {
    }

    /** The page's host. */
    interface H5PageHandler {

        /** False keeps the page open. */
        boolean shouldExit();
    }

    interface H5ErrorHandler {

        /** True when the handler takes the page's load error. */
        boolean shouldInterceptError(String url, int errorCode);
    }
}
