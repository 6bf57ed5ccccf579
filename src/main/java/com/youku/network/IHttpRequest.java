package com.youku.network;

/**
 * An HTTP request whose answer is kept for the callback: its text, or why it failed.
 */
public interface IHttpRequest {

    void setSaveCookie(boolean isSaveCookie);

    void setGetCookie(boolean isGetCookie);

    void setParseErrorCode(boolean isParseErrorCode);

    /**
     * The answer's JSON as a new object of classObj's class.
     */
    <T> T parse(T classObj) throws NullPointerException;

    void request(HttpIntent httpIntent, IHttpRequestCallBack callBack);

    void request(HttpIntent httpIntent, IHttpRequestCallBack callBack, String dilevryType);

    void cancel();

    String getDataString();

    String getFailReason();

    String getErrorData();

    int getResponseCode();

    boolean isCancel();
}
