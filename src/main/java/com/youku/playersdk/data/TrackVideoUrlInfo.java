/*
 * Holds the per-playback values that are gathered while a video address is requested and played,
 * such as request timings, screen and decoder settings, channel and show identifiers, user and VIP
 * state, and download and P2P status. It has no behavior; other code sets and reads the public
 * fields directly. Some fields start with non-empty defaults: playType "net", mPlayStartTime -1,
 * is_pread "0".
 */
package com.youku.playersdk.data;

/**
 * 播放控制请求参数数据
 */
public class TrackVideoUrlInfo {
    //视频播放URL的外部依赖数据
    public int video_error;
    public int advance_cache;
    public int look_ten;
    public double adReqTime;
    public double videoUrlReqTime;
    public boolean isReplay;
    public boolean isFullScreen;
    public boolean useHardwareDecode;
    public String videoCType;
    public boolean isRTMP;
    public double screenSize;
    public boolean autoRotateOn;
    public int width;

    public int height;

    public String viddecode;

    public String REQID;

    public String schannelid, playlistchannelid, showchannelid, splaylistchannelid, sshowchannelid;

    public String channelId, playlistId, showId;

    public boolean mCompleted;// 是否播放完全结束，包括正片和广告

    public int mCurrentVideoQuality;

    //点播，直播，缓存，rtmp等
    public String playType = "net";
    public int duration;
    public String piddecode;

    //用户类型相关
    public boolean isVip;
    public boolean urlRequested; //视频地址是否请求完毕
    public boolean isAdvShowFinished; //贴片广告播放结束的标记
    public boolean isVerticalVideo; //竖屏

    public String mAutoPlay;
    /**
     * Starts at -1 rather than 0, so a start time of 0 can be told apart from one that was never
     * assigned.
     */
    public int mPlayStartTime = -1;

    public String id;

    public boolean isCached;
    public boolean isUsingSystemPlayer;
    public String is_pread = "0";

    public boolean isDownloading;
    public int progress; //下载进度
    public String uid = ""; // 用户登录uid

    public String mP2PVersion;
    public boolean usingP2P;

    /**
     * Defaults to the empty string, which is neither of the two values listed here.
     */
    public String paystate = ""; //0 为非vip用户，1为vip用户

    public String copyright;

    public String apage; // apage=1 播放历史， 2收藏 3下载 4追剧推荐  5观看记录  6专辑卡片 7新vv页观看
    public String clientIP = "";
    public String trailers;//预告片的视频url
}
