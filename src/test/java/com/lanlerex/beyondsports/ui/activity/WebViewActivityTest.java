package com.lanlerex.beyondsports.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.ui.presenter.LoginPresenter;
import com.lanlerex.beyondsports.util.UriUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import standin.AppRunner;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRunner.SCREEN)
public class WebViewActivityTest {

    /**
     * Searches from the window's decor view, so the helper needs no view id from the screen's
     * layout.
     */
    private static WebView webView(Activity screen) {
        return AppRunner.webView(screen.getWindow().getDecorView());
    }

    /** Logged in from home, the user opens an http link: the page loads with the login header, its title shows, back closes it; only the app's server gets the header. */
    @Test
    public void anHttpLinkOpensThePageWithTheLoginHeaderAndBackClosesIt() {
        // Logging in has to come before the link opens, because the header checked below expects
        // the H5 token and user id of a logged-in user.
        HomeActivity home = AppRunner.startHome();
        home.findViewById(R.id.lin_my).performClick();
        AppRunner.settle(300);
        home.findViewById(R.id.lin_no_login).performClick();
        AppRunner.logIn(home, "13800000002");

        // The page sits on the local server's base URL, which is the host that should get the
        // header; the outside link at the end is the counter-case.
        String url = StandInServer.start().base + "/h5/news/n1.html";
        Activity screen = AppRunner.open(UriUtil.getIntent(url)).get();
        WebView webView = webView(screen);
        // The shadow only records loadUrl, so both the URL and the header map can be compared
        // exactly; the map must hold one entry, "token=<H5 token>&aliuid=<id>".
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals(Collections.singletonMap("X-Lanlerex-Cookie", "token=" + LoginPresenter.getH5Token() + "&aliuid=2088000000000002"),
                shadowOf(webView).getLastAdditionalHttpHeaders());

        // The title bar shows the page's own title only once the page has finished loading.
        AppRunner.loadPage(webView);
        assertEquals("曼城逆转利物浦 继续领跑积分榜", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());

        // Back does not close the screen at once: the screen first evaluates
        // lanlerex.getBackType() in the page, and it finishes only after the callback answers,
        // here with "null".
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("lanlerex.getBackType()", shadowOf(webView).getLastEvaluatedJavascript());
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("null"); // the page has no say
        assertTrue(screen.isFinishing());

        // A link to another host opens without the header.
        WebView outside = webView(AppRunner.open(UriUtil.getIntent("http://outside.example/n1.html")).get());
        assertEquals("http://outside.example/n1.html", shadowOf(outside).getLastLoadedUrl());
        // Null, not an empty map: for a foreign host the screen passes no header map at all.
        assertEquals(null, shadowOf(outside).getLastAdditionalHttpHeaders());
    }

    @Test
    public void aLinkWithoutAUrlOpensAnEmptyPage() {
        AppRunner.startHome();
        // A hand-built link with a title but no url parameter; the screen must stay open and never
        // call loadUrl.
        Activity screen = AppRunner.open(new Intent(Intent.ACTION_VIEW, Uri.parse("alisportcsport://func_webview?title=赛程"))).get();
        AppRunner.settle(200);
        assertEquals(null, shadowOf(webView(screen)).getLastLoadedUrl());
        assertFalse(screen.isFinishing());
    }

    /** Parameters that the link adds reach the page as they were sent, an encoded & or = included. */
    @Test
    public void theLinksOtherParametersReachThePageUnchanged() {
        AppRunner.startHome();
        String page = StandInServer.start().base + "/h5/news/n1.html";
        // The extra parameter's value is encoded so its & and = belong to the value; for example
        // a&b=c must reach the page as q=a%26b%3Dc, still encoded.
        Uri link = Uri.parse(UriUtil.gotoWebView(page, true, null).getDataString() + "&q=" + Uri.encode("a&b=c"));
        Activity screen = AppRunner.open(new Intent(Intent.ACTION_VIEW, link)).get();
        assertEquals(page + "?q=a%26b%3Dc", shadowOf(webView(screen)).getLastLoadedUrl());
    }

    @Test
    public void aPageThatFailsToLoadShowsTheErrorPage() {
        AppRunner.startHome();
        String url = "http://127.0.0.1:1/h5/live.html"; // nothing listens there
        Activity screen = AppRunner.open(UriUtil.getIntent(url)).get();
        WebView webView = webView(screen);
        AppRunner.loadPage(webView);
        // On a failed load the screen swaps in the error page through loadDataWithBaseURL and
        // keeps the failed address as its base URL.
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("<title>页面出错了</title>")); // raw/error_page_404
        assertEquals(url, shadowOf(webView).getLastLoadDataWithBaseURL().baseUrl);
    }
}
