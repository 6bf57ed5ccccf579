/*
 * Records how long each step of starting playback takes, in milliseconds counted from the moment
 * onPlayStart is called. The listener callbacks arrive in playback order, and onPlayStart must
 * come first because it clears the stored values and sets the base time that each later callback
 * subtracts. Each stage value is written once per play, and later calls for the same stage are
 * ignored. Stages from URL handling onward also subtract the time an image ad was shown. toMap and
 * the getters then read the stored values for reporting.
 */
package com.youku.playersdk.statistics;

import com.youku.player.util.Logger;

import java.util.HashMap;

/**
 * Youku,播放器时间采样
 */
public class PlayTimeTrack implements PlayTimeTrackListener {

    /**
     * Log tag, set to the class's simple name.
     */
    public static final String TAG = PlayTimeTrack.class.getSimpleName();

    private long startReqUpsTime;       // 什么时候开始请求ups

    private long endReqUpsTime;         // 什么时候结束请求ups

    private long endParserInfoTime;     // 什么时候ups数据解析结束

    private long startUrlHandleTime;    // 什么时候开始对从ups拿到的数据进行url替换

    private long endUrlHandleTime;      // 什么时候结束对从ups拿到的数据进行url替换

    private long setDataSourceTime;     // 什么时候开始setDataSource（stop->reset->setdata->prepare）

    private long endPreparedPlayerTime; // 什么时候播放器准备好

    private long endCDNTime;            // 什么时候cdn判断结束

    private long startVideoTime;        // 何时播放第一帧

    /**
     * Wall-clock time in ms taken at onPlayStart; each stage field holds an offset from it, not an
     * absolute time.
     */
    private long playStartTime;

    /**
     * Duration in ms of the last image ad, from onImgAdStart to onImgAdEnd, subtracted from the
     * stage values from onStartUrlHandle onward.
     */
    private long mImgAdTime = 0;

    private boolean mImgAdIsShowed = false;

    /**
     * Absolute wall-clock time the image ad began, read only by onImgAdEnd.
     */
    private long mImgAdStart = 0;

    public PlayTimeTrack() {
    }

    /**
     * Zeroes the timing fields so the zero checks in the stage callbacks accept a new value;
     * mImgAdIsShowed is left unchanged.
     */
    public void init() {

        Logger.d(TAG, "---------- init --------- ");
        playStartTime = 0;
        startReqUpsTime = 0;
        endReqUpsTime = 0;
        endParserInfoTime = 0;
        startUrlHandleTime = 0;
        endUrlHandleTime = 0;
        setDataSourceTime = 0;
        endPreparedPlayerTime = 0;
        endCDNTime = 0;
        startVideoTime = 0;
        mImgAdTime = 0;
        mImgAdStart = 0;
    }

    @Override
    public void onPlayStart() {//播放请求
        Logger.d(TAG, "-----------------------onPlayStart ------------------------");
        // Reset must come before taking the base time, because init also zeroes playStartTime.
        init();
        playStartTime = System.currentTimeMillis();
        Logger.d(TAG, "playStartTime ----> " + playStartTime);
    }

    @Override
    public void onStartReqUps() {//请求ups接口
        Logger.d(TAG, "--------------------- onStartReqUps ---------------------");
        // A zero value means not yet recorded, so only the first call per play counts. If this
        // event lands in the same millisecond as onPlayStart, the offset is 0 and a later call can
        // still overwrite it.
        if (startReqUpsTime == 0) {
            startReqUpsTime = System.currentTimeMillis() - playStartTime;
            Logger.d(TAG, "startReqUpsTime --------->" + startReqUpsTime);
        }
    }

    @Override
    public void onEndReqUps() { //获取到ups数据
        Logger.d(TAG, "--------------------- onEndReqUps ---------------------");
        if (endReqUpsTime == 0) {
            endReqUpsTime = System.currentTimeMillis() - playStartTime;
            Logger.d(TAG, "endReqUpsTime ---------> " + endReqUpsTime);
        }
    }

    @Override
    public void onEndParserInfo() {//解析ups数据
        Logger.d(TAG, "--------------------- onEndParserInfo ---------------------");
        if (endParserInfoTime == 0) {
            endParserInfoTime = System.currentTimeMillis() - playStartTime;
            Logger.d(TAG, "endParserInfoTime ---------> " + endParserInfoTime);
        }
    }

    @Override
    public void onStartUrlHandle() {//处理url
        Logger.d(TAG, "--------------------- onStartUrlHandle ---------------------");
        if (startUrlHandleTime == 0) {
            // Unlike the UPS stages, this and later stages subtract the image ad time. For
            // example, start at 1000 and an ad shown from 1200 to 3200 (2000 ms), then this call
            // at 4000 gives 4000 - 1000 - 2000 = 1000. The ad time used is whatever value is
            // current at this call.
            startUrlHandleTime = System.currentTimeMillis() - playStartTime - mImgAdTime;
            Logger.d(TAG, "startUrlHandleTime ----> " + startUrlHandleTime);

        }
    }

    @Override
    public void onEndUrlHandle() {//url处理结束
        Logger.d(TAG, "--------------------- onEndUrlHandle ---------------------");
        if (endUrlHandleTime == 0) {
            endUrlHandleTime = System.currentTimeMillis() - playStartTime - mImgAdTime;
            Logger.d(TAG, "endUrlHandleTime ----> " + endUrlHandleTime);

        }
    }

    @Override
    public void onSetDataSource() {
        Logger.d(TAG, "--------------------- onSetDataSource ---------------------");
        if (setDataSourceTime == 0) {
            setDataSourceTime = System.currentTimeMillis() - playStartTime - mImgAdTime;
            Logger.d(TAG, "setDataSourceTime ----> " + setDataSourceTime);

        }
    }

    @Override
    public void onEndPreparedPlayer() {
        Logger.d(TAG, "--------------------- onEndPreparedPlayer ---------------------");
        if (endPreparedPlayerTime == 0) {
            endPreparedPlayerTime = System.currentTimeMillis() - playStartTime - mImgAdTime;
            Logger.d(TAG, "endPreparedPlayerTime ----> " + endPreparedPlayerTime);

        }
    }

    /**
     * cdn判断结束
     */
    @Override
    public void onEndCDN() {
        Logger.d(TAG, "--------------------- onEndCDN --------------------- ");
        if (endCDNTime == 0) {
            endCDNTime = System.currentTimeMillis() - playStartTime - mImgAdTime;
            Logger.d(TAG, "endCDNTime ----> " + endCDNTime);

        }
    }

    @Override
    public void onStartVideo() {
        Logger.d(TAG, "--------------------- onStartVideo ---------------------");
        if (startVideoTime == 0) {
            startVideoTime = System.currentTimeMillis() - playStartTime - mImgAdTime;
            Logger.d(TAG, "startVideoTime ----> " + startVideoTime);
        }
    }


    @Override
    public void onImgAdStart() {
        Logger.d(TAG, "--------------------- onImgAdStart ---------------------");
        // Stored as absolute time, not as an offset from playStartTime.
        mImgAdStart = System.currentTimeMillis();
        Logger.d(TAG, "mImgAdStart ----> " + mImgAdStart);
    }

    @Override
    public void onImgAdEnd() {
        Logger.d(TAG, "--------------------- onImgAdShowed ---------------------");
        mImgAdIsShowed = true;
        // Replaces rather than adds to any earlier ad time, so a second ad in one play counts only
        // its own duration.
        mImgAdTime = System.currentTimeMillis() - mImgAdStart;
        Logger.d(TAG, "mImgAdIsShowed ----> " + mImgAdIsShowed + " / mImgAdTime : " + mImgAdTime);
    }

    /**
     * Builds a new map of the nine stage offsets as doubles, keyed by field name, and leaves out
     * playStartTime and the ad fields. Stages not recorded appear as 0.0.
     */
    public HashMap<String, Double> toMap() {
        HashMap<String, Double> map = new HashMap<String, Double>();
        map.put("startReqUpsTime", (double) startReqUpsTime);
        map.put("endReqUpsTime", (double) endReqUpsTime);
        map.put("endParserInfoTime", (double) endParserInfoTime);
        map.put("startUrlHandleTime", (double) startUrlHandleTime);
        map.put("endUrlHandleTime", (double) endUrlHandleTime);
        map.put("setDataSourceTime", (double) setDataSourceTime);
        map.put("endPreparedPlayerTime", (double) endPreparedPlayerTime);
        map.put("endCDNTime", (double) endCDNTime);
        map.put("startVideoTime", (double) startVideoTime);
        Logger.d(TAG, "toMap ----> " + map.toString());
        return map;
    }

    /**
     * 获取播放总时长
     *
     * @return 从播放请求到第一帧的时长
     */
    public long getPlayTotalTime() {
        // Time to first frame with image ad time excluded, since startVideoTime already subtracted
        // it; it is 0 if the first frame was not reached.
        return startVideoTime;
    }

    public long getUpsTime() {
        // Both offsets share one base and neither subtracts ad time, so the difference is the UPS
        // request duration. If the end is not recorded yet, the result is negative.
        return endReqUpsTime - startReqUpsTime;
    }

    public long getNativePlayerTime() {
        // Both values subtract mImgAdTime, so the ad time cancels when it did not change between
        // setDataSource and the first frame; for example, 3500 - 2000 = 1500 ms.
        return startVideoTime - setDataSourceTime;
    }
}
