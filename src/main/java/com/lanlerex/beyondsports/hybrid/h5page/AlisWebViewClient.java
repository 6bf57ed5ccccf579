package com.lanlerex.beyondsports.hybrid.h5page;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.nebula.provider.H5ErrorPageView;
import com.alipay.mobile.nebula.provider.H5ReceivedSslErrorHandler;
import com.alipay.mobile.nebula.util.H5Utils;

/**
 * The page's web view client. It sends the page's load events (h5PageStarted, h5PageFinished, and
 * h5PageShouldLoadUrl for each link, which a plugin may take), keeps the page's URLs, and hands load errors
 * the page's error handler doesn't take to the app's error page, and certificate errors to the app's handler
 * (without one the page is not loaded).
 */
public class AlisWebViewClient extends WebViewClient {
    private AlisH5PageImpl h5Page;
    /** What serves the session's pages locally, if anything. */
    private Object webProvider;
    /** The URL the page shows or is loading. */
    private String pageUrl;
    /** The URL of the last document that finished loading. */
    private String shareUrl;
    /** The URL the page was last sent on to by a link or a redirect. */
    private String redirectUrl;

    public AlisWebViewClient(AlisH5PageImpl h5Page) {
        this.h5Page = h5Page;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setWebProvider(Object webProvider) {
        this.webProvider = webProvider;
    }

    /** Lets go of the page when it is released. */
    public void onRelease() {
        h5Page = null;
        webProvider = null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        redirectUrl = url;
        return send("h5PageShouldLoadUrl", url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        pageUrl = url;
        send("h5PageStarted", url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        pageUrl = url;
        shareUrl = url;
        send("h5PageFinished", url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (h5Page == null || h5Page.onInterceptError(failingUrl, errorCode)) {
            return;
        }
        H5ErrorPageView errorPage = (H5ErrorPageView) H5Utils.getProvider(H5ErrorPageView.class.getName());
        if (errorPage != null) {
            errorPage.errorPageCallback(h5Page.getWebView(), failingUrl, errorCode, description);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        H5ReceivedSslErrorHandler sslErrorHandler =
                (H5ReceivedSslErrorHandler) H5Utils.getProvider(H5ReceivedSslErrorHandler.class.getName());
        if (sslErrorHandler != null && h5Page != null) {
            sslErrorHandler.onReceivedSslError(h5Page.getWebView(), handler::cancel, error);
        } else {
            handler.cancel();
        }
    }

    /** True when a plugin took the event. */
    private boolean send(String action, String url) {
        if (h5Page == null) {
            return false;
        }
        JSONObject param = new JSONObject();
        param.put("url", url);
        return h5Page.sendEvent(new H5Event(action, param, h5Page), null);
    }
}
