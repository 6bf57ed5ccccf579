/*
 * Common response envelope read by Http: success flag, return code, message and payload.
 */
package com.lanlerex.framework.model.data.network;

public interface BaseResponse<T> {
    boolean isSuccess();

    int getRetCode();

    String getRetMsg();

    T getData();
}
