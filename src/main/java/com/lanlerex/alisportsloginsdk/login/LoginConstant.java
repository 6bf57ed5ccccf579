package com.lanlerex.alisportsloginsdk.login;

public class LoginConstant {
    /**
     * Set by LanlerexUniversalAccount.showLog. LogUtil writes only while it is true.
     */
    public static boolean debug = false;
}
