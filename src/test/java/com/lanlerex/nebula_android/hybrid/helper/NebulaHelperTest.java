package com.lanlerex.nebula_android.hybrid.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebulacore.bridge.H5BridgeImpl;
import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.lanlerex.nebula_android.hybrid.util.JsBridgeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NebulaHelperTest {
    private static final String URL = "http://127.0.0.1:18104/h5/page.html";

    private Activity activity;

    /** The host's callbacks, as App hands them in: alisGetSsoToken answers a token. */
    static class TokenHelper implements AlisServicePluginHelper {
        @Override public void alisGetSsoToken(H5BridgeContext context) {
            HashMap<String, String> data = new HashMap<>();
            data.put("ssoToken", "token-1");
            JsBridgeUtil.sendResult(context, data);
        }
        @Override public void alisGetCurrentLocation(H5BridgeContext context, int accuracy) { }
        @Override public void alisShareInfo(H5BridgeContext context) { }
        @Override public void alisBindMobile(H5BridgeContext context) { }
        @Override public void alisLogin(H5BridgeContext context) { }
        @Override public void alisAlipay(String payment, String tradeNo, H5BridgeContext context) { }
        @Override public void alisShare(String platform, String text, String imageUrl, String targetUrl, H5BridgeContext context) { }
        @Override public void alisBindCitizenId(H5BridgeContext context, int accuracy) { }
        @Override public void alisRefreshSsoToken(H5BridgeContext context) { }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        NebulaHelper.init(app, "BeyondSports/1.0", app.getPackageName(), new TokenHelper());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static WebView webViewIn(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private WebView embed(String url) {
        LinearLayout container = new LinearLayout(activity);
        NebulaHelper.addToView(activity, container, url);
        return webViewIn(container);
    }

    @Test
    public void initGivesTheServiceWithTheCustomUserAgent() {
        WebView webView = embed(URL);
        assertTrue(webView.getSettings().getUserAgentString().endsWith(" BeyondSports/1.0"));
    }

    @Test
    public void startH5PageOpensTheContainerActivityOnTheUrl() {
        NebulaHelper.startH5Page(URL);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), started.getComponent().getClassName());

        H5Activity container = Robolectric.buildActivity(H5Activity.class, started).setup().get();
        WebView webView = webViewIn(container.getWindow().getDecorView());
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void addToViewEmbedsTheLoadedPage() {
        LinearLayout container = new LinearLayout(activity);
        NebulaHelper.addToView(activity, container, URL);
        assertEquals(1, container.getChildCount());
        assertEquals(URL, shadowOf(webViewIn(container)).getLastLoadedUrl());
    }

    @Test
    public void bridgeCallReachesTheServicePluginAndItsAnswerThePage() {
        WebView webView = embed(URL);
        H5BridgeImpl bridge = (H5BridgeImpl) shadowOf(webView).getJavascriptInterface(H5BridgeImpl.NAME);
        bridge.call("alisGetSsoToken", "{}", "cb1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("H5Bridge.callback(\"cb1\",{\"ssoToken\":\"token-1\"})",
                shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void swipeRefreshIsOnlyAtTheTopAndEndsWhenThePageHasLoaded() {
        LinearLayout container = new LinearLayout(activity);
        SwipeRefreshLayout swipe = new SwipeRefreshLayout(activity);
        NebulaHelper.addToSwipeRefreshView(activity, container, swipe, URL);
        WebView webView = webViewIn(container);

        webView.scrollTo(0, 300);
        assertFalse(swipe.isEnabled());
        webView.scrollTo(0, 0);
        assertTrue(swipe.isEnabled());

        swipe.setRefreshing(true);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, URL);
        assertFalse(swipe.isRefreshing());
    }
}
