/*
 * Maps server error codes and messages to BaseApiException; Http calls initApiErrorCodeMap once at
 * construction and getApiException for each unsuccessful response.
 */
package com.lanlerex.framework.model.data.exception;

import com.lanlerex.framework.model.domain.exception.BaseApiException;

public interface ApiExceptionHandler {
    void initApiErrorCodeMap();

    BaseApiException getApiException(int code, String msg);
}
