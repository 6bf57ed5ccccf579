package com.lanlerex.alisportsloginsdk.network;

import com.lanlerex.alisportsloginsdk.utils.LogUtil;
import com.lanlerex.framework.model.domain.exception.BaseApiException;

import java.io.IOException;

import rx.Subscriber;

/**
 * Hands the data of an answer to onResponse, and every failure to onError with a code: the server's
 * own, LoginApi.localException when the server could not be reached, else LoginApi.unknownException.
 */
public abstract class LoginBaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T t) {
        onResponse(t);
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e(e);
        if (BaseApiException.isApiException(e)) {
            onError(((BaseApiException) e).getResultCode(), e.getMessage());
        } else if (e instanceof IOException) {
            onError(LoginApi.localException, "网络连接失败");
        } else {
            onError(LoginApi.unknownException, "未知错误");
        }
    }

    public abstract void onResponse(T data);

    public abstract void onError(int code, String msg);
}
