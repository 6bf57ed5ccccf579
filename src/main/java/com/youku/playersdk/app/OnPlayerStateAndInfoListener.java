/*
 * Receives player callbacks, with one method per kind of event. Errors arrive through onError
 * together with a code from the constants below. Loading, preparation, first frame, completion,
 * seek, size change, net speed, bit-stream switch and buffer percentage each have their own
 * method.
 */
package com.youku.playersdk.app;

/**
 * 播放器状态和播放信息的回调
 */
public interface OnPlayerStateAndInfoListener {

	/**
	 * 网络错误码
	 */
	public static final int NETWORK_ERROR = 1021;
	/**
	 * These equal MSG_ERROR, MSG_TIMEOUT, MSG_HW_DECODE_ERROR and MSG_HW_PLAY_ERROR in
	 * OnInfoListener; 1045 has no counterpart there.
	 */
	public static final int NATIVEPLAYER_ERROR = 1022;
	public static final int TIMEOUT_ERROR = 1027;
	public static final int HW_DECODE_ERROR = 1036;
	public static final int HW_PLAY_ERROR = 1037;
	public static final int UPS_REQUEST_ERROR = 1045;

	public void onError(int what, int extra, int errorCode);

	/**
	 * 
	 * 播放器开始下载视频数据时调用，并非一定是缓存状态下回调
	 * 
	 */
	public void onPlayLoadingStart();

	/**
	 * 
	 * 播放器缓存完成时回调
	 * 
	 */
	public void onPlayLoadingEnd();

	/**
	 * 
	 * 播放器准备时回调
	 * 
	 */
	public void onPrepared();

	/**
	 * 
	 * 播放器开始首帧播放时回调
	 * 
	 */
	public void onStarted();

	/**
	 * 
	 * 播放器播放完成时回调
	 * 
	 */
	public void onCompleted();

	/**
	 * 
	 * 播放过程中，拖动进度条，进行跳转播放时回调
	 * 
	 */
	public void onSeekCompleted();

	/**
	 * 
	 * 播放过程中，调用setVideoSize设置播放界面大小时回调
	 * 
	 */
	public void onVideoSizeChanged(int width, int height);

	/**
	 * 网络速度更新回调
	 * 
	 * @param speed
	 *            当前网络状态下下载速度
	 */
	public void onNetSpeedUpdate(int speed);

	/**
	 * 码流切换成功回调
	 */
	public void onBitStreamChangedSuccess();

	/**
	 * 码流切换失败回调
	 */
	public void onBitStreamChangedFailed();

	/**
	 * 缓存百分比更新回调
	 */
	public void onBufferPercentUpdate(int percent);
}
