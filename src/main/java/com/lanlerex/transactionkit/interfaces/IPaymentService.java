/*
 * Contract of the payment facade. init must be called first: the implementation uses it to
 * register the WeChat app id, choose the endpoints and build the request headers. After that,
 * startPayment and queryPaymentWithOrderId reach the server. handleResponse receives results that
 * the payment app delivers back.
 */
package com.lanlerex.transactionkit.interfaces;

import android.app.Activity;
import android.content.Context;

import com.lanlerex.transactionkit.bean.ATKEnvironment;
import com.lanlerex.transactionkit.bean.ATKPaymentBean;
import com.lanlerex.transactionkit.bean.Platform;
import com.lanlerex.transactionkit.callback.ATKCallback;
import com.lanlerex.transactionkit.callback.ATKInit;
import com.lanlerex.transactionkit.callback.ATKPaymentQuery;

import java.util.List;

public interface IPaymentService {

  void init(Context context, ATKInit atkInit, ATKEnvironment env);

  boolean supportPlatform(Platform platform);

  List<Platform> supportPlatforms();

  void startPayment(Activity activity, ATKPaymentBean alsPayment, ATKCallback callback);

  void queryPaymentWithOrderId(String orderId, ATKPaymentQuery alsPaymentQueryCallback);

  /**
   * Typed as Object; the implementation only acts on null or on an Intent and ignores anything
   * else.
   */
  void handleResponse(Object respInfo);
}
