package com.youku.playersdk.statistics;

/**
 * 统计相关
 */
public interface ITrackCallback {

    /**
     * 开始播放
     */
    public void onTrackPlayStart();

    /**
     * 播放完成
     */
    public void onTrackPlayEnd();

    /**
     * error
     */
    public void onTrackError(int module,int errorCode,String extra);

    /**
     * 播放请求
     */
    public void onPlayRequest();
    /**
     * 播放开始
     */
    public void onPlayStart();
    /**
     * 暂停
     */
    public void onPlayPause();


    /**
     * 图片广告开始
     */
    public void onImageAdStart();

    /**
     * 图片广告结束
     */
    public void onImageAdEnd();

}
