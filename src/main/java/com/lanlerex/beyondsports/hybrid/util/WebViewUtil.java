package com.lanlerex.beyondsports.hybrid.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.webview.APWebView;

/**
 * Runs a call in a page and tells whether it ran.
 */
public class WebViewUtil {
    private static final String JAVASCRIPT = "javascript:";

    public interface JavaScriptCallBack {
        /** The call ran; value is its result as JSON ("null" for none). */
        void onSuccess(APWebView webView, String value);

        /** The page has no web view, or the call threw (e.g. the function is missing). */
        void onFail(APWebView webView);
    }

    /**
     * Runs the script, an expression such as "javascript:lanlerex.upRefreshPage()", in the page's
     * web view. The callback, which may be null, hears on the main thread how it went.
     */
    public static void execJavaScript(H5Page page, String script, final JavaScriptCallBack callBack) {
        final APWebView webView = page == null ? null : page.getWebView();
        if (webView == null) {
            if (callBack != null) {
                callBack.onFail(null);
            }
            return;
        }
        String expression = script.startsWith(JAVASCRIPT) ? script.substring(JAVASCRIPT.length()) : script;
        String guarded = "(function(){try{return [true, (" + expression + ")];}catch(e){return [false];}})()";
        webView.execJavaScript4EmbedView(guarded, callBack == null ? null : value -> {
            JSONArray result = null;
            try {
                result = JSON.parseArray(value);
            } catch (RuntimeException e) {
                // not the array the guard returns: the script did not run
            }
            if (result != null && result.size() > 0 && Boolean.TRUE.equals(result.getBoolean(0))) {
                callBack.onSuccess(webView, result.size() > 1 ? JSON.toJSONString(result.get(1)) : "null");
            } else {
                callBack.onFail(webView);
            }
        });
    }
}
