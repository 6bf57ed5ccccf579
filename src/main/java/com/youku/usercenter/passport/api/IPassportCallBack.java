/*
 * Reports how a passport call ended, through onSuccess or onFailure, each with a code and a
 * message.
 */
package com.youku.usercenter.passport.api;

public interface IPassportCallBack {
    void onSuccess(int code, String msg);

    void onFailure(int code, String msg);
}
