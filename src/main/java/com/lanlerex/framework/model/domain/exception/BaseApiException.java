/*
 * Unchecked exception carrying an API result code. When no message is passed, the message is taken
 * from the shared ApiErrorCodeMap.
 */
package com.lanlerex.framework.model.domain.exception;

import com.lanlerex.framework.util.StringUtil;

/**
 * API异常基类
 */
public class BaseApiException extends RuntimeException {
    /** 返回码 */
    private int resultCode;

    public BaseApiException(int resultCode) {
        this(resultCode, getErrorMessage(resultCode));
    }

    public BaseApiException(int resultCode, String detailMessage) {
        super(detailMessage);
        this.resultCode = resultCode;
    }

    private static String getErrorMessage(int resultCode) {
        String message = ApiErrorCodeMap.getInstance().getErrorMsg(resultCode);
        if (StringUtil.isEmpty(message)) {
            // Fallback meaning unknown error, used when the code has no entry or an empty one. For
            // example, code 5 with the default map, which holds only 0.
            message = "未知错误";
        }
        return message;
    }

    public int getResultCode() {
        return resultCode;
    }

    public static boolean isApiException(Throwable throwable) {
        return (throwable instanceof BaseApiException);
    }
}
