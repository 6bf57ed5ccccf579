package com.lanlerex.beyondsports.ui.fragment;

import android.app.Activity;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.alipay.mobile.nebulacore.bridge.H5BridgeImpl;
import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.AppRunner;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRunner.SCREEN)
public class WebViewFragmentTest {

    /**
     * Sends a back key-down straight to the activity's onKeyDown and returns whether it was
     * consumed; the callers here ignore that result.
     */
    private static boolean back(Activity activity) {
        return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** The settings name H5 pages for the live and data tabs: each loads in its tab; back goes back in the page first. */
    @Test
    public void liveAndDataTabsShowTheirPagesAndBackGoesBackInThePageFirst() {
        // base is the server's root address, and the tabs are expected to load pages under its /h5
        // path.
        String server = StandInServer.start().base;
        HomeActivity home = AppRunner.startHome();
        home.findViewById(R.id.lin_video).performClick();
        // The settle lets the tab switch finish before the WebView is looked up in the container.
        AppRunner.settle(300);
        WebView live = AppRunner.webView(home.findViewById(R.id.fl));
        assertEquals(server + "/h5/live.html", shadowOf(live).getLastLoadedUrl());
        AppRunner.loadPage(live);

        // Following a link gives the page history, so the first back returns to live.html without
        // a toast. The second back has no history left, so it shows the exit prompt but does not
        // finish the activity.
        AppRunner.followLink(live, server + "/h5/news/n2.html");
        back(home);
        assertEquals(server + "/h5/live.html", live.getUrl());
        assertNull(ShadowToast.getLatestToast());
        back(home);
        AppRunner.settle(100);
        assertEquals("再按一次退出程序", AppRunner.toast());
        assertFalse(home.isFinishing());

        home.findViewById(R.id.lin_data).performClick();
        AppRunner.settle(300);
        WebView data = AppRunner.webView(home.findViewById(R.id.fl));
        assertEquals(server + "/h5/data.html", shadowOf(data).getLastLoadedUrl());
        // Before loadPage the first visible text is 赛事报名, and after it the text is 数据, which shows
        // the title changes once the page has loaded.
        assertEquals("赛事报名", AppRunner.visibleTexts(home).get(0));
        AppRunner.loadPage(data);
        assertEquals("数据", AppRunner.visibleTexts(home).get(0));
    }

    /** The page's calls, without a callback, as H5Bridge.call(action, params) makes them. */
    private static void pageCalls(WebView webView, String action, String params) {
        ((H5BridgeImpl) shadowOf(webView).getJavascriptInterface(H5BridgeImpl.NAME)).call(action, params, "");
        // The settle runs any work the action posts before the caller reads what the app
        // evaluated.
        AppRunner.settle(100);
    }

    /** The page's script answers the app's last call: "true" if it has the function, else it throws. */
    private static void pageAnswers(WebView webView, String script, boolean has) {
        // Confirms that the app's last evaluated script probes the expected function before the
        // test answers it.
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains(script));
        // This is the raw value the evaluate callback receives: an array beginning with true when
        // the function exists, or a lone false when it does not.
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue(has ? "[true,null]" : "[false]");
    }

    /** The page turns load-more on and starts and ends refreshing and loading; the app calls its lanlerex functions. */
    @Test
    public void thePageDrivesPullToRefreshAndLoadMore() {
        HomeActivity home = AppRunner.startHome();
        home.findViewById(R.id.lin_video).performClick();
        AppRunner.settle(300);
        WebView live = AppRunner.webView(home.findViewById(R.id.fl));
        AppRunner.loadPage(live);

        // type 2 makes the app probe lanlerex.downRefreshPage(), as the next line checks.
        pageCalls(live, "alisBeginOrEndRefresh", "{\"type\":2}");
        pageAnswers(live, "lanlerex.downRefreshPage()", true);
        pageCalls(live, "alisBeginOrEndRefresh", "{\"type\":4}");

        pageCalls(live, "alisBeginOrEndRefresh", "{\"type\":1}"); // load-more is off
        // While load-more is off, type 1 evaluates no upRefreshPage script. The alisEnableRefresh
        // call with enableMore true turns load-more on, so the next type 1 does probe it.
        assertFalse(shadowOf(live).getLastEvaluatedJavascript().contains("lanlerex.upRefreshPage()"));
        pageCalls(live, "alisEnableRefresh", "{\"enableRefresh\":true,\"enableMore\":true}");
        pageCalls(live, "alisBeginOrEndRefresh", "{\"type\":1}");
        pageAnswers(live, "lanlerex.upRefreshPage()", true);
        pageCalls(live, "alisBeginOrEndRefresh", "{\"type\":3}");

        // A page without downRefreshPage is reloaded, and the refresh ends by itself.
        pageCalls(live, "alisBeginOrEndRefresh", "{\"type\":2}");
        pageAnswers(live, "lanlerex.downRefreshPage()", false);
        // The false answer makes the app reload the WebView exactly once. The 1500 ms settle lets
        // that refresh end on its own, so a new type 2 probes downRefreshPage again.
        assertEquals(1, shadowOf(live).getReloadInvocations());
        AppRunner.settle(1500);
        pageCalls(live, "alisBeginOrEndRefresh", "{\"type\":2}");
        pageAnswers(live, "lanlerex.downRefreshPage()", true);
    }
}
