/*
 * Implemented by the host to supply per-platform setup info, a device ID, a channel name and an
 * OkHttpClient.
 */
package com.lanlerex.transactionkit.callback;

import com.lanlerex.transactionkit.bean.ATKInitInfo;
import com.lanlerex.transactionkit.bean.Platform;

import okhttp3.OkHttpClient;

/**
 * 由接入方（App）实现，init 时向支付组件提供所需信息
 */
public interface ATKInit {
  ATKInitInfo thirdPartyInfo(Platform platform);

  String provideDeviceId();

  String provideChannel();

  OkHttpClient provideOkHttpClient();
}
