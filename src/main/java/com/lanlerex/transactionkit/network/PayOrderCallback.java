/*
 * Receives the result of a PayOrder request: either a bean whose code signals success, or an int
 * error code with a message.
 */
package com.lanlerex.transactionkit.network;

import com.lanlerex.transactionkit.network.bean.PayOrderBean;

public interface PayOrderCallback {
  void onSuccess(PayOrderBean bean);

  void onFail(int code, String msg);

}
