/*
 * Stand-in for the player SDK's native player. It plays what the SDK hands it, the playlist text of
 * SdkVideoInfo ("#EXTINF:<ms>[ START_TIME <ms>][ HD <q>]" then "<url>[;<backup>...]" for each segment)
 * or a plain URL, with Android's MediaPlayer, one segment after another, and reports through the
 * listener types of this package. Ads, panorama, network speed, CDN and decoder reports of the real
 * player are not rebuilt: their listeners are taken and never called.
 */
package com.youku.uplayer;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MediaPlayerProxy implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnBufferingUpdateListener {

    protected static final int STATE_ERROR = -1;
    protected static final int STATE_IDLE = 0;
    protected static final int STATE_PREPARING = 1;
    protected static final int STATE_PREPARED = 2;
    protected static final int STATE_STARTED = 3;
    protected static final int STATE_PAUSED = 4;
    protected static final int STATE_COMPLETED = 5;
    /** Timeout types of setTimeout that this player watches: preparing, and loading while playing. */
    private static final int TIMEOUT_PREPARE = 2;
    private static final int TIMEOUT_LOADING = 5;

    protected int mState = STATE_IDLE;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mPlayer;
    private final List<String> mUrls = new ArrayList<>();
    private final List<Integer> mLengths = new ArrayList<>();
    private int mStartTime;
    private int mSegment;
    /** Where to go in the segment once it is prepared. */
    private int mSeekOnPrepared;
    /** The open segment is prepared. */
    private boolean mReady;
    private boolean mStartOnPrepared;
    private boolean mSeeking;
    private boolean mSwitching;
    private boolean mRealStarted;
    private long mOpenTime;
    private int mBufferPercent;
    private Surface mSurface;
    private boolean mScreenOn;
    private Map<Integer, Integer> mTimeout;

    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;
    private MediaPlayer.OnErrorListener mOnErrorListener;
    private MediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener;
    private MediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    private MediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;
    private OnRealVideoStartListener mOnRealVideoStartListener;
    private OnLoadingStatusListener mOnLoadingStatusListener;
    private OnCurrentPositionUpdateListener mOnCurrentPositionUpdateListener;
    private OnTimeoutListener mOnTimeoutListener;
    private OnQualityChangeListener mOnQualityChangeListener;
    private OnConnectDelayListener mOnConnectDelayListener;
    private OnInfoListener mOnInfoListener;

    public static boolean isHD3Supported() {
        return false;
    }

    /** Takes the playlist text or a URL; playback begins at its START_TIME. */
    public void setDataSource(String source) {
        mUrls.clear();
        mLengths.clear();
        mStartTime = 0;
        if (source != null && source.startsWith("#")) {
            int length = 0;
            for (String line : source.split("\n")) {
                if (line.startsWith("#EXTINF:")) {
                    String[] words = line.substring("#EXTINF:".length()).split(" ");
                    length = (int) Double.parseDouble(words[0]);
                    for (int i = 1; i + 1 < words.length; i++) {
                        if ("START_TIME".equals(words[i])) {
                            mStartTime = Integer.parseInt(words[i + 1]);
                        }
                    }
                } else if (!line.isEmpty() && !line.startsWith("#")) {
                    mUrls.add(line.split(";")[0]);
                    mLengths.add(length);
                }
            }
        } else if (source != null) {
            mUrls.add(source);
            mLengths.add(0);
        }
    }

    public void prepareAsync() {
        mState = STATE_PREPARING;
        mOpenTime = SystemClock.elapsedRealtime();
        mRealStarted = false;
        schedule(mPrepareTimeout, TIMEOUT_PREPARE);
        open(mStartTime);
    }

    /** Opens the segment that holds the position (ms from the video's start). */
    private void open(int position) {
        int segment = 0;
        int offset = 0;
        while (segment + 1 < mUrls.size() && position >= offset + mLengths.get(segment)) {
            offset += mLengths.get(segment);
            segment++;
        }
        mSegment = segment;
        mSeekOnPrepared = position - offset;
        mReady = false;
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
            mPlayer.setOnPreparedListener(this);
            mPlayer.setOnCompletionListener(this);
            mPlayer.setOnErrorListener(this);
            mPlayer.setOnInfoListener(this);
            mPlayer.setOnSeekCompleteListener(this);
            mPlayer.setOnVideoSizeChangedListener(this);
            mPlayer.setOnBufferingUpdateListener(this);
        } else {
            mPlayer.reset();
        }
        try {
            if (mSurface != null) {
                mPlayer.setSurface(mSurface);
            }
            mPlayer.setScreenOnWhilePlaying(mScreenOn);
            mPlayer.setDataSource(mUrls.get(segment));
            mPlayer.prepareAsync();
        } catch (Exception e) {
            final MediaPlayer player = mPlayer;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
                }
            });
        }
    }

    private int offset() {
        int offset = 0;
        for (int i = 0; i < mSegment; i++) {
            offset += mLengths.get(i);
        }
        return offset;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mReady = true;
        if (mSeekOnPrepared > 0 || mSeeking) {
            mp.seekTo(mSeekOnPrepared);
        }
        if (mState == STATE_PREPARING) {
            mHandler.removeCallbacks(mPrepareTimeout);
            mState = STATE_PREPARED;
            if (mOnConnectDelayListener != null) {
                mOnConnectDelayListener.onVideoConnectDelay((int) (SystemClock.elapsedRealtime() - mOpenTime));
            }
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mp);
            }
            if (mStartOnPrepared) {
                start();
            }
        } else {
            // the next segment, a seek into another segment or another quality: playback goes on
            if (mState == STATE_STARTED) {
                mp.start();
            }
            if (mSwitching) {
                mSwitching = false;
                if (mOnQualityChangeListener != null) {
                    mOnQualityChangeListener.onQualityChangeSuccess();
                }
            }
        }
    }

    public void start() {
        if (mState == STATE_PREPARING) {
            mStartOnPrepared = true;
        } else if (mState >= STATE_PREPARED) {
            mStartOnPrepared = false;
            if (mState == STATE_COMPLETED) {
                mState = STATE_STARTED;
                mRealStarted = false;
                open(0);
            } else if (mReady) {
                mPlayer.start();
            }
            mState = STATE_STARTED;
            mHandler.removeCallbacks(mTick);
            mHandler.postDelayed(mTick, 1000);
        }
    }

    public void pause() {
        mStartOnPrepared = false;
        if (mState == STATE_STARTED) {
            if (mReady) {
                mPlayer.pause();
            }
            mState = STATE_PAUSED;
            mHandler.removeCallbacks(mTick);
        }
    }

    public void seekTo(int msec) {
        if (mState < STATE_PREPARED) {
            return;
        }
        if (mState == STATE_COMPLETED) {
            mState = STATE_PAUSED;
        }
        mSeeking = true;
        int offset = offset();
        boolean inSegment = msec >= offset && (mSegment + 1 == mUrls.size() || msec < offset + mLengths.get(mSegment));
        if (inSegment && mReady) {
            mPlayer.seekTo(msec - offset);
        } else {
            open(msec);
        }
    }

    /** Goes on with another source (another quality) at its START_TIME. */
    public void switchDataSource(String source) {
        if (mState < STATE_PREPARED) {
            return;
        }
        setDataSource(source);
        mSwitching = true;
        open(mStartTime);
    }

    public void release() {
        mHandler.removeCallbacks(mTick);
        mHandler.removeCallbacks(mPrepareTimeout);
        mHandler.removeCallbacks(mLoadingTimeout);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mState = STATE_IDLE;
        mReady = false;
        mStartOnPrepared = false;
        mSeeking = false;
        mSwitching = false;
        mBufferPercent = 0;
    }

    public boolean isPlaying() {
        return mState == STATE_STARTED;
    }

    public int getCurrentPosition() {
        if (mState < STATE_PREPARING || mPlayer == null) {
            return 0;
        }
        if (mState == STATE_COMPLETED) {
            return getDuration();
        }
        return offset() + (mReady ? mPlayer.getCurrentPosition() : mSeekOnPrepared);
    }

    public int getDuration() {
        if (mUrls.size() > 1) {
            int duration = 0;
            for (int length : mLengths) {
                duration += length;
            }
            return duration;
        }
        return mReady ? mPlayer.getDuration() : mLengths.isEmpty() ? 0 : mLengths.get(0);
    }

    public int getVideoWidth() {
        return mReady ? mPlayer.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return mReady ? mPlayer.getVideoHeight() : 0;
    }

    public void setSurface(Surface surface) {
        mSurface = surface;
        if (mPlayer != null) {
            mPlayer.setSurface(surface);
        }
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        mScreenOn = screenOn;
        if (mPlayer != null) {
            mPlayer.setScreenOnWhilePlaying(screenOn);
        }
    }

    /** Timeout type to seconds. */
    public void setTimeout(Map<Integer, Integer> timeout) {
        mTimeout = timeout;
    }

    private void schedule(Runnable timeout, int type) {
        mHandler.removeCallbacks(timeout);
        if (mTimeout != null && mTimeout.get(type) != null) {
            mHandler.postDelayed(timeout, mTimeout.get(type) * 1000L);
        }
    }

    private final Runnable mPrepareTimeout = new Timeout();
    private final Runnable mLoadingTimeout = new Timeout();

    private class Timeout implements Runnable {
        @Override
        public void run() {
            if (mOnTimeoutListener != null) {
                mOnTimeoutListener.onTimeOut();
            }
        }
    }

    /** Reports the position each second while playing; the first one with the player running is the real start. */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mState != STATE_STARTED) {
                return;
            }
            if (!mRealStarted && mReady && mPlayer.isPlaying()) {
                onRealVideoStart();
            }
            int position = getCurrentPosition();
            if (mOnCurrentPositionUpdateListener != null) {
                mOnCurrentPositionUpdateListener.onCurrentPositionUpdate(position,
                        (int) ((long) getDuration() * mBufferPercent / 100));
            }
            onPositionTick(position);
            mHandler.postDelayed(this, 1000);
        }
    };

    /** Called with each position report while playing. */
    protected void onPositionTick(int position) {
    }

    private void onRealVideoStart() {
        mRealStarted = true;
        if (mOnInfoListener != null) {
            // the delay from opening the source to the first frame
            mOnInfoListener.onInfo(1103, (int) (SystemClock.elapsedRealtime() - mOpenTime), 0);
        }
        if (mOnRealVideoStartListener != null) {
            mOnRealVideoStartListener.onRealVideoStart();
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && !mRealStarted) {
            onRealVideoStart();
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            schedule(mLoadingTimeout, TIMEOUT_LOADING);
            if (mOnLoadingStatusListener != null) {
                mOnLoadingStatusListener.onStartLoading();
            }
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            mHandler.removeCallbacks(mLoadingTimeout);
            if (mOnLoadingStatusListener != null) {
                mOnLoadingStatusListener.onEndLoading();
            }
        }
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mSegment + 1 < mUrls.size()) {
            open(offset() + mLengths.get(mSegment));
            return;
        }
        mState = STATE_COMPLETED;
        mHandler.removeCallbacks(mTick);
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(mp);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mState = STATE_ERROR;
        mHandler.removeCallbacks(mTick);
        mHandler.removeCallbacks(mPrepareTimeout);
        mHandler.removeCallbacks(mLoadingTimeout);
        if (mSwitching) {
            mSwitching = false;
            if (mOnQualityChangeListener != null) {
                mOnQualityChangeListener.onQualitySmoothChangeFail();
            }
        }
        if (mOnErrorListener != null) {
            mOnErrorListener.onError(mp, what, extra);
        }
        return true;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (mSeeking) {
            mSeeking = false;
            if (mOnSeekCompleteListener != null) {
                mOnSeekCompleteListener.onSeekComplete(mp);
            }
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (mOnVideoSizeChangedListener != null) {
            mOnVideoSizeChangedListener.onVideoSizeChanged(mp, width, height);
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        mBufferPercent = percent;
        if (mOnBufferingUpdateListener != null) {
            mOnBufferingUpdateListener.onBufferingUpdate(mp, percent);
        }
    }

    public boolean isListenerInit() {
        return mOnPreparedListener != null;
    }

    public void clearListener() {
        mOnPreparedListener = null;
        mOnCompletionListener = null;
        mOnErrorListener = null;
        mOnSeekCompleteListener = null;
        mOnVideoSizeChangedListener = null;
        mOnBufferingUpdateListener = null;
        mOnRealVideoStartListener = null;
        mOnLoadingStatusListener = null;
        mOnCurrentPositionUpdateListener = null;
        mOnTimeoutListener = null;
        mOnQualityChangeListener = null;
        mOnConnectDelayListener = null;
        mOnInfoListener = null;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    public void setOnVideoSizeChangedListener(MediaPlayer.OnVideoSizeChangedListener listener) {
        mOnVideoSizeChangedListener = listener;
    }

    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    public void setOnRealVideoStartListener(OnRealVideoStartListener listener) {
        mOnRealVideoStartListener = listener;
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        mOnLoadingStatusListener = listener;
    }

    public void setOnCurrentPositionUpdateListener(OnCurrentPositionUpdateListener listener) {
        mOnCurrentPositionUpdateListener = listener;
    }

    public void setOnTimeOutListener(OnTimeoutListener listener) {
        mOnTimeoutListener = listener;
    }

    public void setOnQualityChangeListener(OnQualityChangeListener listener) {
        mOnQualityChangeListener = listener;
    }

    public void setOnConnectDelayListener(OnConnectDelayListener listener) {
        mOnConnectDelayListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    // Reports that this stand-in never makes: prepared and buffering come through the MediaPlayer
    // listeners above; there are no ads, speed, CDN, decoder or frame reports.

    public void setOnUplayerPreparedListener(OnUplayerPreparedListener listener) {
    }

    public void setOnBufferPercentUpdateListener(OnBufferPercentUpdateListener listener) {
    }

    public void setOnNetworkErrorListener(OnNetworkErrorListener listener) {
    }

    public void setOnNetworkSpeedListener(OnNetworkSpeedListener listener) {
    }

    public void setOnNetworkSpeedPerMinute(OnNetworkSpeedPerMinute listener) {
    }

    public void setOnIsInitialListener(OnIsInitialListener listener) {
    }

    public void setOnHwDecodeErrorListener(OnHwDecodeErrorListener listener) {
    }

    public void setOnADPlayListener(OnADPlayListener listener) {
    }

    public void setOnADCountListener(OnADCountListener listener) {
    }

    public void setOnMidADPlayListener(OnMidADPlayListener listener) {
    }

    public void setOnVideoIndexUpdateListener(OnVideoIndexUpdateListener listener) {
    }

    public void setOnVideoRealIpUpdateListener(OnVideoRealIpUpdateListener listener) {
    }

    public void setOnHttp302DelayListener(OnHttp302DelayListener listener) {
    }

    public void setOnDropVideoFramesListener(OnDropVideoFramesListener listener) {
    }

    public void setOnSeekListener(OnSeekListener listener) {
    }

    public void setOnnativeShotDownListener(OnNativeShotDownListener listener) {
    }
}
