/*
 * Adapts the server envelope of code, message and data to BaseResponse.
 */
package com.lanlerex.beyondsports.model.bean;

import com.lanlerex.framework.model.data.network.BaseResponse;

public class Response<T> implements BaseResponse {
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

    /**
     * Success means code is exactly 200; any other code, such as 201 or 500, returns false.
     */
    @Override
    public boolean isSuccess() {
        return getRetCode() == 200;
    }
}
