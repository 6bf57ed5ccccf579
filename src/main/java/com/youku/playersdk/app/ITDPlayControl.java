/*
 * Extends IPlayerController with operations for on-demand playback. These cover access to the
 * underlying BaseMediaPlayer, stream statistics such as frame rate, bitrate and key-frame size,
 * and mid-roll and pre-roll ad handling. They also cover panoramic, gyroscope and gesture input,
 * night, enhance and play-rate settings, statistics extras, cropping and screenshots. Info events
 * go to a separate OnInfoListener, while the inherited listener receives state callbacks.
 */
package com.youku.playersdk.app;

import android.content.res.AssetManager;

import com.youku.playersdk.player.BaseMediaPlayer;
import com.youku.playersdk.videoview.OnPlayerFuncListener;

import java.util.Map;

/**
 * 
 * @描述：点播播放器控制接口
 */
public interface ITDPlayControl extends IPlayerController {

	public BaseMediaPlayer getPlayer();

	public double getVideoFrameRate();

	public double getAvgVideoBitrate();

	public double getAvgKeyFrameSize();

	public int getDownloadSpeed(int[] downPara);

	public void switchDataSource(String switchType);

	public void switchPlayerMode(int mode);

	public void setVideoOrientation(int surfaceOrientation);

	public void updateWidthAndHeight(int width, int height);

	public void setOnInfoListener(OnInfoListener onInfoListener);

	public void setInterfaceOrientation(int orientation);

	public int getVideoCode();

	public void onComplete();

	public OnPlayerFuncListener getOnPlayerFuncListener();

	public int getVideoOrientation();

	public void clearListener();

	public void prepareMidAD();

	public void playMidADConfirm(int result, int code);

	public void skipCurPreAd();

	public boolean isUplayerSupported();

	public void setEnhanceMode(boolean isEnhance, float fill, float scaleSX);

	public void setAudioEnhance(boolean isAudioEnhance);

	public void panGuesture(int type, float distanceX, float distanceY);

	public void pinchForZoom(int state, float scale);

	public void setBinocularMode(boolean isBinocularMode);

	public void setNightMode(float nightModeBrightness, float nightModeGamma);

	public void setGyroscopeActive(boolean isGyroscopeActive);

	public void resetPanoramic();

	public void setPlayRate(int rate);

	public void play();

	public void setStatisticsExtra(Map<String, String> extra);

	public void setScreenOnWhilePlaying(boolean mScreenKeepOn);

	public int screenShotMultiFramesBegin(final AssetManager am, String path,
			int time, int num, int interval, String imgsType, int quality,
			final int frames, final int WIDTH, final int HEIGHT);

	/**
	 * Takes the same kinds of arguments as screenShotMultiFramesBegin, but interval and quality
	 * trade places: quality comes fifth and interval seventh here, so each call must follow its
	 * own signature.
	 */
	public int screenShotOneFrame(final AssetManager am, String path,
			int time, int num, int quality, String imgsType, int interval,
			final int frames, final int WIDTH, final int HEIGHT);

	public int screenShotMultiFramesEnd();

	public void setMidADDataSource(String url);

	public void setMidAdUrl(String url);

	public void updateWidthAndHeightFromNative();

	public void setRenderVideo(boolean isStartRender);

	/**
	 * Has no public modifier, but interface methods are implicitly public, so it is as visible as
	 * the others.
	 */
	void setGyroscope(float alpha, float beta, float gamma, float timestamp);

	public boolean isPreparing();

	public boolean isListenerInit();

	public void setRotationMatrix(int type, float[] matrix);

	public void sendRealVideoStartMessage();

	public int cropTheImage(int mode, String path, int startTime, int endTime, int over, int frames);
}
