/*
 * Wraps one BaseMediaPlayer drawn on a TextureView. It fetches playable video info through
 * OnlineVideoRequest before starting, and relays player callbacks to a single outside
 * OnPlayerStateAndInfoListener and to a Track that gathers play statistics. setDataSource stores
 * the current SdkVideoInfo. start() then requests its data when the player is not yet in playback
 * state, and calls startPlay once the request succeeds. Position updates feed shouldStartPreload,
 * which fetches and preloads the info set by setNextDataSource once per next video. Completion
 * reports the end and promotes that next video to current. The callbacks share the current and
 * next video info, the loading, started, completed and released flags, and the preload flags.
 */
package com.youku.playersdk.app;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.view.TextureView;

import com.youku.nativeplayer.Profile;
import com.youku.player.util.Logger;
import com.youku.playersdk.PlayerSdkConfig;
import com.youku.playersdk.data.BitStream;
import com.youku.playersdk.data.SdkVideoInfo;
import com.youku.playersdk.data.request.IVideoRequestCallBack;
import com.youku.playersdk.data.request.OnlineVideoRequest;
import com.youku.playersdk.error.VideoRequestError;
import com.youku.playersdk.player.BaseMediaPlayer;
import com.youku.playersdk.statistics.Track;
import com.youku.playersdk.util.ScreenListener;
import com.youku.uplayer.OnBufferPercentUpdateListener;
import com.youku.uplayer.OnConnectDelayListener;
import com.youku.uplayer.OnCurrentPositionUpdateListener;
import com.youku.uplayer.OnHwDecodeErrorListener;
import com.youku.uplayer.OnIsInitialListener;
import com.youku.uplayer.OnLoadingStatusListener;
import com.youku.uplayer.OnNetworkErrorListener;
import com.youku.uplayer.OnNetworkSpeedListener;
import com.youku.uplayer.OnNetworkSpeedPerMinute;
import com.youku.uplayer.OnQualityChangeListener;
import com.youku.uplayer.OnRealVideoStartListener;
import com.youku.uplayer.OnTimeoutListener;
import com.youku.uplayer.OnUplayerPreparedListener;
import com.youku.upsplayer.data.ConnectStat;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PlayerController implements IPlayerController {

    public static final String TAG = "PlayerController";
    /**
     * 预加载的时间
     */
    private static final int PRELOAD_START_SECOND = 1 * 60 * 1000;
    /**
     * 缓冲超时时间 单位秒
     */
    private static final int LOADING_TIMEOUT = 20;
    /**
     * 准备超时时间 单位秒
     */
    private static final int PREPARE_TIMEOUT = 15;

    /**
     * Created once in initPlayAndSurfaceSync. release() releases it but keeps the reference, so
     * later calls still reach the same object.
     */
    private BaseMediaPlayer mMediaPlayer;
    /**
     * The one outside listener. It may be null, and every callback checks it before use.
     */
    private OnPlayerStateAndInfoListener mOutOnInfoListener;
    /**
     * Statistics recorder. It must exist before the player is built, because BaseMediaPlayer is
     * given its play-time tracker. getTrack recreates it if null.
     */
    private Track mTrack;
    /**
     * Set by onComplete and cleared by startPlay.
     */
    private boolean mIsCompleted = false;
    /**
     * Set when the player reports the real video start, and cleared by release.
     */
    private boolean mIsVideoRealStart = false;
    /**
     * True while the player is stalled buffering or a seek is in flight. It is handed to
     * Track.onError so errors can be told apart by whether loading was under way.
     */
    private boolean mIsLoading = false;
    /**
     * Request object for the current video, used by start and startPlayNextVideo. Preloading
     * builds its own request instead.
     */
    private OnlineVideoRequest mVideoRequest;


    /**
     * 当前播放的视频信息
     **/
    private SdkVideoInfo mCurrentVideoInfo;
    /**
     * 下一个视频的视频信息
     */
    private SdkVideoInfo mNextVideoInfo;

    private Context mContext;
    /**
     * Set by release and cleared again only by startPlay.
     */
    private boolean isReleased = false;
    private TextureView mTextureView;
    private ScreenListener mScreenListener;
    /**
     * Maps a timeout type to seconds. It is filled on the first startPlay and handed to the player
     * on every start.
     */
    private Map<Integer, Integer> mPlayerTimeout = new ConcurrentHashMap<>();
    /**
     * Last value from onBufferingUpdate. It is reset to 0 by release, and the separate
     * OnBufferPercentUpdateListener forwards values without storing them here.
     */
    private int bufferPercentage;

    //以下是当前视频预加载下个视频内容的标记
    /**
     * 标记当前播放是否已经开始预加载下个视频 如果该视频没有下个视频 则一直是false
     */
    private boolean mHasNextVideoStartPreload = false;
    /**
     * 标记下个视频的数据预加载是否已经完成
     */
    private boolean mHasNextVideoPreLoadDone = false;


    /**
     * The native profile is set up first. Then the Track is created before initPlayAndSurfaceSync,
     * because that method builds the player from mTrack.getPlayTimeTrack(); a null Track at that
     * point would throw.
     */
    public PlayerController(Context context, TextureView textureView) {
        mContext = context;
        mTextureView = textureView;
        Profile.initProfile(PlayerSdkConfig.getInstance().getTag(), PlayerSdkConfig.getInstance()
                .getUserAgent(), mContext);
        mTrack = new Track();
        initPlayAndSurfaceSync();
        initPlayerListener();
        com.youku.httpcommunication.Profile.initProfile(PlayerSdkConfig.getInstance()
                .getUserAgent(), mContext);
        // The timeout is 30 * 1000, and the cookie and user agent come from the shared SDK config.
        // preloadNextVideo builds an identical request with the same arguments.
        mVideoRequest = new OnlineVideoRequest(mContext,
                30 * 1000, PlayerSdkConfig.getInstance()
                .getCookie(), PlayerSdkConfig.getInstance().getUserAgent());
    }

    @Override
    public void setOnPlayerInfoListener(OnPlayerStateAndInfoListener outListenerListener) {
        mOutOnInfoListener = outListenerListener;
    }

    /**
     * This and the other simple delegates forward to the player when it exists, and otherwise
     * return 0 or false or do nothing.
     */
    @Override
    public int getVideoHeight() {
        int height = 0;
        if (mMediaPlayer != null) {
            height = mMediaPlayer.getVideoHeight();
        }
        return height;
    }

    @Override
    public int getVideoWidth() {
        int width = 0;
        if (mMediaPlayer != null) {
            width = mMediaPlayer.getVideoWidth();
        }
        return width;
    }

    public void updateWidthAndHeightFromNative() {
        if (mMediaPlayer != null) {
            mMediaPlayer.updateWidthAndHeightFromNative();
        }
    }

    public void updateWidthAndHeight(int vWidth, int vHeight) {
        if (mMediaPlayer != null) {
            mMediaPlayer.updateWidthAndHeight(vWidth, vHeight);
        }
    }

    public void clearListener() {
        if (mMediaPlayer != null) {
            mMediaPlayer.clearListener();
        }
    }

    public boolean isListenerInit() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.isListenerInit();
        }
        return false;
    }

    public boolean isPreparing() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.isPreparing();
        }
        return false;
    }

    @Override
    public boolean isPause() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.isPause();
        }
        return false;
    }

    public void setVideoOrientation(int videoOrientation) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setVideoOrientation(videoOrientation);
        }
    }

    public int getVideoOrientation() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getVideoOrientation();
        }
        return 0;
    }

    public void skipCurPreAd() {
        if (mMediaPlayer != null) {
            mMediaPlayer.skipCurPreAd();
        }
    }

    public void setMidADDataSource(String midAdUrl) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setMidADDataSource(midAdUrl);
        }
    }

    public void prepareMidAD() {
        if (mMediaPlayer != null) {
            mMediaPlayer.prepareMidAD();
        }
    }

    public void setRenderVideo(boolean isRender) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setRenderVideo(isRender);
        }
    }

    public void playMidADConfirm(int videoPlayPoint, int point1) {
        if (mMediaPlayer != null) {
            mMediaPlayer.playMidADConfirm(videoPlayPoint, point1);
        }
    }

    public void setMidAdUrl(String midAdUrl) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setMidAdUrl(midAdUrl);
        }
    }

    public void setAudioEnhance(boolean isAudioEnhanced) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setAudioEnhance(isAudioEnhanced);
        }
    }

    public int getVideoCode() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getVideoCode();
        }
        return 0;
    }

    public double getAvgKeyFrameSize() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getAvgKeyFrameSize();
        }
        return 0;
    }

    public double getAvgVideoBitrate() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getAvgVideoBitrate();
        }
        return 0;
    }

    public double getVideoFrameRate() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getVideoFrameRate();
        }
        return 0;
    }


    public void setPlayRate(int rate) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setPlayRate(rate);
        }
    }

    public void setGyroscopeActive(boolean isActive) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setGyroscopeActive(isActive);
        }
    }

    public void setGyroscope(float f0, float f1, float f2, float f3) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setGyroscope(f0, f1, f2, f3);
        }
    }

    public void panGuesture(int state, float f0, float f1) {
        if (mMediaPlayer != null) {
            mMediaPlayer.panGuesture(state, f0, f1);
        }
    }

    public void pinchForZoom(int state, float scale) {
        if (mMediaPlayer != null) {
            mMediaPlayer.pinchForZoom(state, scale);
        }
    }

    public void setInterfaceOrientation(int screenOrientionLock) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setInterfaceOrientation(screenOrientionLock);
        }
    }

    public void resetPanoramic() {
        if (mMediaPlayer != null) {
            mMediaPlayer.resetPanoramic();
        }
    }

    public void switchPlayerMode(int mode) {
        if (mMediaPlayer != null) {
            mMediaPlayer.switchPlayerMode(mode);
        }
    }

    public int screenShotOneFrame(AssetManager assetManager, String outFile, int height, int width, int fmt,
                                  String watermarkName, int wmWidth, int wmHeight, int top, int bottom) {
        int ret = 0;
        if (mMediaPlayer != null) {
            ret = mMediaPlayer.screenShotOneFrame(assetManager, outFile, height, width, fmt, watermarkName,
                    wmWidth, wmHeight, top, bottom);
        }
        return ret;
    }

    /**
     * Has no null check. setDataSource must have stored a video info first, or this throws; the
     * same holds for getBitStreamList.
     */
    @Override
    public BitStream getCurrentBitStream() {
        return mCurrentVideoInfo.getCurrentBitStream();
    }

    @Override
    public List<BitStream> getBitStreamList() {
        return mCurrentVideoInfo.getBitStreamList();
    }

    /**
     * Records the current playback position as the start time on the info, swaps in the chosen bit
     * stream, then asks the info for its data source and passes it to switchDataSource. For
     * example, switching at 125000 stores 125000 as the start time. The result arrives later
     * through the quality-change listener. Nothing happens before both the info and the player
     * exist.
     */
    @Override
    public void switchBitStream(BitStream bitStream) {
        if (mCurrentVideoInfo != null && mMediaPlayer != null) {
            mCurrentVideoInfo.getCurrentBitStream();
            int currentPosition = getCurrentPosition();
            mCurrentVideoInfo.setStartTime(currentPosition);
            mCurrentVideoInfo.setCurrentBitStream(bitStream);
            String videoQuality = mCurrentVideoInfo.getDataSource();
            mMediaPlayer.switchDataSource(videoQuality);
        }
    }

    public int screenShotMultiFramesBegin(AssetManager assets, String outPath, int width, int height,
                                          int count, String watermarkname, int wmWidth, int wmHeight, int top, int bottom) {
        int ret = 0;
        if (mMediaPlayer != null) {
            ret = mMediaPlayer.screenShotMultiFramesBegin(assets, outPath, width, height, count,
                    watermarkname, wmWidth, wmHeight, top, bottom);
        }
        return ret;
    }

    public int screenShotMultiFramesEnd() {
        int ret = 0;
        if (mMediaPlayer != null) {
            ret = mMediaPlayer.screenShotMultiFramesEnd();
        }
        return ret;
    }

    public void setBinocularMode(boolean isBinocularMode) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setBinocularMode(isBinocularMode);
        }
    }

    public void setRotationMatrix(int angle, float[] data) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setRotationMatrix(angle, data);
        }
    }

    @Override
    public void enableVoice(int mode) {
        if (mMediaPlayer != null) {
            mMediaPlayer.enableVoice(mode);
        }
    }

    @Override
    public int getVoiceStatus() {
        int status = 0;
        if (mMediaPlayer != null) {
            status = mMediaPlayer.getVoiceStatus();
        }
        return status;
    }

    public void sendRealVideoStartMessage() {
        if (mMediaPlayer != null) {
            mMediaPlayer.sendRealVideoStartMessage();
        }
    }

    public int getDownloadSpeed(int[] args) {
        int speed = 0;
        if (mMediaPlayer != null) {
            speed = mMediaPlayer.getDownloadSpeed(args);
        }
        return speed;
    }

    public void setScreenOnWhilePlaying(boolean isScreen) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setScreenOnWhilePlaying(isScreen);
        }
    }

    /**
     * On screen-on, the surface is reset only if playback is paused. isPause returns false without
     * a player, so the direct player call after it is reached only when one exists.
     */
    private void initScreenListener() {
        mScreenListener = new ScreenListener(mContext);
        mScreenListener.begin(new ScreenListener.ScreenStateListener() {

            @Override
            public void onUserPresent() {
                Logger.d(TAG, "onscreenUserPresent");
            }

            @Override
            public void onScreenOn() {
                Logger.d(TAG, "onScreenOn");
                if (isPause()) {
                    mMediaPlayer.resetSurface();
                }
            }

            @Override
            public void onScreenOff() {
                Logger.d(TAG, "onScreenOff");
            }
        });
    }

    /**
     * Unregisters and drops the listener, so a second call does nothing.
     */
    private void releaseScreenListener() {
        if (mScreenListener != null) {
            mScreenListener.unregisterListener();
            mScreenListener = null;
        }
    }

    /**
     * Builds the player only if none exists. The player itself becomes the TextureView's surface
     * listener, so it follows the texture's lifecycle.
     */
    private void initPlayAndSurfaceSync() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new BaseMediaPlayer(mTrack.getPlayTimeTrack());
        }
        initPlayerListener();
        if (mTextureView != null) {
            //设置TextureView listener来处理suface的生命周期
            mTextureView.setSurfaceTextureListener(mMediaPlayer);
            // Covers a view whose texture already exists when the listener is attached; the player
            // gets that texture here directly.
            if (mTextureView.getSurfaceTexture() != null) {
                mMediaPlayer.setTextureSuface(mTextureView.getSurfaceTexture());
            }
        }
    }

    /**
     * Stores the info only when a player exists, so without one a later start() logs an invalid
     * state. start() compares against this same object when its request returns.
     */
    @Override
    public void setDataSource(SdkVideoInfo extraInfo) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setVideoInfo(extraInfo);
            mCurrentVideoInfo = extraInfo;
        }
    }

    /**
     * Clears both preload flags so the new next video can be preloaded once its turn comes in
     * shouldStartPreload.
     */
    @Override
    public void setNextDataSource(SdkVideoInfo playerExtraInfo) {
        mNextVideoInfo = playerExtraInfo;
        mHasNextVideoStartPreload = false;
        mHasNextVideoPreLoadDone = false;
    }


    /**
     * Clears the state flags first. It then reads the final statistics from the player while it is
     * still alive, and only after that releases the player and the screen listener. isReleased
     * stays true until the next startPlay.
     */
    @Override
    public void release() {
        isReleased = true;
        mIsLoading = false;
        mIsVideoRealStart = false;
        bufferPercentage = 0;
        // The player fills this three-slot array. A return of 0 is the only case where the figures
        // are copied into Track.
        int[] downloadSpeed = new int[3];
        int ret = mMediaPlayer.getDownloadSpeed(downloadSpeed);
        if (ret == 0) {
            getTrack().setDownloadSpeed(downloadSpeed);
        }
        // The stats reads and onPlayEnd are wrapped in a try block, because the player may already
        // be released. A failure here is logged and does not stop the release below.
        try {
            getTrack().videoCode = getVideoCode();
            getTrack().avgKeyFrameSize = getAvgKeyFrameSize();
            getTrack().avgVideoBitrate = getAvgVideoBitrate();
            getTrack().videoFrameRate = getVideoFrameRate();
            getTrack().onPlayEnd(mContext, mCurrentVideoInfo);
        } catch (Exception e) {
            Logger.d(PlayerController.TAG, "mediaplayer may be released");
        }
        if(mMediaPlayer != null){
            mMediaPlayer.release();
        }

        releaseScreenListener();
    }

    /**
     * Runs on every real start, including resumes after buffering. It clears the released and
     * completed flags and installs the timeouts before the player starts.
     */
    private void startPlay() {
        if (mMediaPlayer != null) {
            isReleased = false;
            mIsCompleted = false;
            setPlayerTimeout();
            mMediaPlayer.start();
        }
    }

    /**
     * The map is filled only when empty, so repeated starts reuse the same entries: key 5 gets 20
     * seconds and keys 2, 6 and 7 get 15.
     */
    private void setPlayerTimeout() {
        Logger.d(TAG, "setPlayerTimeout");
        if (mMediaPlayer != null) {
            if (mPlayerTimeout.isEmpty()) {
                // 超时类型 -> 超时时间(秒)
                mPlayerTimeout.put(5,
                        LOADING_TIMEOUT);
                mPlayerTimeout.put(2,
                        PREPARE_TIMEOUT);
                mPlayerTimeout.put(6,
                        PREPARE_TIMEOUT);
                mPlayerTimeout.put(7,
                        PREPARE_TIMEOUT);
            }
            mMediaPlayer.setTimeout(mPlayerTimeout);
        }
    }

    /**
     * Remaining time counts to the tail point when head and tail skipping is on and a tail exists,
     * otherwise to the duration. Example: duration 1500000 and position 1450000 leave 50000, which
     * is under 60000, so a preload starts. With a tail at 1380000 and position 1330000 the result
     * is the same 50000.
     */
    private void shouldStartPreload(int currentTime) {
        int remainingTime = 0;
        if (mCurrentVideoInfo.isSkipHeadTail() && mCurrentVideoInfo.hasTail()) {
            remainingTime = mCurrentVideoInfo.getTailTime() - currentTime;
        } else {
            remainingTime = mMediaPlayer.getDuration() - currentTime;
        }

        // The flag is set before the request is sent, so later position updates in the last minute
        // do not send a second request. Without a next video nothing happens.
        if (remainingTime < PRELOAD_START_SECOND && mNextVideoInfo != null && !mHasNextVideoStartPreload) {
            mHasNextVideoStartPreload = true;
            preloadNextVideo();
        }

    }

    /**
     * Installs every player callback. Each one reports to the outside listener when it is set, and
     * most also feed the Track.
     */
    private void initPlayerListener() {
        mMediaPlayer.setSurfaceCreatedListener(new BaseMediaPlayer.OnSurfaceCreatedListener() {
            @Override
            public void afterDisPlay() {

            }
        });
        mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                // Saved for getBufferPercentage before being forwarded.
                bufferPercentage = percent;
                if (mOutOnInfoListener != null) {
                    mOutOnInfoListener.onBufferPercentUpdate(percent);
                }
            }
        });


        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onComplete();
            }
        });
        // Reports NETWORK_ERROR with extra and error_source, not what. The full details go to
        // Track, then the whole controller is released.
        mMediaPlayer.setOnNetworkErrorListener(new OnNetworkErrorListener() {
            @Override
            public void onError(MediaPlayer mp, int what, int extra, int error_source, Object cookie) {
                if (mOutOnInfoListener != null) {
                    mOutOnInfoListener.onError(OnPlayerStateAndInfoListener.NETWORK_ERROR,
                            extra, error_source);
                }
                getTrack().onNetworkError(mContext, what, extra, error_source, cookie, mCurrentVideoInfo);
                release();
            }

            @Override
            public void onStartLoading(Object o) {

            }
        });
        // The Track is given the position and loading flag before release() resets them. The
        // player is then released, unlike after timeout or hardware decode errors.
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mOutOnInfoListener != null) {
                    mOutOnInfoListener.onError(OnPlayerStateAndInfoListener.NATIVEPLAYER_ERROR,
                            what, extra);
                }
                getTrack().onError(mContext, what, extra, mCurrentVideoInfo, getCurrentPosition(), mIsLoading);
                mIsLoading = false;
                release();
                return false;
            }
        });

        // Both this listener and the uplayer prepared listener below end the prepare timing and
        // report onPrepared, whichever path the player takes.
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mTrack.getPlayTimeTrack().onEndPreparedPlayer();
                if (mOutOnInfoListener != null) {
                    mOutOnInfoListener.onPrepared();
                }
            }
        });
        mMediaPlayer.setOnUplayerPreparedListener(new OnUplayerPreparedListener() {
            @Override
            public void OnUplayerPrepared() {
                mTrack.getPlayTimeTrack().onEndPreparedPlayer();
                if (mOutOnInfoListener != null) {
                    mOutOnInfoListener.onPrepared();
                }
            }
        });
        // Clears the loading flag that seekTo set and closes the seek timing in Track.
        mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                Logger.d(TAG, "seek complete");
                if (mOutOnInfoListener != null) {
                    mOutOnInfoListener.onSeekCompleted();
                }
                mIsLoading = false;
                getTrack().onSeekComplete();
            }
        });
        mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (mOutOnInfoListener != null) {
                    mOutOnInfoListener.onVideoSizeChanged(width, height);
                }
            }
        });
        // Only reports TIMEOUT_ERROR with zero details. The player is not released here.
        mMediaPlayer.setOnTimeOutListener(new OnTimeoutListener() {
            @Override
            public void onTimeOut() {
                if (mOutOnInfoListener != null) {
                    mOutOnInfoListener.onError(OnPlayerStateAndInfoListener.TIMEOUT_ERROR, 0, 0);
                }
            }

            @Override
            public void onNotifyChangeVideoQuality() {

            }
        });
        // Runs on every position update. It saves progress on the current info and then checks
        // whether the next video should be preloaded.
        mMediaPlayer.setOnCurrentPositionUpdateListener(new OnCurrentPositionUpdateListener() {
            @Override
            public void onCurrentPositionUpdate(int currentTime, int buffer) {
                mCurrentVideoInfo.progress = currentTime;
                //分析是否开始预加载下个视频
                shouldStartPreload(currentTime);
            }
        });
        // This and the per-minute speed listener below both forward to the same onNetSpeedUpdate,
        // so the outside listener cannot tell them apart.
        mMediaPlayer.setOnNetworkSpeedListener(new OnNetworkSpeedListener() {
            @Override
            public void onSpeedUpdate(int speed) {
                if (mOutOnInfoListener != null) {
                    mOutOnInfoListener.onNetSpeedUpdate(speed);
                }
            }
        });
        mMediaPlayer.setOnNetworkSpeedPerMinute(new OnNetworkSpeedPerMinute() {
            @Override
            public void onSpeedUpdate(int speed) {
                if (mOutOnInfoListener != null) {
                    mOutOnInfoListener.onNetSpeedUpdate(speed);
                }
            }
        });
        mMediaPlayer.setOnBufferPercentUpdateListener(new OnBufferPercentUpdateListener() {
            @Override
            public void onPercentUpdate(int percent) {
                if (mOutOnInfoListener != null) {
                    mOutOnInfoListener.onBufferPercentUpdate(percent);
                }
            }
        });
        mMediaPlayer.setOnIsInitialListener(new OnIsInitialListener() {
            @Override
            public void onIsInitial(int playtime) {

            }
        });
        // Marks the point where video frames really begin. It clears loading, sets the started
        // flag, starts the Track's video timing, and only then reports onStarted.
        mMediaPlayer.setOnRealVideoStartListener(new OnRealVideoStartListener() {
            @Override
            public void onRealVideoStart() {
                Logger.d(TAG, "onRealVideoStart");
                mIsLoading = false;
                mIsVideoRealStart = true;
                getTrack().onRealVideoStart(mContext, mCurrentVideoInfo);
                getTrack().getPlayTimeTrack().onStartVideo();
                if (mOutOnInfoListener != null) {
                    mOutOnInfoListener.onStarted();
                }
            }
        });
        // pause() clears mIsLoading, so the flag is set to true only after the pause. In the
        // opposite order the stall would not be recorded as loading.
        mMediaPlayer.setOnLoadingStatusListener(new OnLoadingStatusListener() {
            @Override
            public void onStartLoading() {
                Logger.d(TAG, "onstartloading");
                pause();
                if (mOutOnInfoListener != null) {
                    mOutOnInfoListener.onPlayLoadingStart();
                }
                mIsLoading = true;
                getTrack().onPlayLoadingStart(mMediaPlayer.getCurrentPosition());
            }

            @Override
            public void onEndLoading() {
                Logger.d(TAG, "onEndLoading");
                // start() either resumes through startPlay when the player is in playback state,
                // or requests the video again otherwise. The loading flag is cleared afterwards.
                start();
                mIsLoading = false;
                if (mOutOnInfoListener != null) {
                    mOutOnInfoListener.onPlayLoadingEnd();
                }
                getTrack().onPlayLoadingEnd(mCurrentVideoInfo);
            }
        });

        mMediaPlayer.setOnInfoListener(new com.youku.uplayer.OnInfoListener() {
            @Override
            public void onInfo(int what, int extra1, int extra2) {
                // Only code 1103 is handled; every other info code is ignored.
                switch (what) {
                    // 连接到首帧的延迟
                    case 1103:
                        getTrack().setOnRealConnectToFirstFrameDelay(extra1);
                        break;
                    default:
                        break;
                }
            }
        });

        // Hardware decode and play errors are only reported. Neither releases the player.
        mMediaPlayer.setOnHwDecodeErrorListener(new OnHwDecodeErrorListener() {
            @Override
            public void OnHwDecodeError() {
                if (mOutOnInfoListener != null) {
                    mOutOnInfoListener.onError(OnPlayerStateAndInfoListener.HW_DECODE_ERROR, 0, 0);
                }
            }
            @Override
            public void onHwPlayError() {
                if (mOutOnInfoListener != null) {
                    mOutOnInfoListener.onError(OnPlayerStateAndInfoListener.HW_PLAY_ERROR, 0, 0);
                }
            }
        });

        // Completes the switch begun by switchBitStream, with either outcome forwarded to the
        // outside listener.
        mMediaPlayer.setOnQualityChangeListener(new OnQualityChangeListener() {
            @Override
            public void onQualityChangeSuccess() {
                if (mOutOnInfoListener != null) {
                    mOutOnInfoListener.onBitStreamChangedSuccess();
                }
            }

            @Override
            public void onQualitySmoothChangeFail() {
                if (mOutOnInfoListener != null) {
                    mOutOnInfoListener.onBitStreamChangedFailed();
                }
            }
        });
        // A video connection ends the CDN timing. Ad connections are ignored.
        mMediaPlayer.setOnConnectDelayListener(new OnConnectDelayListener() {
            @Override
            public void onVideoConnectDelay(int sourceType) {
                getTrack().getPlayTimeTrack().onEndCDN();
            }

            @Override
            public void onAdConnectDelay(int sourceType) {
                ;
            }

        });

    }
    /**
     * Uses a fresh request object each time instead of mVideoRequest, so the preload does not
     * share a request with the current video. All preloads share the callback below.
     */
    private void preloadNextVideo() {
        OnlineVideoRequest videoRequest = new OnlineVideoRequest(mContext,
                30 * 1000, PlayerSdkConfig.getInstance()
                .getCookie(), PlayerSdkConfig.getInstance().getUserAgent());
        videoRequest.requestVideo(getTrack(), mNextVideoInfo, mInnerNextVideoRequestCallback);
    }
    /**
     * On success the next video's data source is handed to the player for preloading from offset
     * 0, and the done flag lets startPlayNextVideo skip its own request. On failure the flag stays
     * false, so a request is made again when the switch happens.
     */
    private IVideoRequestCallBack mInnerNextVideoRequestCallback = new IVideoRequestCallBack() {
        @Override
        public void onSuccess(SdkVideoInfo videoInfo) {
            Logger.d(TAG, "request nextvideo info success");
            mMediaPlayer.preloadDataSource(videoInfo.getDataSource(), 0);
            mHasNextVideoPreLoadDone = true;
        }

        @Override
        public void onFailed(VideoRequestError error) {
            Logger.e(TAG, "request video failed");
        }

        @Override
        public void onStat(ConnectStat stat) {
            if (stat != null) {
                getTrack().setUpsReqTimes(stat.connect_time + stat.read_time);
            }

        }
    };

    /**
     * Needs both a player and a current video info. Track counts a play on every call. If the
     * player is not in playback state the video info is requested first; otherwise playback simply
     * resumes through startPlay.
     */
    @Override
    public void start() {
        if (mMediaPlayer != null && mCurrentVideoInfo != null) {
            Logger.d(TAG, "start()");
            getTrack().onTrackplay();
            if (!mMediaPlayer.isInPlaybackState()) {
                getTrack().getPlayTimeTrack().onPlayStart();

                mVideoRequest.requestVideo(getTrack(), mCurrentVideoInfo,
                        new IVideoRequestCallBack() {
                            @Override
                            public void onSuccess(SdkVideoInfo videoInfo) {
                                Logger.d(TAG, "request video info success");
                                // Compares by identity. A response for an info that setDataSource
                                // has since replaced does not start playback.
                                if (mCurrentVideoInfo == videoInfo) {
                                    startPlay();
                                }

                            }

                            @Override
                            public void onFailed(VideoRequestError error) {
                                Logger.e(TAG, "request video failed");
                                // The error code is saved on the info, and Track gets position -1
                                // and loading true because no playback began. The listener gets
                                // UPS_REQUEST_ERROR with the error code and HTTP status.
                                mCurrentVideoInfo.video_error = error.getErrorCode();
                                getTrack().onError(mContext, error.getErrorCode(), error.getHttpStatus(), mCurrentVideoInfo, -1, true);
                                if (mOutOnInfoListener != null) {
                                    mOutOnInfoListener.onError(OnPlayerStateAndInfoListener.UPS_REQUEST_ERROR,
                                            error.getErrorCode(),
                                            error.getHttpStatus());
                                }
                            }

                            @Override
                            public void onStat(ConnectStat stat) {
                                if (stat != null) {
                                    getTrack().setUpsReqTimes(stat.connect_time + stat.read_time);
                                }

                            }
                        });
            } else {
                startPlay();
            }
        } else {
            Logger.d(TAG, "invalid state can not start()");
        }

    }

    /**
     * Clears the loading flag before pausing, so a pause during buffering no longer counts as
     * loading.
     */
    @Override
    public void pause() {
        Logger.d(TAG, "pause()");
        mIsLoading = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
            getTrack().onTrackPause();
        }
    }

    @Override
    public int getDuration() {
        int duration = 0;
        if (mMediaPlayer != null) {
            duration = mMediaPlayer.getDuration();
        }
        return duration;
    }

    @Override
    public boolean isInPlaybackState() {
        boolean ret = false;
        if (mMediaPlayer != null) {
            ret = mMediaPlayer.isInPlaybackState();
        }
        return ret;
    }

    /**
     * Promotes the next info to current and clears the next slot, so a second call does nothing.
     * When the preload finished, the player already holds the data and starts directly; otherwise
     * the info is requested through mVideoRequest first.
     */
    private void startPlayNextVideo() {
        if (mNextVideoInfo != null) {
            mCurrentVideoInfo = mNextVideoInfo;
            mNextVideoInfo = null;
            mMediaPlayer.setVideoInfo(mCurrentVideoInfo);
            getTrack().onTrackplay();
            getTrack().getPlayTimeTrack().onPlayStart();
            if (mHasNextVideoPreLoadDone) {
                startPlay();
            } else {
                mVideoRequest.requestVideo(getTrack(), mCurrentVideoInfo, new IVideoRequestCallBack() {
                    @Override
                    public void onSuccess(SdkVideoInfo videoInfo) {
                        Logger.d(TAG, "request video info success");
                        startPlay();
                    }

                    @Override
                    public void onFailed(VideoRequestError error) {
                        Logger.e(TAG, "request video failed");
                        mCurrentVideoInfo.video_error = error.getErrorCode();
                        getTrack().onError(mContext, error.getErrorCode(), error.getHttpStatus(), mCurrentVideoInfo, -1, true);
                        if (mOutOnInfoListener != null) {
                            mOutOnInfoListener.onError(OnPlayerStateAndInfoListener.UPS_REQUEST_ERROR, error.getErrorCode(),
                                    error.getHttpStatus());
                        }
                    }

                    @Override
                    public void onStat(ConnectStat stat) {
                        if (stat != null) {
                            getTrack().setUpsReqTimes(stat.connect_time + stat.read_time);
                        }

                    }
                });
            }

        }
    }



    /**
     * Reached from the completion callback and from seekTo at or past the end. It marks
     * completion, closes the Track record, notifies the listener, then moves on to the next video
     * if one is set.
     */
    private void onComplete() {
        Logger.d(TAG, "onComplete");
        mIsCompleted = true;
        getTrack().onPlayEnd(mContext, mCurrentVideoInfo);
        if (mOutOnInfoListener != null) {
            mOutOnInfoListener.onCompleted();
        }
        startPlayNextVideo();
    }

    @Override
    public boolean isPlaying() {
        boolean isPlaying = false;
        if (mMediaPlayer != null) {
            isPlaying = mMediaPlayer.isPlaying();
        }
        return isPlaying;
    }

    /**
     * seek到视频结尾及之后会直接结束当前播放
     *
     * @param msec
     */
    @Override
    public void seekTo(int msec) {
        // A target at or past the duration ends playback: with duration 600000, seekTo(600000)
        // releases the player and runs onComplete. Otherwise loading is set and the pause state is
        // read before seeking; if playback was paused, callPlay resumes it after the seek. Track
        // then starts its seek timing.
        if (mMediaPlayer != null) {
            if (msec >= mMediaPlayer.getDuration()) {
                release();
                onComplete();
            } else {
                mIsLoading = true;
                Logger.d(TAG, "seekto start");
                boolean isPause = mMediaPlayer.isPause();
                mMediaPlayer.seekTo(msec);
                if (isPause) {
                    Logger.d(TAG,"need to start after seeking in pause state");
                    mMediaPlayer.callPlay();
                }
                getTrack().onSeekStart();
            }
        }
    }

    @Override
    public boolean isReleased() {
        return isReleased;
    }

    @Override
    public void changeVideoSize(int width, int height) {
        if (mMediaPlayer != null) {
            mMediaPlayer.changeVideoSize(width, height);
        }
    }

    @Override
    public boolean isCompleted() {
        return mIsCompleted;
    }

    @Override
    public boolean isRealVideoStart() {
        return mIsVideoRealStart;
    }

    @Override
    public int getCurrentPosition() {
        int currentPosition = 0;
        if (mMediaPlayer != null) {
            currentPosition = mMediaPlayer.getCurrentPosition();
        }
        return currentPosition;
    }

    /**
     * Always true; pausing is not restricted. The two seek checks below are also always true.
     */
    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }


    public boolean isUplayerSupported() {
        return BaseMediaPlayer.isUplayerSupported();
    }

    /**
     * Creates a Track lazily, so callers never receive null even if none exists yet.
     */
    public Track getTrack() {
        if (mTrack == null) {
            mTrack = new Track();
        }
        return mTrack;
    }

    public void setStatisticsExtra(Map<String, String> extra) {
        getTrack().setStatisticsExtra(extra);
    }

    /**
     * Last value from onBufferingUpdate, or 0 before any update and after release.
     */
    @Override
    public int getBufferPercentage() {
        return bufferPercentage;
    }



}
