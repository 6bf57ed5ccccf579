/*
 * Finishes a login after the server has validated a session. onResponse stores the returned
 * account and fetches the profile, and only when that succeeds does it close all SDK screens and
 * report success. Every failure, including a failed profile fetch, ends in onError, which closes
 * the screens and reports the error.
 */
package com.lanlerex.alisportsloginsdk.subscriber;

import com.lanlerex.alisportsloginsdk.AUAEventType;
import com.lanlerex.alisportsloginsdk.LanlerexUniversalAccount;
import com.lanlerex.alisportsloginsdk.login.Login;
import com.lanlerex.alisportsloginsdk.model.AccountInfo;
import com.lanlerex.alisportsloginsdk.model.Token;
import com.lanlerex.alisportsloginsdk.model.UserInfo;
import com.lanlerex.alisportsloginsdk.network.LoginApi;
import com.lanlerex.alisportsloginsdk.network.LoginBaseSubscriber;
import com.lanlerex.alisportsloginsdk.utils.io.AccountIO;

/**
 * Ends a login: keeps the account the server gave, fetches its profile, closes the SDK's screens and
 * tells the listener.
 */
public class LoginSubscriber extends LoginBaseSubscriber<Token> {
    private final LanlerexUniversalAccount.ILoginListener listener;
    private final AUAEventType eventType;

    public LoginSubscriber(LanlerexUniversalAccount.ILoginListener listener, AUAEventType eventType) {
        this.listener = listener;
        this.eventType = eventType;
    }

    @Override
    public void onResponse(Token token) {
        final AccountInfo accountInfo = new AccountInfo(token);
        // Saved first, so the account is in place while the profile is fetched; if that fetch
        // fails, LoginApi.logout undoes it.
        AccountIO.saveAccount(accountInfo);
        Login.getUserInfo(new LanlerexUniversalAccount.IUserInfoListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Finishing takes effect after this call returns. When the listener is Login's
                // Flow, it is already done by the time the screens close, so their popStack
                // reports no cancel.
                Login.finishStack();
                listener.onSuccess(eventType, accountInfo);
            }

            @Override
            public void onError(int code, String message) {
                LoginApi.logout();
                // Routes through this subscriber's onError, so the screens close and the listener
                // hears the profile error.
                LoginSubscriber.this.onError(code, message);
            }
        });
    }

    @Override
    public void onError(int code, String msg) {
        Login.finishStack();
        listener.onError(code, msg);
    }
}
