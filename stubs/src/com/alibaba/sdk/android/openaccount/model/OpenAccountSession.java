/*
 * Stand-in for the sign-in service's session (OpenAccount): the login token that the stand-in
 * server gave, which the app's own server takes in exchange for its account.
 */
package com.alibaba.sdk.android.openaccount.model;

public class OpenAccountSession {
    private final String token;

    public OpenAccountSession(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public boolean isLogin() {
        return token != null;
    }
}
