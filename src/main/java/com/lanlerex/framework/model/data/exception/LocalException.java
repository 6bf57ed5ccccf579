package com.lanlerex.framework.model.data.exception;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * A failure on this side of the API: no network or a timeout, an HTTP error status, or a reply
 * that is no valid JSON. Its message is fit to show to the user.
 */
public class LocalException extends Exception {

    public LocalException(Throwable cause) {
        super(messageOf(cause), cause);
    }

    public static boolean isLocalException(Throwable throwable) {
        return throwable instanceof IOException
                || throwable instanceof HttpException
                || throwable instanceof JsonParseException;
    }

    private static String messageOf(Throwable cause) {
        if (cause instanceof NoNetworkException) {
            return cause.getMessage();
        } else if (cause instanceof SocketTimeoutException) {
            return "网络超时";
        } else if (cause instanceof IOException) {
            return "网络连接失败";
        } else if (cause instanceof HttpException) {
            return "服务器错误 " + ((HttpException) cause).code();
        }
        return "数据解析错误";
    }
}
