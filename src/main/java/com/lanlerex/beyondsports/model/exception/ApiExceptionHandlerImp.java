/*
 * Turns any API error code and message into a BaseApiException that carries the same two values,
 * whatever the code.
 */
package com.lanlerex.beyondsports.model.exception;

import com.lanlerex.framework.model.data.exception.ApiExceptionHandler;
import com.lanlerex.framework.model.domain.exception.BaseApiException;

public class ApiExceptionHandlerImp implements ApiExceptionHandler {
    @Override
    public BaseApiException getApiException(int code, String message) {
        return new BaseApiException(code, message);
    }

    @Override
    public void initApiErrorCodeMap() {

    }
}
