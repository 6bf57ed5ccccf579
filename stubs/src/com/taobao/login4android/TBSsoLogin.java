// Stand-in for the account SDK's SSO login: there is no account service here, so every
// login attempt ends with the SDK's failure broadcast (local, "com.ali.user.sdk.login.FAIL").
package com.taobao.login4android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.ali.user.mobile.login.param.LoginParam;
import com.taobao.android.sso.v2.model.ISsoRemoteParam;

public class TBSsoLogin {
    public static void login(Activity activity, Bundle bundle, ISsoRemoteParam param) {
        fail(activity);
    }

    public static void loginWithAuthCode(Activity activity, String authCode, String desKey) {
        fail(activity);
    }

    public static void loginAfterH5(Activity activity, LoginParam param) {
        fail(activity);
    }

    private static void fail(Activity activity) {
        LocalBroadcastManager.getInstance(activity.getApplicationContext())
                .sendBroadcast(new Intent("com.ali.user.sdk.login.FAIL"));
    }
}
