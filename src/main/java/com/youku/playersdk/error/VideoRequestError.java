/*
 * A plain holder filled through setters, describing one failed request; only the status and the
 * code can be read back.
 */
package com.youku.playersdk.error;

import com.youku.upsplayer.data.ConnectStat;

/**
 * Why a video info request failed: the HTTP status, the UPS error code and its texts.
 */
public class VideoRequestError {

    private int mHttpStatus;
    private int mErrorCode;
    private String mErrorMsg;
    private String mErrorInfo;
    /**
     * The timing and outcome figures of the request's connection, kept together with the error.
     */
    private ConnectStat mConnectStat;

    public void setHttpStatus(int httpStatus) {
        mHttpStatus = httpStatus;
    }

    public int getHttpStatus() {
        return mHttpStatus;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorMsg(String errorMsg) {
        mErrorMsg = errorMsg;
    }

    public void setErrorInfo(String errorInfo) {
        mErrorInfo = errorInfo;
    }

    public void setConnectStat(ConnectStat connectStat) {
        mConnectStat = connectStat;
    }
}
