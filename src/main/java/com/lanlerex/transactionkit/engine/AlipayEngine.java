/*
 * Starts an Alipay payment on a new thread from the order string in the gateway answer's data
 * field, then maps the result status to the callback.
 */
package com.lanlerex.transactionkit.engine;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.lanlerex.transactionkit.callback.ATKCallback;
import com.lanlerex.transactionkit.network.bean.PayOrderBean;
import com.lanlerex.transactionkit.util.Constant;

import java.util.Map;

import timber.log.Timber;

/**
 * 支付宝支付：以 alisp_data 的订单串调起支付宝，在工作线程等待结果
 */
public class AlipayEngine {
  private static final String STATUS_PAID = "9000";
  private static final String STATUS_CANCELLED = "6001";

  public void pay(final Activity activity, final PayOrderBean bean, final ATKCallback callback) {
    new Thread(new Runnable() {
      @Override public void run() {
        Map<String, String> result = new PayTask(activity).payV2(bean.getAlisp_data(), true);
        Timber.d("alipay result = %s", result);
        // A null result map leaves status and memo null, which lands in the generic failure
        // branch.
        String status = result == null ? null : result.get("resultStatus");
        String memo = result == null ? null : result.get("memo");
        // Status 9000 is success and 6001 is a cancel; every other status, null included, becomes
        // a pay failure, and each failure carries the memo text. The callbacks run on the worker
        // thread.
        if (STATUS_PAID.equals(status)) {
          callback.onSuccess();
        } else if (STATUS_CANCELLED.equals(status)) {
          callback.onFail(Constant.ErrorCode.compose(Constant.ErrorCode.PREFIX_PAY,
              Constant.ErrorCode.ERR_CANCELLED), memo);
        } else {
          callback.onFail(Constant.ErrorCode.compose(Constant.ErrorCode.PREFIX_PAY,
              Constant.ErrorCode.ERR_PAY_FAILED), memo);
        }
      }
    }).start();
  }
}
