package com.lanlerex.beyondsports.hybrid.plugin.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alipay.mobile.nebulacore.bridge.H5BridgeImpl;
import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.ui.activity.HomeActivity;
import com.lanlerex.beyondsports.ui.fragment.WebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.AppRunner;
import standin.PayApi;

/** An H5 page's pay call through BSPlugin and the payment kit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRunner.SCREEN)
public class BSPluginTest {

    /** The live tab's page pays: the kit takes the order from the gateway to Alipay (unpaid), and the page hears it. */
    @Test
    public void pagePayCallGetsThePaymentKitsAnswer() {
        HomeActivity home = AppRunner.startHome();
        home.findViewById(R.id.lin_video).performClick();
        AppRunner.settle(500);
        WebView page = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WebViewFragment && !fragment.isHidden()) {
                page = find(fragment.getView());
            }
        }
        H5BridgeImpl bridge = (H5BridgeImpl) shadowOf(page).getJavascriptInterface(H5BridgeImpl.NAME);
        String pay = "{\"orderInfo\":{\"order_no\":\"H5-PAY-1\",\"total_amount\":\"15.00\",\"subject\":\"VIP\"},"
                + "\"redirectUrl\":\"http://www.shop.example/paid\"}";

        bridge.call("alisPay", pay, "cb1");
        AppRunner.settle(3000);
        String answer = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("H5Bridge.callback(\"cb1\",") && answer.contains("\"error\":201000"));

        PayApi.markPaid("H5-PAY-1");
        bridge.call("alisPay", pay, "cb2");
        AppRunner.settle(1000);
        assertEquals("H5Bridge.callback(\"cb2\",{\"errorMessage\":\"order is paid already\",\"error\":61003})",
                shadowOf(page).getLastEvaluatedJavascript());
    }

    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
