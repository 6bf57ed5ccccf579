package com.youku.playersdk.statistics;

/**
 * 播放过程,监听回调
 */
public interface PlayTimeTrackListener {

    /**
     * 播放开始
     */
    public void onPlayStart();

    /**
     * ups请求
     */
    public void onStartReqUps();

    /**
     * ups数据
     */
    public void onEndReqUps();

    /**
     * ups解析结束
     */

    public void onEndParserInfo();

    /**
     * 处理url开始
     */
    public void onStartUrlHandle();

    /**
     * 处理url结束
     */
    public void onEndUrlHandle();

    /**
     * 配置数据源
     */
    public void onSetDataSource();

    /**
     * 准备播放
     */
    public void onEndPreparedPlayer();

    /**
     * cdn结束
     */
    public void onEndCDN();

    /**
     * 第一帧开始播放
     */
    public void onStartVideo();

    /**
     * 图片广告开始
     */
    public void onImgAdStart();

    /**
     * 图片广告结束
     */
    public void onImgAdEnd();

}
