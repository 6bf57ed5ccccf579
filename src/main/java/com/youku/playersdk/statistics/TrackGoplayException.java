/*
 * Holds the details of one playback error as a plain mutable object: code, several message texts,
 * an extra value and an HTTP status, plus purchase and redirect data in public fields. No setter
 * checks or transforms its value.
 */
package com.youku.playersdk.statistics;

import com.youku.playersdk.data.VipPayInfo;

public class TrackGoplayException {

    /**
     * Stays -1 until setErrorCode is called.
     */
    private int errorCode = -1;
    private String errorInfo;
    private String errorLink;
    private String errorMsg;
    private String codeMsg;

    public PayInfo payInfo; // 购买
    public VipPayInfo vipPayInfo; // vip购买
    public String webUrl; // 跳转h5行为
    public String itemCode;

    /**
     * extra and httpStatus both stay 0 until their setters run.
     */
    private int extra = 0;
    private int httpStatus;

    // 用于记录切换码流时的码流ID
    public int newVideoQuality = -1;

    /**
     * Null until setExceptionString is called; it is kept apart from errorMsg and codeMsg.
     */
    private String exceptionString = null;

    /**
     * This setter, setErrorInfo and setExtra return this so that calls can be chained, as in new
     * TrackGoplayException().setErrorCode(c).setExtra(e). The remaining setters return void and so
     * end a chain.
     */
    public TrackGoplayException setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    /**
     * 设置播放出错的詳細信息
     *
     * @param errorInfo
     * @return
     */
    public TrackGoplayException setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
        return this;
    }

    /**
     * 设置出错的附加信息
     *
     * @param extra
     * @return
     */
    public TrackGoplayException setExtra(int extra) {
        this.extra = extra;
        return this;
    }

    public int getExtra() {
        return this.extra;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorInfo() {
        return this.errorInfo;
    }

    // 记录播放器出错的时候，是卡在哪个页面
    public void setErrorLink(String link) {
        this.errorLink = link;
    }

    public String getErrorLink() {
        return errorLink;
    }

    /**
     * 获取播放出错的詳細信息
     *
     * @return
     */
    public String getErrorMsg() {
        return this.errorMsg;
    }

    /**
     * 设置播放出错的詳細信息
     *
     * @param errorMsg
     */
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * 获取添加错误码的詳細信息
     *
     * @return
     */
    public String getCodeMsg() {
        return this.codeMsg;
    }

    /**
     * 设置错误码的詳細信息
     *
     * @param codeMsg
     */
    public void setCodeMsg(String codeMsg) {
        this.codeMsg = codeMsg;
    }

    public String getExceptionString() {
        return exceptionString;
    }

    public void setExceptionString(String exceptionString) {
        this.exceptionString = exceptionString;
    }

    public void setHttpStatus(int status) {
        this.httpStatus = status;
    }
    public int getHttpStatus() {
        return httpStatus;
    }
}
