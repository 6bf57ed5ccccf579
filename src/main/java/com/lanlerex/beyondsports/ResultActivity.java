/*
 * Transient screen that receives single-sign-on results. It hands either an auth-callback intent
 * or a plain result intent to SsoLogin, with itself as the callback target. Success continues into
 * TBSsoLogin, while failure or cancellation finishes the screen. A local broadcast receiver also
 * finishes it when the login SDK announces success, failure or a network error. That receiver is
 * registered in onCreate and removed in onDestroy.
 */
package com.lanlerex.beyondsports;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.login.param.LoginParam;
import com.alipay.auth.mobile.api.IAlipayAuthEventHandler;
import com.lanlerex.alisportsloginsdk.utils.LogUtil;
import com.taobao.android.sso.v2.launch.ILoginListener;
import com.taobao.android.sso.v2.launch.SsoLogin;
import com.taobao.android.sso.v2.launch.exception.SSOException;
import com.taobao.android.sso.v2.model.ISsoRemoteParam;
import com.taobao.login4android.TBSsoLogin;

public class ResultActivity extends Activity implements ILoginListener, IAlipayAuthEventHandler {
    private static final String Tag = "Login.ResultActivity";
    private Context context;
    private BroadcastReceiver mLoginReceiver;

    private static final String TAG = "Login.ResultActivity";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        // All three actions close this screen; the branches differ only in the action string they
        // match.
        this.mLoginReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                if ("com.ali.user.sdk.login.SUCCESS".equals(intent.getAction())) {
                    ResultActivity.this.finish();
                } else if ("com.ali.user.sdk.login.FAIL".equals(intent.getAction())) {
                    ResultActivity.this.finish();
                } else if ("com.ali.user.sdk.login.NETWORK_ERROR".equals(intent.getAction())) {
                    ResultActivity.this.finish();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ali.user.sdk.login.SUCCESS");
        filter.addAction("com.ali.user.sdk.login.FAIL");
        filter.addAction("com.ali.user.sdk.login.NETWORK_ERROR");
        // The receiver is registered on the application context's LocalBroadcastManager, so only
        // in-process broadcasts reach it. onDestroy must unregister this same instance.
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(this.mLoginReceiver, filter);
        // This check picks the flow. An auth-callback intent goes to handleAlipaySSOIntent, and
        // any other intent goes to handleResultIntent. In both cases this activity is passed as
        // the object to call back.
        if (SsoLogin.isAlipayAuthCallBack(this.getIntent())) {
            SsoLogin.handleAlipaySSOIntent(this.getIntent(), this);
        } else {
            // The result value is only logged.
            int result = this.getIntent().getIntExtra("applySSOTokenResult", 0);
            LogUtil.d("ResultActivity_result: " + result);
            SsoLogin.handleResultIntent(this, this.getIntent());
        }
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onDestroy() {
        super.onDestroy();
        // This guards the unregister in case the receiver field was never set.
        if (this.mLoginReceiver != null) {
            LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(this.mLoginReceiver);
        }

    }

    /**
     * The result extras go to TBSsoLogin.login. Unlike onFail, this method does not finish the
     * screen, so closing relies on the login broadcasts registered in onCreate.
     */
    public void onSuccess(Intent intent) {
        Bundle bundle = intent.getExtras();
        // In the parameter object, device id, IMEI, IMSI and server time are returned as null. The
        // ttid and app key come from the data provider, and the umid token and apdid come from
        // AppInfo.
        TBSsoLogin.login(this, bundle, new ISsoRemoteParam() {
            public String getTtid() {
                return DataProviderFactory.getDataProvider().getTTID();
            }

            public String getAppKey() {
                return DataProviderFactory.getDataProvider().getAppkey();
            }

            public String getDeviceId() {
                return null;
            }

            public String getImei() {
                return null;
            }

            public String getImsi() {
                return null;
            }

            public String getUmidToken() {
                return AppInfo.getInstance().getUmidToken();
            }

            public String getApdid() {
                return AppInfo.getInstance().getApdid();
            }

            public String getServerTime() {
                return null;
            }
        });
    }

    public void onFail(SSOException ssoException) {
        LogUtil.d("ssoException: " + ssoException.getMsg());
        this.finish();
    }

    /**
     * The auth code is exchanged using the DES key from the data provider. As in onSuccess,
     * finishing is left to the login broadcasts.
     */
    public void alipayAuthSuccess(String authCode) {
        String desKey = DataProviderFactory.getDataProvider().getAlipaySsoDesKey();
        TBSsoLogin.loginWithAuthCode(this, authCode, desKey);
    }

    public void alipayAuthDidCancel() {
        // Shows a short toast saying authorization was cancelled, then closes the screen.
        Toast.makeText(this.getApplicationContext(), "支付宝授权取消", Toast.LENGTH_SHORT).show();
        this.finish();
    }

    public void alipayAuthFailure() {
        // Shows a short toast saying authorization failed, then closes the screen.
        Toast.makeText(this.getApplicationContext(), "支付宝授权失败", Toast.LENGTH_SHORT).show();
        this.finish();
    }

    /**
     * Only request code 257 is handled, and only with result 258, 259 or RESULT_CANCELED. Login
     * continues through loginAfterH5 only when the returned LoginParam's externParams maps
     * _ap_action to continueLogin. A null intent, a missing param or any other combination is
     * ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 257) {
            if (resultCode == 258 || resultCode == Activity.RESULT_CANCELED || resultCode == 259) {
                if (data != null) {
                    LoginParam mLoginParam = (LoginParam) data.getSerializableExtra("loginParam");
                    if (mLoginParam != null && mLoginParam.externParams != null && "continueLogin".equals(mLoginParam.externParams.get("_ap_action"))) {
                        TBSsoLogin.loginAfterH5(this, mLoginParam);
                    }
                }
            }
        }
    }
}
