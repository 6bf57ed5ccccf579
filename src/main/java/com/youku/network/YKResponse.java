/*
 * Holds the outcome of one network call in plain settable fields, which the code running the call
 * fills and others read afterwards. isCallSuccess and getYkErrorMsg work out the verdict and the
 * message by combining the error, ykErrorCode, responseCode and desc fields.
 */
package com.youku.network;

import anetwork.channel.statist.StatisticData;

import java.util.List;
import java.util.Map;

/**
 * The response of a network call: status, headers and body, or the error that ended it.
 */
public class YKResponse {

    private byte[] bytedata;
    /**
     * 0 means no error, because isCallSuccess requires 0.
     */
    private int ykErrorCode;
    private Throwable error;
    private Map<String, List<String>> connHeadFields;
    /**
     * Stays 0 until set, and only a positive value lets isCallSuccess return true.
     */
    private int responseCode;
    /**
     * Written by setDesc and read only by getYkErrorMsg, which uses it as the message when no
     * Throwable is set.
     */
    private String desc;
    private StatisticData statisticData;

    public static YKResponse newInstance() {
        return new YKResponse();
    }

    /**
     * An answer came and its body was read.
     */
    public boolean isCallSuccess() {
        // The HTTP status is only checked for being positive, so 200 and 500 both pass when no
        // Throwable is set and ykErrorCode is 0.
        return error == null && ykErrorCode == 0 && responseCode > 0;
    }

    /**
     * The error's text, or the description of the call.
     */
    public String getYkErrorMsg() {
        return error != null ? error.toString() : desc;
    }

    public byte[] getBytedata() {
        return bytedata;
    }

    public void setBytedata(byte[] bytedata) {
        this.bytedata = bytedata;
    }

    public int getYkErrorCode() {
        return ykErrorCode;
    }

    public void setYkErrorCode(int ykErrorCode) {
        this.ykErrorCode = ykErrorCode;
    }

    public Throwable getError() {
        return error;
    }

    public void setError(Throwable error) {
        this.error = error;
    }

    public Map<String, List<String>> getConnHeadFields() {
        return connHeadFields;
    }

    public void setConnHeadFields(Map<String, List<String>> connHeadFields) {
        this.connHeadFields = connHeadFields;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public StatisticData getStatisticData() {
        return statisticData;
    }

    public void setStatisticData(StatisticData statisticData) {
        this.statisticData = statisticData;
    }
}
