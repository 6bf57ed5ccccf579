package com.youku.usercenter.passport.api;

import com.taobao.tao.remotebusiness.login.onLoginListener;

/**
 * The login that MTOP asks for: it keeps the one listener that waits for the next login, which
 * Passport tells and clears.
 */
public class LoginImpl {
    private onLoginListener onLoginListener;

    public LoginImpl() {
        Passport.setLoginImpl(this);
    }

    public onLoginListener getOnLoginListener() {
        return onLoginListener;
    }

    public void setOnLoginListener(onLoginListener listener) {
        onLoginListener = listener;
    }
}
