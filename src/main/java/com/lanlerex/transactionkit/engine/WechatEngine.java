/*
 * Registers an app ID with the WeChat SDK and sends a pay request built from the JSON in the
 * gateway answer's data field. register must run before pay, because pay uses the api that
 * register creates. Success and later failures are not reported here; pay itself calls back only
 * when WeChat cannot be opened.
 */
package com.lanlerex.transactionkit.engine;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanlerex.transactionkit.callback.ATKCallback;
import com.lanlerex.transactionkit.network.bean.PayOrderBean;
import com.lanlerex.transactionkit.util.Constant;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：以 alisp_data 的字段调起微信，结果由 ATKHandleWxActivity 交给 ATKPaymentService.handleResponse
 */
public class WechatEngine {
  private IWXAPI api;

  public void register(Context appContext, String appId) {
    api = WXAPIFactory.createWXAPI(appContext, appId);
    api.registerApp(appId);
  }

  public void pay(Activity activity, PayOrderBean bean, ATKCallback callback) {
    // The data must be a JSON object that holds the seven WeChat request fields under these
    // lowercase keys.
    JSONObject data = JSON.parseObject(bean.getAlisp_data());
    PayReq req = new PayReq();
    req.appId = data.getString("appid");
    req.partnerId = data.getString("partnerid");
    req.prepayId = data.getString("prepayid");
    req.packageValue = data.getString("package");
    req.nonceStr = data.getString("noncestr");
    req.timeStamp = data.getString("timestamp");
    req.sign = data.getString("sign");
    // 未调起微信时没有支付结果返回，直接告知失败
    if (!api.isWXAppInstalled() || !api.sendReq(req)) {
      callback.onFail(Constant.ErrorCode.compose(Constant.ErrorCode.PREFIX_PAY,
          Constant.ErrorCode.ERR_PAY_FAILED), "未安装微信或无法调起微信");
    }
  }

  public IWXAPI getApi() {
    return api;
  }
}
