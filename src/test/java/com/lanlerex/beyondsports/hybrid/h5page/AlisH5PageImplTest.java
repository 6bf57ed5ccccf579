/*
 * Follows the 我的 tab's Live button into the H5 container in a debug build and checks the URL the
 * container's web view loads. It then makes one bridge call as page script would and parses the
 * JSON carried by the callback script. Last, it presses back to close the container.
 */
package com.lanlerex.beyondsports.hybrid.h5page;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebulacore.bridge.H5BridgeImpl;
import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRunner.SCREEN)
public class AlisH5PageImplTest {

    /** In a debug build, 我的's Live button opens the container page; its bridge calls reach BSPlugin; back closes it. */
    @Test
    public void containerPageLoadsItsUrlAnswersItsBridgeCallsAndBackClosesIt() {
        // Sets the debuggable flag on the application info before home starts, so the app sees a
        // debug build.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        HomeActivity home = AppRunner.startHome();
        home.findViewById(R.id.lin_my).performClick();
        // Lets the tab switch settle so that the Live view exists before it is clicked.
        AppRunner.settle(300);
        home.findViewById(R.id.live).performClick();
        Intent started = AppRunner.nextStartedActivity(home);
        assertEquals(H5Activity.class.getName(), started.getComponent().getClassName());

        Activity container = AppRunner.open(started).get();
        WebView webView = AppRunner.webView(container.getWindow().getDecorView());
        assertEquals("http://vku.youku.com/live/play?id=13286", shadowOf(webView).getLastLoadedUrl());

        ((H5BridgeImpl) shadowOf(webView).getJavascriptInterface(H5BridgeImpl.NAME)).call("alisGetLoginInfo", "{}", "cb1");
        // The answer comes later, so the test settles before reading the last evaluated script.
        AppRunner.settle(100);
        String answer = shadowOf(webView).getLastEvaluatedJavascript();
        String callback = "H5Bridge.callback(\"cb1\",";
        assertTrue(answer, answer.startsWith(callback));
        // The answer has the form H5Bridge.callback("cb1",{...}); removing the prefix and the
        // final ")" leaves the JSON, which reports error -1 because no one has logged in.
        JSONObject result = JSON.parseObject(answer.substring(callback.length(), answer.length() - 1));
        assertEquals(-1, result.getIntValue("error"));
        assertEquals("您暂时未登录", result.getString("errorMessage"));

        container.onBackPressed();
        assertTrue(container.isFinishing());
    }
}
