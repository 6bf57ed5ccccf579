package com.lanlerex.alisportsloginsdk.login;

import com.lanlerex.alisportsloginsdk.network.LoginApi;

/**
 * Reports the end of a flow that the user left.
 */
public class LoginNotify {
    public static void userCancel() {
        Login.getCurrentListener().onError(LoginApi.userCancel, "用户取消");
    }
}
