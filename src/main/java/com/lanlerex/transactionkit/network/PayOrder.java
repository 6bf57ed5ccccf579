/*
 * Sends payment requests to the transaction server and turns the replies into PayOrderCallback
 * calls. getOrder and queryOrder choose a URL and parameters, then share post. post refreshes two
 * per-request headers, sends the form through NetworkUtil and parses the body into a PayOrderBean.
 * Every outcome ends in exactly one onSuccess or onFail. Both fire from the OkHttp callback rather
 * than the caller's thread.
 */
package com.lanlerex.transactionkit.network;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lanlerex.transactionkit.bean.Platform;
import com.lanlerex.transactionkit.network.bean.PayOrderBean;
import com.lanlerex.transactionkit.util.Constant;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import timber.log.Timber;

public class PayOrder {
  private Map<String, String> headers;
  private Context context;

  public PayOrder(Context context, Map<String, String> headers) {
    this.context = context;
    this.headers = headers;
  }

  public void getOrder(Platform platform, Map<String, String> params,
      PayOrderCallback callback) {

    // If the platform is neither wechat nor alipay, the empty URL is still passed to post.
    String url = "";
    if (platform == Platform.wechat){
      url = Constant.url_wechat;
    }else if (platform == Platform.alipay){
      url = Constant.url_alipay;
    }
    post(url, params, callback);
  }

  /**
   * 查询订单是否已支付，已支付时应答的 alisp_data 为 PayOrderBean.DATA_PAID
   */
  public void queryOrder(String orderId, PayOrderCallback callback) {
    Map<String, String> params = new HashMap<>();
    params.put("order_no", orderId);
    // The query URL is built from the alipay start URL by swapping the final path segment, so
    // ".../pay_order/dispatch_start_pay" becomes ".../pay_order/query_pay". It therefore depends
    // on init having set url_alipay.
    post(Constant.url_alipay.replace("dispatch_start_pay", "query_pay"), params, callback);
  }

  private void post(String url, Map<String, String> params, final PayOrderCallback callback) {
    // These writes go into the map shared by every request from this PayOrder, so network state
    // and locale country are re-read and overwritten before each post.
    headers.put("x-lanlerex-network", NetworkUtil.getNetworkState(context));
    headers.put("x-lanlerex-language", context.getResources().getConfiguration().locale.getCountry());
    NetworkUtil.post(url, headers, params, new Callback() {
      @Override public void onFailure(Call call, IOException e) {
        Timber.e(e, "getOrder onFailure");
        callback.onFail(Constant.ErrorCode.compose(Constant.ErrorCode.PREFIX_TRSACTION_CENTER, Constant.ErrorCode.ERR_UNKNOWN), "response is null.");
      }

      @Override public void onResponse(Call call, Response response) throws IOException {
        PayOrderBean bean;
        try {
          // Malformed JSON throws a RuntimeException, which is mapped to a null bean so that it
          // takes the same "response is null." failure path as an empty parse.
          bean = JSON.parseObject(response.body().string(), new TypeReference<PayOrderBean>() {});
        } catch (RuntimeException e) {
          Timber.e(e, "getOrder parse failed");
          bean = null;
        }

        if (bean == null) {
          callback.onFail(Constant.ErrorCode.compose(Constant.ErrorCode.PREFIX_TRSACTION_CENTER, Constant.ErrorCode.ERR_UNKNOWN), "response is null.");
        } else {

          Timber.d("onResponse: %s", bean.toString());
          // Only the success code reaches onSuccess; any other code, including null, becomes a
          // failure carrying the server's message.
          if (PayOrderBean.CODE_SUCCESS.equals(bean.getAlisp_code())){
            callback.onSuccess(bean);
          }else {
            int code;
            try {
              // The server code is appended as text to PREFIX_SERVER and parsed. A non-numeric or
              // null code such as "abc" fails to parse and falls back to the generic
              // transaction-center error.
              code = Integer.parseInt(Constant.ErrorCode.PREFIX_SERVER+bean.getAlisp_code());
            } catch (NumberFormatException e) {
              code = Constant.ErrorCode.compose(Constant.ErrorCode.PREFIX_TRSACTION_CENTER, Constant.ErrorCode.ERR_UNKNOWN);
            }
            callback.onFail(code, bean.getAlisp_msg());
          }
        }
      }
    });
  }
}
