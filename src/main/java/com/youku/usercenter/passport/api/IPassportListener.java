/*
 * Notified of login, logout, logout on expiry, and each refreshed token or cookie.
 */
package com.youku.usercenter.passport.api;

public interface IPassportListener {
    void onUserLogin();

    void onUserLogout();

    void onExpireLogout();

    void onTokenRefreshed(String sToken);

    void onCookieRefreshed(String cookie);
}
