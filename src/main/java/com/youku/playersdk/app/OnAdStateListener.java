package com.youku.playersdk.app;

/**
 * 广告状态更新接口事件
 */

public interface OnAdStateListener {

	/**
	 * 前贴片广告开始时
	 */
	void onAdStart(int type);

	/**
	 * 前贴广告结束时
	 */
	void onAdEnd(int result);

	/**
	 * 中贴广告开始时
	 */
	void onMidAdStart(int ret);

	/**
	 * 中贴广告结束时
	 */
	void onMidAdEnd(int ret);

	/**
	 * 当广告倒计时更新
	 * 
	 * @param time
	 *            ：剩余广告倒计时
	 */
	void onAdCountDown(int time);
}
