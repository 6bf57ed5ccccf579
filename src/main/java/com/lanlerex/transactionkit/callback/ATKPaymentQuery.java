/*
 * Receives a payment query's answer: whether an order is paid, or a failure.
 */
package com.lanlerex.transactionkit.callback;

/**
 * 支付查询结果回调
 */
public interface ATKPaymentQuery {
  void onResult(String orderId, boolean paid);

  void onFail(int code, String msg);
}
