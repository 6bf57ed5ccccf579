/*
 * Stand-in for the H5 container API: a page over one web view. It loads its "url" parameter, and a
 * "h5PageReload" that no plugin takes reloads it. Its content view is the web view, or the frame an
 * H5ViewProvider gives for it.
 */
package com.alipay.mobile.nebulacore.core;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.provider.H5ViewProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.alipay.mobile.nebula.view.H5WebContentView;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulacore.web.H5WebView;

public class H5PageImpl extends H5CoreTarget implements H5Page {
    private final H5WebView webView;
    private final View contentView;
    private H5TitleView titleBar;

    public H5PageImpl(Activity activity, Bundle params) {
        webView = new H5WebView(activity, this);
        String url = params.getString("url");
        H5ViewProvider viewProvider = (H5ViewProvider) H5Utils.getProvider(H5ViewProvider.class.getName());
        H5WebContentView webContent = viewProvider != null ? viewProvider.createWebContentView(activity) : null;
        if (webContent instanceof ViewGroup) {
            ((ViewGroup) webContent).addView(webView.getView());
            webContent.setProviderText(url != null ? Uri.parse(url).getHost() : null);
            webContent.showProviderVisibility(true);
            contentView = (View) webContent;
        } else {
            contentView = webView.getView();
        }
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        }
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public APWebView getWebView() {
        return webView;
    }

    @Override
    public void loadUrl(String url) {
        if (url.startsWith("javascript:")) {
            webView.execJavaScript4EmbedView(url, null);
            return;
        }
        JSONObject param = new JSONObject();
        param.put("url", url);
        if (!sendEvent(new H5Event("h5PageShouldLoadUrl", param, this), null)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean sendEvent(H5Event event, H5BridgeContext context) {
        if (super.sendEvent(event, context)) {
            return true;
        }
        if ("h5PageReload".equals(event.getAction())) {
            webView.reload();
            return true;
        }
        return false;
    }

    @Override
    public H5TitleView getH5TitleBar() {
        return titleBar;
    }

    @Override
    public void setH5TitleBar(H5TitleView titleBar) {
        this.titleBar = titleBar;
    }
}
