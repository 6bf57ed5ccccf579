/*
 * Stand-in for the H5 container API: a page's android.webkit.WebView, with the user agent the app's provider
 * gives. It sends the page events its chrome client hears (h5PageReceivedTitle, h5PageProgress) and hands a
 * full-screen view to the page's APWebChromeClient; the page sets its own WebViewClient and JS bridge.
 */
package com.alipay.mobile.nebulacore.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.nebula.provider.H5UaProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.view.IH5EmbedViewJSCallback;
import com.alipay.mobile.nebula.webview.APDownloadListener;
import com.alipay.mobile.nebula.webview.APWebBackForwardList;
import com.alipay.mobile.nebula.webview.APWebChromeClient;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebula.webview.H5ScrollChangedCallback;
import com.alipay.mobile.nebula.webview.WebViewType;
import com.alipay.mobile.nebulacore.core.H5CoreTarget;

import java.util.Map;

public class H5WebView implements APWebView {
    private final H5CoreTarget page;
    private final WebView webView;
    private APWebChromeClient chromeClient;
    private H5ScrollChangedCallback scrollChangedCallback;

    /** config: the page's "bizType". */
    @SuppressLint("SetJavaScriptEnabled")
    public H5WebView(Activity activity, H5Page page, Bundle config) {
        this.page = (H5CoreTarget) page;
        webView = new WebView(activity) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                if (scrollChangedCallback != null) {
                    scrollChangedCallback.onScroll(l, t);
                }
            }
        };
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        H5UaProvider uaProvider = (H5UaProvider) H5Utils.getProvider(H5UaProvider.class.getName());
        if (uaProvider != null) {
            settings.setUserAgentString(uaProvider.getUa(settings.getUserAgentString()));
        }
        webView.setWebChromeClient(new ChromeClient());
    }

    /** Whether pages from file: URLs may read other file: URLs. */
    public void init(boolean allowAccessFromFileURL) {
        webView.getSettings().setAllowFileAccessFromFileURLs(allowAccessFromFileURL);
    }

    public View getView() {
        return webView;
    }

    public WebSettings getSettings() {
        return webView.getSettings();
    }

    public WebViewType getType() {
        return WebViewType.SYSTEM_BUILD_IN;
    }

    /** The installed web view's version, or "" if unknown. */
    public String getVersion() {
        PackageInfo webViewPackage = WebView.getCurrentWebViewPackage();
        return webViewPackage != null ? webViewPackage.versionName : "";
    }

    /** The container's own number keyboard: none over Android's web view, which uses the system one. */
    public H5Plugin getH5NumInputKeyboard() {
        return null;
    }

    public void setWebViewClient(WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public void setDownloadListener(APDownloadListener listener) {
        webView.setDownloadListener(listener == null ? null : listener::onDownloadStart);
    }

    public String getUrl() {
        return webView.getUrl();
    }

    public String getTitle() {
        return webView.getTitle();
    }

    /** The text size, in percent of the normal size. */
    public void setTextSize(int textSize) {
        webView.getSettings().setTextZoom(textSize);
    }

    /** The web view is taken out of its parent and destroyed. */
    public void onRelease() {
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }

    /** Loads the URL as it is: no page event is sent. */
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> headers) {
        webView.loadUrl(url, headers);
    }

    @Override
    public void execJavaScript4EmbedView(String script, final IH5EmbedViewJSCallback callback) {
        if (script.startsWith("javascript:")) {
            script = script.substring("javascript:".length());
        }
        webView.evaluateJavascript(script, callback == null ? null : callback::onReceiveValue);
    }

    @Override
    public void reload() {
        webView.reload();
    }

    @Override
    public void setWebChromeClient(APWebChromeClient client) {
        chromeClient = client;
    }

    @Override
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    @Override
    public APWebBackForwardList copyBackForwardList() {
        return webView.copyBackForwardList()::getCurrentIndex;
    }

    @Override
    public void goBack() {
        webView.goBack();
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void setOnScrollChangedCallback(H5ScrollChangedCallback callback) {
        scrollChangedCallback = callback;
    }

    @Override
    public int getScrollY() {
        return webView.getScrollY();
    }

    private void send(String action, String key, Object value) {
        JSONObject param = new JSONObject();
        param.put(key, value);
        page.sendEvent(new H5Event(action, param, page), null);
    }

    private class ChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            send("h5PageReceivedTitle", "title", title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            send("h5PageProgress", "progress", newProgress);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (chromeClient != null) {
                chromeClient.onShowCustomView(view, callback::onCustomViewHidden);
            } else {
                callback.onCustomViewHidden();
            }
        }

        @Override
        public void onHideCustomView() {
            if (chromeClient != null) {
                chromeClient.onHideCustomView();
            }
        }
    }
}
