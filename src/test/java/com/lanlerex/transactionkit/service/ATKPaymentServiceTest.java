/*
 * Runs ATKPaymentService's payment and query jobs against StandInServer's pay gateway and turns
 * each callback into one string: "paid", "unpaid" or the failure's code and message. setUp starts
 * the server and initialises the service before any job runs, with fixed WeChat app id, device id,
 * channel and OkHttpClient in the daily environment. pay and query both block in await until their
 * callback has set a result.
 */
package com.lanlerex.transactionkit.service;

import android.app.Activity;

import com.lanlerex.transactionkit.bean.ATKEnvironment;
import com.lanlerex.transactionkit.bean.ATKInitInfo;
import com.lanlerex.transactionkit.bean.ATKPaymentBean;
import com.lanlerex.transactionkit.bean.Platform;
import com.lanlerex.transactionkit.callback.ATKCallback;
import com.lanlerex.transactionkit.callback.ATKInit;
import com.lanlerex.transactionkit.callback.ATKPaymentQuery;
import com.lanlerex.transactionkit.util.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import standin.AppRunner;
import standin.PayApi;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;

/** The kit's jobs, called as BSPlugin calls them, against the stand-in pay gateway. */
@RunWith(RobolectricTestRunner.class)
public class ATKPaymentServiceTest {

  private Activity activity;

  @Before public void setUp() {
    StandInServer.start();
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    ATKPaymentService.service().init(activity, new ATKInit() {
      @Override public ATKInitInfo thirdPartyInfo(Platform platform) {
        return new ATKInitInfo("wx00000000000001");
      }

      @Override public String provideDeviceId() {
        return "device-1";
      }

      @Override public String provideChannel() {
        return "test";
      }

      @Override public OkHttpClient provideOkHttpClient() {
        return new OkHttpClient();
      }
    }, ATKEnvironment.daily);
  }

  @Test public void wechatPaymentWithoutWeChatFails() {
    // No WeChat app is installed under Robolectric, so the payment must fail with code 201000 and
    // the kit's message for that case.
    assertEquals("201000 未安装微信或无法调起微信", pay(Platform.wechat, order("W-1")));
  }

  @Test public void queryIsUnpaidUntilTheTestMarksTheOrderPaid() {
    pay(Platform.alipay, order("Q-1"));
    assertEquals("unpaid", query("Q-1"));
    // Only this test-side call marks an order paid, so the query just before it must report the
    // order unpaid.
    PayApi.markPaid("Q-1");
    assertEquals("paid", query("Q-1"));
  }

  @Test public void failuresReachTheCallerAsComposedCodes() {
    Map<String, String> noOrderNo = order("F-1");
    // With order_no taken out, the gateway's 61002 error is expected to reach onFail unchanged.
    noOrderNo.remove("order_no");
    assertEquals("61002 order_no is missing", pay(Platform.alipay, noOrderNo));
    assertEquals("61004 no such order", query("never-started"));

    // The Alipay URL points first at a path the server answers with a 404 page that is not JSON,
    // and then at port 1 on loopback, where nothing listens. Both must end as code 109998 with the
    // same message.
    Constant.url_alipay = StandInServer.start().base + "/pay_order/nowhere"; // a 404 page, not JSON
    assertEquals("109998 response is null.", pay(Platform.alipay, order("J-1")));
    Constant.url_alipay = "http://127.0.0.1:1/pay_order/dispatch_start_pay";
    assertEquals("109998 response is null.", pay(Platform.alipay, order("N-1")));
  }

  private static Map<String, String> order(String orderNo) {
    Map<String, String> orderInfo = new HashMap<>();
    orderInfo.put("order_no", orderNo);
    orderInfo.put("total_amount", "15.00");
    orderInfo.put("subject", "月度会员");
    return orderInfo;
  }

  /**
   * Writes the platform's name into the caller's map as its gateway, changing that map in place,
   * before starting the payment.
   */
  private String pay(final Platform platform, Map<String, String> orderInfo) {
    final AtomicReference<String> result = new AtomicReference<>();
    ATKPaymentBean bean = new ATKPaymentBean();
    bean.platform = platform;
    orderInfo.put("gateway", platform.name());
    bean.orderInfo = orderInfo;
    ATKPaymentService.service().startPayment(activity, bean, new ATKCallback() {
      @Override public void onSuccess() {
        result.set("paid");
      }

      @Override public void onFail(int code, String msg) {
        result.set(code + " " + msg);
      }
    });
    return await(result);
  }

  private static String query(String orderNo) {
    final AtomicReference<String> result = new AtomicReference<>();
    ATKPaymentService.service().queryPaymentWithOrderId(orderNo, new ATKPaymentQuery() {
      @Override public void onResult(String orderId, boolean paid) {
        result.set(paid ? "paid" : "unpaid");
      }

      @Override public void onFail(int code, String msg) {
        result.set(code + " " + msg);
      }
    });
    return await(result);
  }

  /**
   * Settles the app's loopers until a callback has set a value, then returns that value.
   */
  private static String await(AtomicReference<String> result) {
    AppRunner.settleUntil(() -> result.get() != null);
    return result.get();
  }
}
