package com.youku.network;

/**
 * Told how a request ended.
 */
public interface IHttpRequestCallBack {

    /**
     * On the request's thread, with the answer: true when it was parsed and may be cached.
     */
    boolean onSuccessDoParse(IHttpRequest httpRequest);

    /**
     * The cached answer, before or instead of the network's.
     */
    void onLocalLoad(IHttpRequest httpRequest);

    void onSuccess(IHttpRequest httpRequest);

    void onFailed(int state, String failReason);

    void onFailed(IHttpRequest httpRequest);
}
