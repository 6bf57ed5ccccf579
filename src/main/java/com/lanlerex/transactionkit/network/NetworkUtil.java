/*
 * Sends signed form POSTs to the payment gateway with a shared OkHttpClient, and names the current
 * network type. post copies the parameters into a string map, adds the signature field, builds the
 * form body and headers, and enqueues the call, so the callback runs asynchronously.
 */
package com.lanlerex.transactionkit.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanlerex.transactionkit.util.SignUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import timber.log.Timber;

/**
 * 支付网关的网络请求
 */
public class NetworkUtil {
  /**
   * Shared client; post creates a default one when none has been assigned.
   */
  public static OkHttpClient okHttpClient;

  /**
   * 当前网络类型（WIFI、MOBILE），无网络时为 NONE
   */
  public static String getNetworkState(Context context) {
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
    if (info == null || !info.isConnected()) {
      return "NONE";
    }
    // Every connected type other than Wi-Fi, ethernet included, reports MOBILE.
    return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
  }

  /**
   * 以表单 POST 参数，参数带签名 alisp_sign（SignUtil，无密钥）
   */
  public static void post(String url, Map<String, String> headers, Map<String, String> params,
      Callback callback) {
    // H5 传来的订单信息的值不一定是 String
    Map<?, ?> raw = params;
    Map<String, String> fields = new HashMap<>();
    for (Map.Entry<?, ?> entry : raw.entrySet()) {
      // String.valueOf turns a non-string value into its text and a null into "null".
      fields.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
    }
    try {
      // The signature is computed over all the other fields, before alisp_sign itself is added.
      fields.put("alisp_sign", SignUtil.genSignStr(fields, null));
    } catch (Exception e) {
      Timber.e(e, "genSignStr error");
      // A signing failure is reported through onFailure with a null call, and nothing is sent.
      callback.onFailure(null, new IOException(e));
      return;
    }
    FormBody.Builder body = new FormBody.Builder();
    for (Map.Entry<String, String> field : fields.entrySet()) {
      body.add(field.getKey(), field.getValue());
    }
    Request.Builder request = new Request.Builder().url(url).post(body.build());
    for (Map.Entry<String, String> header : headers.entrySet()) {
      request.header(header.getKey(), header.getValue());
    }
    if (okHttpClient == null) {
      okHttpClient = new OkHttpClient();
    }
    okHttpClient.newCall(request.build()).enqueue(callback);
  }
}
