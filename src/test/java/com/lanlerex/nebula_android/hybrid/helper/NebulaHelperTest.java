/*
 * Checks NebulaHelper under Robolectric after init with a user-agent suffix, the package name and
 * a Host whose callbacks do nothing. addToView must put one WebView into the container, load the
 * URL and end the user agent with the suffix. addToSwipeRefreshView must allow pull-to-refresh
 * only while the page is at the top, and must stop the spinner once the page has finished. Each
 * test builds its own container on a fresh activity.
 */
package com.lanlerex.nebula_android.hybrid.helper;

import android.app.Activity;
import android.app.Application;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.alipay.mobile.h5container.api.H5BridgeContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NebulaHelperTest {
    /**
     * Robolectric's WebView records the URL it is asked to load without fetching it, so nothing
     * has to answer at this address.
     */
    private static final String URL = "http://127.0.0.1:18104/h5/page.html";

    private Activity activity;

    /** The host's callbacks, as App hands them in; the pages here call none. */
    static class Host implements AlisServicePluginHelper {
        @Override public void alisGetSsoToken(H5BridgeContext context) { }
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
        NebulaHelper.init(app, "BeyondSports/1.0", app.getPackageName(), new Host());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The page is embedded, loaded, with the user agent that init was given. */
    @Test
    public void addToViewEmbedsTheLoadedPageWithTheCustomUserAgent() {
        LinearLayout container = new LinearLayout(activity);
        NebulaHelper.addToView(activity, container, URL);
        assertEquals(1, container.getChildCount());
        WebView webView = AppRunner.webView(container);
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        // The suffix is expected after a space, at the end of whatever user agent the WebView
        // already had.
        assertTrue(webView.getSettings().getUserAgentString().endsWith(" BeyondSports/1.0"));
    }

    @Test
    public void swipeRefreshIsOnlyAtTheTopAndEndsWhenThePageHasLoaded() {
        LinearLayout container = new LinearLayout(activity);
        SwipeRefreshLayout swipe = new SwipeRefreshLayout(activity);
        NebulaHelper.addToSwipeRefreshView(activity, container, swipe, URL);
        WebView webView = AppRunner.webView(container);

        // Scrolled down 300 pixels the swipe layout must be disabled, and back at the top enabled
        // again, so a pull refreshes only from the top of the page.
        webView.scrollTo(0, 300);
        assertFalse(swipe.isEnabled());
        webView.scrollTo(0, 0);
        assertTrue(swipe.isEnabled());

        swipe.setRefreshing(true);
        // The shadow WebView never finishes a load by itself, so the test calls the client the
        // helper installed, as a finished page would.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, URL);
        assertFalse(swipe.isRefreshing());
    }
}
