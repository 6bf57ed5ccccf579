/*
 * Exercises the VIP purchase screen in two ways. The first test starts logged out from the my tab,
 * waits for the offer, logs in through the buy button, selects the product and pays. The payment
 * fails with a toast, and the status stays non-VIP until the logged-in user's newest order is
 * marked paid on the server and a BuyVipSuccess event is posted on the RxBus. After that, both the
 * purchase screen and the my tab show the VIP as active. The second test sets up a phone with
 * Unicom SIMs and checks that buying sends an SMS.
 */
package com.lanlerex.beyondsports.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.ui.presenter.LoginPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.util.Arrays;
import java.util.List;

import standin.AppApi;
import standin.AppRunner;
import thirdparty.hwangjr.rxbus.RxBus;

/** Buying VIP from my page and from a VIP video: a login first, then the order and its payment, unpaid till paid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRunner.SCREEN)
public class BuyVipActivityTest {

    @Test
    public void buyFromMyPageStaysUnpaidUntilTheOrderIsPaid() {
        HomeActivity home = AppRunner.startHome();
        home.findViewById(R.id.lin_my).performClick();
        AppRunner.settle(500);
        home.findViewById(R.id.tv_login_buy).performClick();
        Activity screen = AppRunner.open(AppRunner.nextStartedActivity(home)).get();
        List<String> offer = Arrays.asList("请登录后购买VIP会员", "联通包月会员", "¥15");
        // The offer arrives asynchronously, so the test waits for all three texts before asserting
        // them.
        AppRunner.settleUntil(() -> AppRunner.visibleTexts(screen).containsAll(offer));
        assertTrue(AppRunner.visibleTexts(screen).containsAll(offer));

        screen.findViewById(R.id.goBuy).performClick();
        // The buy tap happens while logged out, so a login comes first; after logIn the screen
        // must show the non-VIP status.
        AppRunner.logIn(screen, "13900011001");
        AppRunner.settleUntil(() -> AppRunner.visibleTexts(screen).contains("您现在还不是VIP会员"));
        screen.findViewById(R.id.rl_item_buy).performClick();
        AppRunner.settle(100);
        assertTrue(screen.findViewById(R.id.rl_item_buy).isSelected());
        screen.findViewById(R.id.goBuy).performClick();
        // This payment ends in the failure toast, and the status line must still read non-VIP
        // afterwards.
        AppRunner.settleUntil(() -> "支付失败,请稍后重试".equals(AppRunner.toast()));
        assertEquals("支付失败,请稍后重试", AppRunner.toast());
        assertTrue(AppRunner.visibleTexts(screen).contains("您现在还不是VIP会员"));

        // The order left by the failed payment is found on the server by
        // LoginPresenter.getAliuid() and marked paid there. Only then is the success event posted,
        // so whatever the screen reads on receiving it already shows the order as paid.
        String order = AppApi.newestOrder(LoginPresenter.getAliuid());
        assertNotNull(order);
        AppApi.markPaid(order);
        RxBus.get().post("BuyVipSuccess", true);
        AppRunner.settleUntil(() -> AppRunner.visibleTexts(screen).contains("您的VIP会员已生效"));
        assertTrue(AppRunner.visibleTexts(screen).contains("您的VIP会员已生效"));
        // Closing the purchase screen and switching tabs away and back makes the my tab show its
        // status again, which must now also be active.
        screen.finish();
        home.findViewById(R.id.lin_home).performClick();
        AppRunner.settle(500);
        home.findViewById(R.id.lin_my).performClick();
        AppRunner.settleUntil(() -> AppRunner.visibleTexts(home).contains("您的VIP会员已生效"));
        assertTrue(AppRunner.visibleTexts(home).contains("您的VIP会员已生效"));
    }

    /** On a phone with a Unicom SIM the Unicom flavour subscribes by SMS from the SIM whose number is the user's. */
    @Test
    public void unicomPhoneSubscribesBySms() {
        Context app = RuntimeEnvironment.getApplication();
        // The operator name marks the phone as Unicom. Of the three active subscriptions, only id
        // 3 is both Unicom and carries the user's number 13800000002 (with +86); id 2 is Unicom
        // with another number, and id 1 is another carrier.
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimOperatorName("中国联通");
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfoList(Arrays.asList(
                sim(1, "中国移动", "+8613800000002"), sim(2, "中国联通", "+8613900000000"), sim(3, "中国联通", "+8613800000002")));
        HomeActivity home = AppRunner.startHome();
        home.findViewById(R.id.lin_my).performClick();
        AppRunner.settle(500);
        home.findViewById(R.id.lin_no_login).performClick();
        AppRunner.logIn(home, "13800000002");
        home.findViewById(R.id.tv_login_buy).performClick();
        Activity screen = AppRunner.open(AppRunner.nextStartedActivity(home)).get();
        RecyclerView products = screen.findViewById(R.id.recycler_view);
        // Products are in place only once the list adapter holds at least one item; the extra 300
        // ms lets the list lay out before buy is tapped.
        AppRunner.settleUntil(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
        AppRunner.settle(300);

        screen.findViewById(R.id.goBuy).performClick();
        // On this phone, buying first asks for permissions with request code 1001.
        AppRunner.settleUntil(() -> shadowOf(screen).getLastRequestedPermission() != null);
        assertEquals(1001, shadowOf(screen).getLastRequestedPermission().requestCode);
        // The test answers the request itself: it grants SEND_SMS on the application, then calls
        // onRequestPermissionsResult with READ_PHONE_STATE and SEND_SMS both granted.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        int granted = PackageManager.PERMISSION_GRANTED;
        screen.onRequestPermissionsResult(1001, new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.SEND_SMS}, new int[]{granted, granted});
        // Only subscription 3's SMS manager is inspected, so the message must go from the Unicom
        // SIM holding the user's number, not from SIM 2; the destination and text are checked as
        // fixed values.
        ShadowSmsManager sent = shadowOf(SmsManager.getSmsManagerForSubscriptionId(3));
        AppRunner.settleUntil(() -> sent.getLastSentTextMessageParams() != null);
        ShadowSmsManager.TextSmsParams sms = sent.getLastSentTextMessageParams();
        assertEquals("10655500602", sms.getDestinationAddress());
        assertEquals("CTYHY", sms.getText());
        // Sending the SMS does not make the user VIP by itself, so the status still reads non-VIP.
        AppRunner.settleUntil(() -> AppRunner.visibleTexts(screen).contains("您现在还不是VIP会员"));
        assertTrue(AppRunner.visibleTexts(screen).contains("您现在还不是VIP会员"));
    }

    /**
     * Builds an active subscription from its id, carrier name and number, for the
     * SubscriptionManager shadow's list.
     */
    private static SubscriptionInfo sim(int id, String carrier, String number) {
        return SubscriptionInfoBuilder.newBuilder().setId(id).setCarrierName(carrier).setNumber(number)
                .buildSubscriptionInfo();
    }
}
