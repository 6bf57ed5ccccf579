/*
 * Receives the outcome of a payment: success, or a failure code and message.
 */
package com.lanlerex.transactionkit.callback;

/**
 * 支付结果回调，失败码见 Constant.ErrorCode
 */
public interface ATKCallback {
  void onSuccess();

  void onFail(int code, String msg);
}
