/*
 * Stand-in for the H5 container API: the JS bridge of a page. It is the page's "h5BridgeNative" object;
 * SCRIPT, run in each loaded page, gives it H5Bridge.call(action, params, callback); the call reaches call()
 * below, becomes an H5Event for the page's and the service's plugins, and the result a plugin sends comes back
 * to the callback. A call that no plugin takes is answered {error: 1}. The page learns the bridge is there from
 * the event "H5BridgeReady"; sendToWeb sends it other events.
 */
package com.alipay.mobile.nebulacore.bridge;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Bridge;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.view.IH5EmbedViewJSCallback;
import com.alipay.mobile.nebulacore.core.H5CoreTarget;
import com.alipay.mobile.nebulacore.web.H5WebView;

public class H5BridgeImpl implements H5Bridge {
    /** The name the bridge object has in the page's JavaScript. */
    public static final String NAME = "h5BridgeNative";
    public static final String SCRIPT = "(function(){if(window.H5Bridge)return;"
            + "var n=window." + NAME + ",c={},i=0;"
            + "window.H5Bridge={call:function(a,p,f){if(typeof p=='function'){f=p;p=null;}"
            + "var k='';if(f){k='cb'+(++i);c[k]=f;}n.call(a,JSON.stringify(p||{}),k);},"
            + "callback:function(k,r){var f=c[k];delete c[k];if(f)f(r);}};"
            + "document.dispatchEvent(new Event('H5BridgeReady'));})();";

    private final H5WebView webView;
    private H5Page page;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @SuppressLint({"AddJavascriptInterface", "JavascriptInterface"})
    public H5BridgeImpl(H5WebView webView, H5Page page) {
        this.webView = webView;
        this.page = page;
        ((WebView) webView.getView()).addJavascriptInterface(this, NAME);
    }

    /** Called by the page's script, on a thread of the web view; the event goes round on the main thread. */
    @JavascriptInterface
    public void call(final String action, final String params, final String callbackId) {
        mainHandler.post(() -> {
            if (page == null) {
                return;
            }
            H5Event event = new H5Event(action, JSON.parseObject(params), page);
            H5BridgeContext context = new CallbackContext(callbackId);
            if (!((H5CoreTarget) page).sendEvent(event, context)) {
                JSONObject error = new JSONObject();
                error.put("error", 1);
                error.put("errorMessage", "no plugin takes " + action);
                context.sendBridgeResult(error);
            }
        });
    }

    @Override
    public void sendToWeb(String action, JSONObject param, IH5EmbedViewJSCallback callback) {
        run("document.dispatchEvent(Object.assign(new Event(" + JSON.toJSONString(action) + "),{data:"
                + (param == null ? "{}" : param.toJSONString()) + "}))", callback);
    }

    /** The page's calls are no longer taken. */
    public void onRelease() {
        ((WebView) webView.getView()).removeJavascriptInterface(NAME);
        page = null;
    }

    /** Runs the script in the page, from any thread. */
    private void run(final String script, final IH5EmbedViewJSCallback callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.execJavaScript4EmbedView(script, callback);
        } else {
            mainHandler.post(() -> webView.execJavaScript4EmbedView(script, callback));
        }
    }

    private class CallbackContext implements H5BridgeContext {
        private final String callbackId;

        CallbackContext(String callbackId) {
            this.callbackId = callbackId;
        }

        /** Sends the result to the page's callback, from any thread; a call without a callback gets none. */
        @Override
        public void sendBridgeResult(JSONObject result) {
            if (!TextUtils.isEmpty(callbackId)) {
                run("H5Bridge.callback(" + JSON.toJSONString(callbackId) + ","
                        + (result == null ? "{}" : result.toJSONString()) + ")", null);
            }
        }
    }
}
