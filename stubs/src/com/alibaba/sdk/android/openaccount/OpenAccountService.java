/*
 * Stand-in for the sign-in service's session holder (OpenAccount): the session of the last login
 * made on its screens.
 */
package com.alibaba.sdk.android.openaccount;

import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;

public class OpenAccountService {
    private OpenAccountSession session;

    public OpenAccountSession getSession() {
        return session;
    }

    public void setSession(OpenAccountSession session) {
        this.session = session;
    }
}
