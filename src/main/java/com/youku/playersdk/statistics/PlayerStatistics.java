/*
 * Constant Chinese label strings that name a page and several loading stages, for use as player
 * statistics field names.
 */
package com.youku.playersdk.statistics;

/**
 * 播放器统计字段
 */
public class PlayerStatistics {

    public static final String PAGE_NAME = "详情页";

    public static final String VIDEO_LOAD = "视频加载";

    public static final String GET_PLAYLIST = "请求视频信息";

    public static final String VALF_LOAD = "请求前贴广告";

    public static final String AD_LOAD = "前贴广告加载";

    public static final String PALYER_LOAD = "播放器加载";

}
