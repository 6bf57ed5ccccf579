/*
 * Defines the numeric codes passed as what to onInfo, plus one negative code for a video ID that
 * needs a password. The event codes lie between 1000 and 1044 and no two of them share a value, so
 * an implementation can dispatch on what with one switch; extra and obj carry event-specific
 * values. Several codes (1021, 1022, 1027, 1036, 1037) equal the error constants in
 * OnPlayerStateAndInfoListener, so the same number appears on both interfaces.
 */
package com.youku.playersdk.app;

/**
 * 
 * @描述：扩展的Info Listener，添加了info类型。
 */
public interface OnInfoListener {

	/**
	 * 获取播放视频信息时出错 ，VideoId需要登录密码
	 */
	public static final int VIDEO_INFO_GET_ERROR_CODE_PASSWORD = -105;
	/**
	 * 视频开始播放
	 */
	public static final int MSG_REAL_VIDEO_START = 1000;
	/**
	 * 准备完成
	 */
	public static final int MSG_PREPARED = 1023;
	/**
	 * Uplayer准备完成事件
	 */
	public static final int MSG_UPLAYER_PREPARED = 1024;

	/**
	 * seek完成事件
	 */
	public static final int MSG_SEEK_COMPLETE = 1025;
	/**
	 * 设置了Video Size事件
	 */
	public static final int MSG_VIDEOSIZE_CHANGED = 1026;
	/**
	 * 播放时间超时事件
	 */
	public static final int MSG_TIMEOUT = 1027;
	/**
	 * 清晰度改变事件
	 */
	public static final int MSG_CHANGE_VIDEO_QUALITY = 1028;
	/**
	 * 广告倒计时更新事件
	 */
	public static final int MSG_AD_COUNT_UPDATE = 1029;
	/**
	 * 缓存百分比更新事件
	 */
	public static final int MSG_BUFFER_PERCENT_UPDATE = 1030;
	/**
	 * 是否视频结束首次播放事件
	 */
	public static final int MSG_IS_INITIAL = 1031;
	/**
	 * The values 1032 to 1044 continue the sequence after MSG_IS_INITIAL. A new code must avoid
	 * every value already used in this interface, including the 1001 to 1022 block declared
	 * further down.
	 */
	public static final int MSG_PLAY_HEART_SIXTY_INTERVAL = 1032;
	public static final int MSG_PLAY_HEART_TWENTY_INTERVAL = 1033;
	public static final int MSG_VIDEO_INDEX_UPDATE = 1034;
	public static final int MSG_VIDEO_REAL_IP_UPDATE = 1035;
	/**
	 * These two values equal HW_DECODE_ERROR and HW_PLAY_ERROR in OnPlayerStateAndInfoListener, so
	 * changing one side breaks comparisons made against the other.
	 */
	public static final int MSG_HW_DECODE_ERROR = 1036;
	public static final int MSG_HW_PLAY_ERROR = 1037;
	public static final int MSG_VIDEO_CONNECT_DELAY = 1038;
	public static final int MSG_AD_CONNECT_DELAY = 1039;
	public static final int MSG_VIDEO_302_DELAY = 1040;
	public static final int MSG_AD_302_DELAY = 1041;
	public static final int MSG_DROP_VIDEO_FRAMES = 1042;
	public static final int MSG_SEEK = 1043;
	/**
	 * 1044 is the highest code here; UPS_REQUEST_ERROR in OnPlayerStateAndInfoListener takes the
	 * next value, 1045.
	 */
	public static final int MSG_NATIVE_SHOTDOW = 1044; // 关闭播放

	/**
	 * 切换到指定的码流失败事件
	 */
	public static final int MSG_CHANGE_QUALITY_FAIL = 1019;
	/**
	 * 切换到指定的码流成功事件
	 */
	public static final int MSG_CHANGE_QUALITY_SUCCESS = 1018;
	/**
	 * 播放前贴广告开始事件
	 */
	public static final int MSG_PRE_AD_START = 1004;

	/**
	 * 播放前贴广告结束事件
	 */
	public static final int MSG_PRE_AD_END = 1005;
	/**
	 * 播放中贴广告开始事件
	 */
	public static final int MSG_MID_AD_START = 1006;
	/**
	 * 播放中贴广告结束事件
	 */
	public static final int MSG_MID_AD_END = 1007;

	/**
	 * 播放中贴广告加载由videoSize为0起播事件
	 */
	public static final int MSG_LOADING_MID_AD_START = 1008;
	/**
	 * 加载开始事件
	 */
	public static final int MSG_LOADING_START = 1001;
	/**
	 * 加载结束事件
	 */
	public static final int MSG_LOADING_END = 1002;
	/**
	 * 更新当前播放的位置事件
	 */
	public static final int MSG_CURRENT_POSITION_UPDATE = 1003;
	/**
	 * 当前网络速度更新事件
	 */
	public static final int MSG_SPEED_UPDATE = 1010;
	/**
	 * 更新当前缓存的百分比事件
	 */
	public static final int MSG_BUFFERING_UPDATE = 1011;
	/**
	 * 播放出错事件
	 */
	public static final int MSG_ERROR = 1022;
	/**
	 * 播放结束事件
	 */
	public static final int MSG_COMPLETION = 1020;
	/**
	 * 网络错误
	 */
	public static final int MSG_NETWORK_ERROR = 1021;

	/**
	 * @param what
	 *            the event type
	 * @param extra
	 *            along with what type
	 * @param obj
	 *            along with what type
	 */
	public void onInfo(int what, int extra, int obj);

}
