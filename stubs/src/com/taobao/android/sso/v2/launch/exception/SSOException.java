// Stand-in for the SSO login SDK: why an SSO login failed.
package com.taobao.android.sso.v2.launch.exception;

public class SSOException extends Exception {
    public SSOException(String msg) {
        super(msg);
    }

    public String getMsg() {
        return getMessage();
    }
}
