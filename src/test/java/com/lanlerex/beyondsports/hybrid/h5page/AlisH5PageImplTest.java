package com.lanlerex.beyondsports.hybrid.h5page;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebulacore.bridge.H5BridgeImpl;
import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.lanlerex.nebula_android.hybrid.helper.NebulaHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlisH5PageImplTest {

    /** MyFragment's Live button opens the container page; the app's BSPlugin answers the page's bridge call. */
    @Test
    public void containerPageLoadsItsUrlAndItsBridgeCallsReachThePlugins() {
        String url = StandInServer.start().base + "/h5/live.html";
        NebulaHelper.startH5Page(url);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        H5Activity container = Robolectric.buildActivity(H5Activity.class, started).setup().get();

        ViewGroup root = (ViewGroup) ((ViewGroup) container.findViewById(android.R.id.content)).getChildAt(0);
        WebView webView = (WebView) root.getChildAt(root.getChildCount() - 1);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        H5BridgeImpl bridge = (H5BridgeImpl) shadowOf(webView).getJavascriptInterface(H5BridgeImpl.NAME);
        bridge.call("alisGetLoginInfo", "{}", "cb1");
        shadowOf(Looper.getMainLooper()).idle();
        String answer = shadowOf(webView).getLastEvaluatedJavascript();
        String callback = "H5Bridge.callback(\"cb1\",";
        assertTrue(answer, answer.startsWith(callback));
        JSONObject result = JSON.parseObject(answer.substring(callback.length(), answer.length() - 1));
        assertEquals(-1, result.getIntValue("error"));
        assertEquals("您暂时未登录", result.getString("errorMessage"));
    }
}
