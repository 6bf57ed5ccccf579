/*
 * Declares the controls a player offers its host. It takes an SdkVideoInfo as the current or next
 * source and reports events to the listener given to setOnPlayerInfoListener. It accepts start,
 * pause, seek and release commands and answers state, position, size and bit-stream queries.
 * switchBitStream takes a BitStream, the same type that getBitStreamList returns.
 */
package com.youku.playersdk.app;

import com.youku.playersdk.data.BitStream;
import com.youku.playersdk.data.SdkVideoInfo;

import java.util.List;

public interface IPlayerController {
	public void setDataSource(SdkVideoInfo sdkVideoInfo);

	public void setNextDataSource(SdkVideoInfo sdkVideoInfo);

	public void setOnPlayerInfoListener(OnPlayerStateAndInfoListener listener);

	public void start();

	public void pause();

	public void release();

	public void seekTo(int sec);

	public List<BitStream> getBitStreamList();

	public BitStream getCurrentBitStream();

	public void switchBitStream(BitStream bit);

	public void enableVoice(int left);

	public boolean isPlaying();

	public boolean isPause();

	public boolean isReleased();

	public boolean isCompleted();

	public int getVoiceStatus();

	public int getCurrentPosition();

	public int getDuration();

	public int getBufferPercentage();

	public boolean canPause();

	public boolean canSeekBackward();

	public boolean canSeekForward();

	public int getVideoWidth();

	public int getVideoHeight();

	public boolean isRealVideoStart();

	public boolean isInPlaybackState();

	public void changeVideoSize(int width, int height);
}
