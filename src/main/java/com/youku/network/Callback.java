package com.youku.network;

/**
 * Takes the response of a network call.
 */
public interface Callback {
    void onFinish(YKResponse response);
}
