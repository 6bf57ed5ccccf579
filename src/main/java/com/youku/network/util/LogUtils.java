/*
 * Writes one verbose log line per finished call with its URL, elapsed time, status and error code,
 * and adds the error text when the call did not succeed.
 */
package com.youku.network.util;

import com.youku.httpcommunication.Logger;
import com.youku.network.YKResponse;

/**
 * Logs network calls.
 */
public class LogUtils {

    public static void printResponse(String url, long startMillis, YKResponse response) {
        Logger.v("HttpCommunication.YKNetwork", url + " took " + (System.currentTimeMillis() - startMillis)
                + " ms: code " + response.getResponseCode() + ", error " + response.getYkErrorCode()
                + (response.isCallSuccess() ? "" : ", " + response.getYkErrorMsg()));
    }
}
