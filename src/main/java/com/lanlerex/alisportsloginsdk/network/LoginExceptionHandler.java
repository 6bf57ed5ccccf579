package com.lanlerex.alisportsloginsdk.network;

import com.lanlerex.framework.model.data.exception.ApiExceptionHandler;
import com.lanlerex.framework.model.domain.exception.BaseApiException;

/**
 * The server's codes are the SDK's own (20: the token is no longer valid), and its message is
 * shown as it is, so nothing is added to the app's code map.
 */
public class LoginExceptionHandler implements ApiExceptionHandler {
    @Override
    public void initApiErrorCodeMap() {
    }

    @Override
    public BaseApiException getApiException(int code, String msg) {
        return new BaseApiException(code, msg);
    }
}
