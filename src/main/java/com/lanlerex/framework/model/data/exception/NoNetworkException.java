/*
 * Reports the no-network case as an UnknownHostException, so existing catches of that type also
 * handle it; the no-argument constructor supplies a fixed message.
 */
package com.lanlerex.framework.model.data.exception;

import java.net.UnknownHostException;

public class NoNetworkException extends UnknownHostException {

    public NoNetworkException() {
        super("无网络");
    }

    public NoNetworkException(String msg) {
        super(msg);
    }
}
