/*
 * Stand-in for the H5 container API: a page's android.webkit.WebView. It sends the page-load events
 * (h5PageStarted, h5PageFinished, h5PageReceivedTitle, h5PageProgress, and h5PageShouldLoadUrl for each
 * link, which a plugin may take), puts the JS bridge (H5BridgeImpl) into each page, and hands load errors,
 * certificate errors and the user agent to the providers the app set.
 */
package com.alipay.mobile.nebulacore.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.provider.H5ErrorPageView;
import com.alipay.mobile.nebula.provider.H5ReceivedSslErrorHandler;
import com.alipay.mobile.nebula.provider.H5UaProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.view.IH5EmbedViewJSCallback;
import com.alipay.mobile.nebula.webview.APWebBackForwardList;
import com.alipay.mobile.nebula.webview.APWebChromeClient;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebula.webview.H5ScrollChangedCallback;
import com.alipay.mobile.nebulacore.bridge.H5BridgeImpl;
import com.alipay.mobile.nebulacore.core.H5CoreTarget;

import java.util.Map;

public class H5WebView implements APWebView {
    private final H5CoreTarget page;
    private final WebView webView;
    private APWebChromeClient chromeClient;
    private H5ScrollChangedCallback scrollChangedCallback;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public H5WebView(Activity activity, H5Page page) {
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
        webView.addJavascriptInterface(new H5BridgeImpl(this, page), H5BridgeImpl.NAME);
        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new ChromeClient());
    }

    public View getView() {
        return webView;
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

    private boolean send(String action, String key, Object value) {
        JSONObject param = new JSONObject();
        param.put(key, value);
        return page.sendEvent(new H5Event(action, param, page), null);
    }

    private class PageClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return send("h5PageShouldLoadUrl", "url", url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            send("h5PageStarted", "url", url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            webView.evaluateJavascript(H5BridgeImpl.SCRIPT, null);
            send("h5PageFinished", "url", url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            H5ErrorPageView errorPage = (H5ErrorPageView) H5Utils.getProvider(H5ErrorPageView.class.getName());
            if (errorPage != null) {
                errorPage.errorPageCallback(H5WebView.this, failingUrl, errorCode, description);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            H5ReceivedSslErrorHandler sslErrorHandler =
                    (H5ReceivedSslErrorHandler) H5Utils.getProvider(H5ReceivedSslErrorHandler.class.getName());
            if (sslErrorHandler != null) {
                sslErrorHandler.onReceivedSslError(H5WebView.this, handler::cancel, error);
            } else {
                handler.cancel();
            }
        }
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
