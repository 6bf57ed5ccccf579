/*
 * Singleton facade that drives a WeChat or Alipay payment. init configures the engines, endpoints,
 * headers and HTTP client. startPayment fetches a server order through PayOrder, then hands it to
 * the matching engine on the UI thread. WeChat's result arrives later through handleResponse,
 * which resolves the stored currentCallback. Alipay's engine reports back directly.
 * queryPaymentWithOrderId asks the server whether an order is paid.
 */
package com.lanlerex.transactionkit.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.lanlerex.transactionkit.bean.ATKEnvironment;
import com.lanlerex.transactionkit.bean.ATKInitInfo;
import com.lanlerex.transactionkit.bean.ATKPaymentBean;
import com.lanlerex.transactionkit.bean.Platform;
import com.lanlerex.transactionkit.callback.ATKCallback;
import com.lanlerex.transactionkit.callback.ATKInit;
import com.lanlerex.transactionkit.callback.ATKPaymentQuery;
import com.lanlerex.transactionkit.engine.AlipayEngine;
import com.lanlerex.transactionkit.engine.WechatEngine;
import com.lanlerex.transactionkit.interfaces.IPaymentService;
import com.lanlerex.transactionkit.network.NetworkUtil;
import com.lanlerex.transactionkit.network.PayOrder;
import com.lanlerex.transactionkit.network.PayOrderCallback;
import com.lanlerex.transactionkit.network.bean.PayOrderBean;
import com.lanlerex.transactionkit.util.Constant;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class ATKPaymentService implements IPaymentService {

  private WechatEngine wechatEngine;
  private AlipayEngine alipayEngine;
  private PayOrder payOrder;
  private static ATKPaymentService service;
  /**
   * Shared between startPayment and handleResponse: the WeChat result is routed to whichever
   * callback the most recent startPayment stored.
   */
  private ATKCallback currentCallback;


  /**
   * Created on first use and then reused, so the WeChat handler activity and the app talk to the
   * same instance and the same currentCallback.
   */
  public static ATKPaymentService service() {
    if (service == null) {
      service = new ATKPaymentService();
    }
    return service;
  }

  private ATKPaymentService() {
    wechatEngine = new WechatEngine();
    alipayEngine = new AlipayEngine();
  }

  /**
   * Must run before startPayment or queryPaymentWithOrderId, because payOrder and the OkHttp
   * client are only set here. It throws if no WeChat info is supplied.
   */
  @Override public void init(Context context, ATKInit atkInit, ATKEnvironment env) {
    ATKInitInfo wechatInfo = atkInit.thirdPartyInfo(Platform.wechat);
    if (wechatInfo == null){
      throw new IllegalArgumentException("微信初始化信息为空");
    }
    Timber.d("wechatInfo = %s",wechatInfo.appId);
    Context appContext = context.getApplicationContext();
    wechatEngine.register(appContext,wechatInfo.appId);
    // Picks the base endpoints per environment; any other environment value leaves the existing
    // Constant URLs untouched. Both URLs then pass through Constant.fromSetting.
    switch (env){
      case daily:
        Constant.url_wechat = "http://10.101.108.143/pay_order/dispatch_start_pay";
        Constant.url_alipay = "http://10.101.108.143/pay_order/dispatch_start_pay";
        break;
      case online:
        Constant.url_wechat = "https://trade.example/pay_order/dispatch_start_pay";
        Constant.url_alipay = "https://trade.example/pay_order/dispatch_start_pay";
        break;
    }
    Constant.url_wechat = Constant.fromSetting(Constant.url_wechat);
    Constant.url_alipay = Constant.fromSetting(Constant.url_alipay);
    Map<String, String> headers = new HashMap<>();
    headers.put("x-lanlerex-device-id", atkInit.provideDeviceId());
    headers.put("x-lanlerex-device-type", Build.MODEL);
    headers.put("x-lanlerex-platform", "Android");
    headers.put("x-lanlerex-os-version", Build.VERSION.RELEASE);
    headers.put("x-lanlerex-sdk-version", "0.1.0");
    headers.put("x-lanlerex-bundle-id", appContext.getPackageName());
    // If the package lookup fails, the two bundle version headers are simply absent and init
    // carries on.
    try {
      PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(headers.get("x-lanlerex-bundle-id"), 0);
      headers.put("x-lanlerex-bundle-version", packageInfo.versionName);
      headers.put("x-lanlerex-bundle-build-version", String.valueOf(packageInfo.versionCode));
    } catch (Exception e) {
      Timber.e(e,"setHeaders error");
    }

    headers.put("x-lanlerex-bundle-channel", atkInit.provideChannel());
    for (Map.Entry<String,String> entry : headers.entrySet()){
      Timber.d("header = %s : %s",entry.getKey(), entry.getValue());
    }
    // The headers map is handed over, not copied; PayOrder adds network and language entries to it
    // on each request.
    payOrder = new PayOrder(context,headers);
    NetworkUtil.okHttpClient = atkInit.provideOkHttpClient();
  }

  @Override public boolean supportPlatform(Platform platform) {
    switch (platform) {
      case alipay:
      case wechat:
        return true;
      default:
        return false;
    }
  }

  @Override public List<Platform> supportPlatforms() {
    ArrayList<Platform> platforms = new ArrayList<>();
    platforms.add(Platform.alipay);
    platforms.add(Platform.wechat);
    return platforms;
  }

  @Override public void startPayment(final Activity activity, ATKPaymentBean alsPayment,
      final ATKCallback atkCallback) {

    // Stored before the argument checks, so it replaces the previous callback even when this call
    // then throws.
    this.currentCallback = atkCallback;

    if (alsPayment == null){
      throw new IllegalArgumentException("ATKPaymentBean is null.");
    }
    final Map<String, String> orderInfo = alsPayment.orderInfo;
    if (orderInfo == null){
      throw new IllegalArgumentException("ATKPaymentBean.orderInfo is null.");
    }

    // Writes into the caller's own orderInfo map, overwriting any existing "platform" entry.
    orderInfo.put("platform", "MOBILE_SDK");



    // Only wechat and alipay start a request; any other platform returns without calling the
    // callback.
    switch (alsPayment.platform) {
      case wechat:
        Timber.d("start wechat pay");
        payOrder.getOrder(Platform.wechat, orderInfo,
            new PayOrderCallback() {
              @Override public void onSuccess(final PayOrderBean bean) {
                Timber.d("bean = %s",bean.toString());
                // PayOrder answers off the main thread, so engine calls and callbacks are posted
                // to the UI thread. The WeChat engine receives atkCallback directly, but its final
                // result comes through handleResponse.
                activity.runOnUiThread(new Runnable() {
                  @Override public void run() {
                    wechatEngine.pay(activity, bean, atkCallback);
                  }
                });
              }

              @Override public void onFail(final int code, final String msg) {
                activity.runOnUiThread(new Runnable() {
                  @Override public void run() {
                    atkCallback.onFail(code, msg);
                  }
                });
              }
            });
        break;
      case alipay:
        Timber.d("start alipay");
        payOrder.getOrder(Platform.alipay, orderInfo,
            new PayOrderCallback() {
              @Override public void onSuccess(final PayOrderBean bean) {
                Timber.d("bean = %s",bean.toString());


                activity.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    // The Alipay engine's own result is wrapped so that atkCallback always fires
                    // on the UI thread, whichever thread the engine reports from.
                    alipayEngine.pay(activity, bean, new ATKCallback() {
                      @Override
                      public void onSuccess() {
                        activity.runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                            atkCallback.onSuccess();
                          }
                        });
                      }

                      @Override
                      public void onFail(final int code, final String msg) {
                        activity.runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                            atkCallback.onFail(code, msg);
                          }
                        });
                      }
                    });
                  }
                });



              }
              @Override public void onFail(final int code, final String msg) {
                activity.runOnUiThread(new Runnable() {
                  @Override public void run() {
                    atkCallback.onFail(code, msg);
                  }
                });
              }
            });
        break;
    }
  }

  @Override
  public void queryPaymentWithOrderId(final String orderId,
      final ATKPaymentQuery alsPaymentQueryCallback) {
    payOrder.queryOrder(orderId, new PayOrderCallback() {
      @Override public void onSuccess(PayOrderBean bean) {
        // A successful query reports paid only when alisp_data equals DATA_PAID; any other value,
        // including null, reports unpaid.
        alsPaymentQueryCallback.onResult(orderId, PayOrderBean.DATA_PAID.equals(bean.getAlisp_data()));
      }

      @Override public void onFail(int code, String msg) {
        alsPaymentQueryCallback.onFail(code, msg);
      }
    });
  }

  /**
   * A null result fails the stored callback with code composed from "20" and "1000". An Intent is
   * decoded by the WeChat API, and other types are ignored.
   */
  @Override public void handleResponse(Object respInfo) {

    if (respInfo == null){
      Timber.d("obj is null.");
      if (currentCallback != null) {
        currentCallback.onFail(Constant.ErrorCode.compose("20","1000"), "支付结果为空");
      }
    }else {
      Timber.d("handleResponse");
      if (respInfo instanceof Intent){//wechat
        Timber.d("handle wechat");

        wechatEngine.getApi().handleIntent((Intent) respInfo, new IWXAPIEventHandler() {
          @Override public void onReq(BaseReq baseReq) {

          }

          @Override public void onResp(BaseResp baseResp) {
            Timber.d("baseResp = %d %s", baseResp.errCode, baseResp.errStr);
            // Without a pending payment there is nobody to notify, so the response is dropped.
            if (currentCallback == null) {
              return;
            }
            // Only pay responses are handled; other WeChat response types are ignored.
            if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
              switch(baseResp.errCode){
                case 0: //支付成功
                  currentCallback.onSuccess();
                  break;
                default:
                  int code;
                  String msg;
                  // errCode -1 maps to "1000" with a configuration error message, and -2 maps to
                  // "9999" as a user cancel. Every other non-zero code, -3 and -4 included, maps
                  // to "9998" and passes WeChat's errStr through.
                  switch(baseResp.errCode){
                    case -1:
                      code = Constant.ErrorCode.compose("20","1000");
                      msg= "签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。";
                      break;
                    case -2:
                      code = Constant.ErrorCode.compose("20","9999");
                      msg="用户取消";
                      break;
                    case -3:
                    case -4:
                    default:
                      code = Constant.ErrorCode.compose("20","9998");
                      msg=baseResp.errStr;

                      break;
                  }

                  currentCallback.onFail(code, msg);
              }
            }
          }
        });

      }
    }

  }

}
