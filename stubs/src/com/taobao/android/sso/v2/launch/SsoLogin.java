// Stand-in for the SSO login SDK: reads the result intents that come back from an SSO request. No
// payment app is on the device, so no intent is its auth callback and its auth fails; an
// SSO token result succeeds only when its "applySSOTokenResult" is RESULT_OK.
package com.taobao.android.sso.v2.launch;

import android.app.Activity;
import android.content.Intent;

import com.alipay.auth.mobile.api.IAlipayAuthEventHandler;
import com.taobao.android.sso.v2.launch.exception.SSOException;

public class SsoLogin {
    public static boolean isAlipayAuthCallBack(Intent intent) {
        return false;
    }

    public static void handleAlipaySSOIntent(Intent intent, IAlipayAuthEventHandler handler) {
        handler.alipayAuthFailure();
    }

    public static void handleResultIntent(ILoginListener listener, Intent intent) {
        int result = intent.getIntExtra("applySSOTokenResult", Activity.RESULT_CANCELED);
        if (result == Activity.RESULT_OK) {
            listener.onSuccess(intent);
        } else {
            listener.onFail(new SSOException("SSO token request failed: " + result));
        }
    }
}
