/*
 * Carries out page requests on the web view. onPrepare registers four actions. handleEvent acts
 * only on events aimed at its own page while that page has a web view, and returns true for those
 * so the event counts as handled.
 */
package com.lanlerex.beyondsports.hybrid.h5page;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulacore.web.H5WebView;

/**
 * Does what the page asks of its web view through events: h5PageLoadUrl runs a javascript: URL and loads
 * any other unless a plugin takes h5PageShouldLoadUrl (as CommonEventPlugin does to add its header);
 * h5PageShouldLoadData loads the data, h5PageReload reloads, h5PageBackground sets the background colour.
 */
public class AlisH5PagePlugin extends H5SimplePlugin {
    private final AlisH5PageImpl h5Page;

    public AlisH5PagePlugin(AlisH5PageImpl h5Page) {
        this.h5Page = h5Page;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction("h5PageLoadUrl");
        filter.addAction("h5PageShouldLoadData");
        filter.addAction("h5PageReload");
        filter.addAction("h5PageBackground");
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        H5WebView webView = h5Page.getWebView();
        // An event for another page, or for a page with no web view, returns false so that other
        // plugins may still take it.
        if (event.getTarget() != h5Page || webView == null) {
            return false;
        }
        JSONObject param = event.getParam();
        switch (event.getAction()) {
            case "h5PageLoadUrl":
                String url = H5Utils.getString(param, "url");
                // A javascript: URL runs in the current document instead of navigating, so it
                // never reaches h5PageShouldLoadUrl.
                if (url.startsWith("javascript:")) {
                    webView.execJavaScript4EmbedView(url, null);
                } else {
                    JSONObject shouldLoad = new JSONObject();
                    shouldLoad.put("url", url);
                    // sendEvent returns true when some plugin took h5PageShouldLoadUrl. The URL is
                    // loaded here only when none did, so a taker that wants the page shown must
                    // load it itself.
                    if (!h5Page.sendEvent(new H5Event("h5PageShouldLoadUrl", shouldLoad, h5Page), null)) {
                        webView.loadUrl(url);
                    }
                }
                break;
            case "h5PageShouldLoadData":
                // baseUrl and historyUrl fall back to null when absent; data, mimeType and
                // encoding are passed on as read.
                webView.loadDataWithBaseURL(H5Utils.getString(param, "baseUrl", null), H5Utils.getString(param, "data"),
                        H5Utils.getString(param, "mimeType"), H5Utils.getString(param, "encoding"),
                        H5Utils.getString(param, "historyUrl", null));
                break;
            case "h5PageReload":
                webView.reload();
                break;
            // The default branch serves h5PageBackground, the only registered action the cases
            // above leave.
            default:
                webView.getView().setBackgroundColor(H5Utils.getInt(param, "backgroundColor"));
                break;
        }
        // Reached for every one of the four actions, so each counts as handled once the page and
        // web view checks pass.
        return true;
    }
}
