package com.lanlerex.alisportsloginsdk.network;

import com.lanlerex.framework.model.data.network.BaseResponse;

/**
 * The envelope of every answer of the SDK's server: code 200 is success.
 */
public class LoginResponse<T> implements BaseResponse<T> {
    public int code;
    public String message;
    public T data;

    @Override
    public int getRetCode() {
        return code;
    }

    @Override
    public String getRetMsg() {
        return message;
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public boolean isSuccess() {
        return getRetCode() == 200;
    }
}
