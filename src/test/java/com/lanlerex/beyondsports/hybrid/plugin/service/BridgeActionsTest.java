/*
 * Opens an http news page from StandInServer in the H5 screen and then plays the page's part. send
 * makes a bridge call under a fresh callback name, answer runs the app until the web view
 * evaluates that callback and parses its JSON, and call does both. The tests walk the plugin
 * actions, then the service actions, then the error answers for calls that lack what they need.
 * The nested shadow lets ImageDecoder decode an image file from its bytes, which the gallery save
 * needs.
 */
package com.lanlerex.beyondsports.hybrid.plugin.service;

import android.app.Activity;
import android.content.ContentValues;
import android.net.Uri;
import android.graphics.ImageDecoder;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebulacore.bridge.H5BridgeImpl;
import com.lanlerex.alisportsloginsdk.activity.LanlerexChangeMobileActivity;
import com.lanlerex.beyondsports.hybrid.ErrorCode;
import com.lanlerex.beyondsports.ui.dialog.ShareDialog;
import com.lanlerex.beyondsports.ui.presenter.LoginPresenter;
import com.lanlerex.beyondsports.util.MatchItemCache;
import com.lanlerex.beyondsports.util.UriUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import standin.AppRunner;
import standin.PayApi;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The page's calls to the app's plugins (BSPlugin, and AlisServicePlugin through the container's ServicePlugin), made as the page's script makes them, on the H5 screen an http link opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRunner.SCREEN, shadows = BridgeActionsTest.ShadowImageFile.class)
public class BridgeActionsTest {
    /** Robolectric's legacy graphics decode no image file at SDK 35 (saving to the gallery decodes one): from its bytes instead. */
    @Implements(ImageDecoder.class)
    public static class ShadowImageFile extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder.Source createSource(File file) throws IOException {
            // Reads the whole file into memory and decodes it from a ByteBuffer source in place of
            // the file source.
            return ImageDecoder.createSource(ByteBuffer.wrap(Files.readAllBytes(file.toPath())));
        }
    }

    /**
     * Base URL of StandInServer, set before each test.
     */
    private String server;
    private Activity screen;
    private WebView webView;
    /**
     * Counts calls within one test so that each callback name (cb1, cb2, and so on) is unique.
     */
    private int calls;

    @Before
    public void openPage() {
        AppRunner.startHome();
        server = StandInServer.start().base;
        // The page opens from the intent that UriUtil builds for its http link, after home has
        // started.
        screen = AppRunner.open(UriUtil.getIntent(server + "/h5/news/n1.html")).get();
        webView = AppRunner.webView(screen.getWindow().getDecorView());
        AppRunner.loadPage(webView);
    }

    /** H5Bridge.call(action, params, callback) in the page; the callback's name. */
    private String send(String action, String params) {
        // The pre-increment makes the first name cb1.
        String callback = "cb" + (++calls);
        ((H5BridgeImpl) shadowOf(webView).getJavascriptInterface(H5BridgeImpl.NAME)).call(action, params, callback);
        return callback;
    }

    /** The answer the page's callback gets, once it comes. */
    private JSONObject answer(String callback) {
        String prefix = "H5Bridge.callback(\"" + callback + "\",";
        // Waits until the last evaluated script belongs to this callback; String.valueOf turns a
        // null script into "null", so an early null does not throw.
        AppRunner.settleUntil(() -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).startsWith(prefix));
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        // Removes the prefix and the closing parenthesis, leaving the JSON answer.
        return JSON.parseObject(script.substring(prefix.length(), script.length() - 1));
    }

    private JSONObject call(String action, String params) {
        return answer(send(action, params));
    }

    @Test
    public void eachActionDoesItsWorkAndAnswersThePage() {
        // Sent before anyone is logged in and with needLogin true; the answer is read after
        // AppRunner.logIn and must carry the H5 token that login produced.
        String login = send("alisGetLoginInfo", "{\"needLogin\":true}");
        AppRunner.logIn(screen, "13800000003");
        assertEquals(LoginPresenter.getH5Token(), answer(login).getString("SSO_TOKEN"));

        assertEquals("{}", call("alisPlayVideo", "{\"vid\":\"XMTAwMDAwMDAwMA==\",\"title\":\"集锦\"}").toJSONString());
        // The player link has vid and title URL-encoded: "==" becomes %3D%3D and 集锦 becomes its
        // UTF-8 escapes.
        assertEquals("alisportcsport://full_player?vid=XMTAwMDAwMDAwMA%3D%3D&title=%E9%9B%86%E9%94%A6", AppRunner.nextStartedActivity(screen).getDataString());
        String next = server + "/h5/news/n3.html";
        assertEquals("{}", call("alisMakeSegue", "{\"url\":\"" + next + "\"}").toJSONString());
        // The segue must start the same data that UriUtil gives for that link.
        assertEquals(UriUtil.getIntent(next).getData(), AppRunner.nextStartedActivity(screen).getData());

        ByteArrayOutputStream gallery = new ByteArrayOutputStream(); // where the gallery keeps its first image
        // Registering a stream at the gallery's first insert URI captures the bytes the save
        // writes there.
        shadowOf(screen.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);
        JSONObject saved = call("alisDownLoadPng", "{\"img\":\"" + server + "/img/news_1.png\",\"name\":\"news_1\",\"format\":\"png\"}");
        // On success, code is "200" and msg is the path of the downloaded file, which must not be
        // empty.
        assertEquals("200", saved.getString("code"));
        assertTrue(new File(saved.getString("msg")).length() > 0);
        // The first insert into the media store must name the image after the name parameter.
        ContentValues image = shadowOf(screen.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("news_1", image.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        assertTrue(gallery.size() > 0);

        JSONObject paid = call("alisPay", "{\"orderInfo\":{\"order_no\":\"H5-0001\",\"total_amount\":\"30.00\",\"subject\":\"会员\"},"
                + "\"redirectUrl\":\"" + server + "/h5/news/n2.html\"}");
        assertEquals(201000, paid.getIntValue("error")); // the payment kit's "not paid"
        PayApi.markPaid("H5-0001"); // the gateway has the order

        // The share button is BSTitleView's (the container page's bar); this screen's bar has none to show.
        assertEquals("{}", call("alisShowShare", "{\"showShare\":true}").toJSONString());

        // Called without a callback: the page hears of the change through lanlerex.updateMatchStates.
        ((H5BridgeImpl) shadowOf(webView).getJavascriptInterface(H5BridgeImpl.NAME))
                .call("alisUpDateMatchInfo", "{\"info\":\"{\\\"id\\\":\\\"111\\\",\\\"hometeam_score\\\":\\\"3\\\"}\"}", "");
        // With an empty callback name there is no answer to wait for, so the test settles for a
        // fixed time before reading the cache and the script.
        AppRunner.settle(100);
        // The info value is JSON inside the params JSON, hence the double escaping; it sets match
        // 111's home score in MatchItemCache.
        assertEquals("3", MatchItemCache.getInstance().getMatchItemWithId("111").getHometeam_score());
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("lanlerex.updateMatchStates([{\"hometeam_score\":\"3\",\"id\":\"111\""));
    }

    @Test
    public void serviceActionsDoTheirWorkAndAnswerThePage() {
        // alisLogin is answered {} once AppRunner.logIn has finished the login.
        String login = send("alisLogin", "{}");
        AppRunner.logIn(screen, "13800000001");
        assertEquals("{}", answer(login).toJSONString());
        String token = LoginPresenter.getH5Token();
        // alisGetSsoToken returns the current H5 token; the refresh must return a different token
        // and make it the current one.
        assertEquals(token, call("alisGetSsoToken", "{}").getString("ssoToken"));
        String refreshed = call("alisRefreshSsoToken", "{}").getString("ssoToken");
        assertNotEquals(token, refreshed);
        assertEquals(LoginPresenter.getH5Token(), refreshed);

        assertEquals("{}", call("alisBindCitizenId", "{\"accuracy\":1234}").toJSONString());
        assertEquals("绑定身份证成功", ShadowToast.getTextOfLatestToast());

        // The login kit's change-mobile screen opens; the page is answered when the user has done there.
        send("alisBindMobile", "{}");
        // Only the screen start is checked here; the callback for alisBindMobile is never awaited.
        assertEquals(LanlerexChangeMobileActivity.class.getName(), AppRunner.nextStartedActivity(screen).getComponent().getClassName());

        assertEquals("{}", call("alisShare", "{\"platform\":\"标题\",\"text\":\"描述\",\"imageUrl\":\"" + server
                + "/img/news_1.png\",\"targetUrl\":\"" + server + "/h5/news/n1.html\"}").toJSONString());
        // The dialog that is latest and showing must be a ShareDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());

        // Empty in the app: taken (no "no plugin" error), and never answered.
        String last = shadowOf(webView).getLastEvaluatedJavascript();
        // Gives each empty action time to answer; the last evaluated script must stay what it was
        // before these calls.
        for (String empty : new String[]{"alisGetCurrentLocation", "alisShareInfo", "alisAlipay"}) {
            send(empty, "{}");
            AppRunner.settle(300);
            assertEquals(last, shadowOf(webView).getLastEvaluatedJavascript());
        }
    }

    @Test
    public void aCallMissingWhatItNeedsAnswersAnError() {
        JSONObject noVid = call("alisPlayVideo", "{}");
        // A missing vid gives ErrorCode.NULL_PARAM, and the message names the missing parameter.
        assertEquals(ErrorCode.NULL_PARAM, noVid.getIntValue("error"));
        assertEquals("vid is null", noVid.getString("errorMessage"));
        assertEquals("url不能为空", call("alisMakeSegue", "{}").getString("errorMessage"));
        // A func_webview link with nothing more is answered {}, and the last check below confirms
        // that it started no screen.
        assertEquals("{}", call("alisMakeSegue", "{\"url\":\"alisportcsport://func_webview\"}").toJSONString()); // opens nothing
        assertEquals("未获取订单信息", call("alisPay", "{}").getString("errorMessage"));
        assertEquals("图片地址为空", call("alisDownLoadPng", "{}").getString("errorMessage"));
        assertEquals("下载失败", call("alisDownLoadPng", "{\"img\":\"" + server + "/img/none.jpg\"}").getString("errorMessage")); // 404
        // No one logs in during this test, so login info is refused.
        assertEquals("您暂时未登录", call("alisGetLoginInfo", "{}").getString("errorMessage"));
        assertEquals("info is invalid", call("alisUpDateMatchInfo", "{}").getString("errorMessage"));
        // None of these calls started a screen, including the func_webview segue.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
