/*
 * Wraps one BaseMediaPlayer behind the ITDPlayControl interface and feeds a Track statistics
 * object, also answering the ITrackCallback callbacks. The constructor links itself to the video
 * view, initialises the native Profile and creates the Track. It then builds the player, binds it
 * to the view's TextureView and installs wrapper listeners. Those wrappers turn native events into
 * OnInfoListener messages and into the optional MediaPlayer-style listeners the caller sets, while
 * updating the loading, real-start, completion and buffer fields that the query methods return.
 * Most other public methods forward to the player and fall back to 0, false or nothing while it is
 * null. A session starts through play(path, ...) and ends through release(), which saves player
 * metrics into Track before releasing the player.
 */
package com.youku.playersdk.app;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.view.TextureView;

import com.youku.nativeplayer.Profile;
import com.youku.player.util.Logger;
import com.youku.playersdk.data.BitStream;
import com.youku.playersdk.data.SdkVideoInfo;
import com.youku.playersdk.player.BaseMediaPlayer;
import com.youku.playersdk.statistics.ITrackCallback;
import com.youku.playersdk.statistics.OnTrackListener;
import com.youku.playersdk.statistics.Track;
import com.youku.playersdk.statistics.TrackVpmErrorInfo;
import com.youku.playersdk.util.ScreenListener;
import com.youku.playersdk.videoview.OnPlayerFuncListener;
import com.youku.playersdk.videoview.TDVideoView;
import com.youku.uplayer.OnADCountListener;
import com.youku.uplayer.OnADPlayListener;
import com.youku.uplayer.OnBufferPercentUpdateListener;
import com.youku.uplayer.OnConnectDelayListener;
import com.youku.uplayer.OnCurrentPositionUpdateListener;
import com.youku.uplayer.OnDropVideoFramesListener;
import com.youku.uplayer.OnHttp302DelayListener;
import com.youku.uplayer.OnHwDecodeErrorListener;
import com.youku.uplayer.OnIsInitialListener;
import com.youku.uplayer.OnLoadingStatusListener;
import com.youku.uplayer.OnMidADPlayListener;
import com.youku.uplayer.OnNativeShotDownListener;
import com.youku.uplayer.OnNetworkErrorListener;
import com.youku.uplayer.OnNetworkSpeedListener;
import com.youku.uplayer.OnNetworkSpeedPerMinute;
import com.youku.uplayer.OnQualityChangeListener;
import com.youku.uplayer.OnRealVideoStartListener;
import com.youku.uplayer.OnSeekListener;
import com.youku.uplayer.OnTimeoutListener;
import com.youku.uplayer.OnUplayerPreparedListener;
import com.youku.uplayer.OnVideoIndexUpdateListener;
import com.youku.uplayer.OnVideoRealIpUpdateListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Acts both as the control object handed to TDVideoView and as the ITrackCallback that keeps Track
 * in step with playback; all event handling funnels through the wrappers built in
 * initPlayerListener.
 */
public class TDPlayerController implements ITDPlayControl, ITrackCallback{

    public static final String TAG = "TDPlayerController";

    /**
     * Optional caller listeners, each null until its setter runs; every wrapper checks for null
     * before forwarding, so an event that arrives while its listener is unset is simply not
     * delivered.
     */
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private OnInfoListener onInfoListener;
    private MediaPlayer.OnErrorListener onErrorListener;
    private MediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
    /**
     * Assigned only in initPlayAndSurfaceSync and never replaced; release() and
     * releaseMediaplayer() release the player but keep the reference, so a later play(path, ...)
     * reuses the same object.
     */
    private BaseMediaPlayer mediaPlayer;
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnSeekCompleteListener onSeekCompleteListener;
    private MediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnPlayerFuncListener onPlayerFuncListener;
    private OnTrackListener onTrackListener;
    /**
     * TextureView taken from mPlayerView; the player is registered as its SurfaceTextureListener
     * so surface changes reach the player directly.
     */
    private TextureView surfaceView;
    private TDVideoView mPlayerView;

    /**
     * Set by onComplete and onTrackPlayEnd and cleared by startPlay, so isCompleted() stays true
     * until the next start.
     */
    private boolean isComplete = false;
    /**
     * True only between a real-video-start callback and the next mid-ad loading or release().
     */
    private boolean isRealVideoStart = false;
    /**
     * True while buffering, seeking or loading a mid-roll ad; cleared when those end and on pause,
     * errors and ad starts, and passed to Track when an error is recorded.
     */
    private boolean isLoading = false;
    /**
     * Set by release() and cleared by startPlay; onTrackPlayEnd reads it to decide whether the
     * player can still be queried for metrics.
     */
    private boolean isReleased = false;

    private Context mContext;

    /**
     * Values placed into mPlayerTimeout by setPlayerTimeout; the player interprets them, so their
     * unit is whatever BaseMediaPlayer.setTimeout expects.
     */
    private static final int LOADING_TIMEOUT = 20;
    private static final int PREPARE_TIMEOUT = 15;
    /**
     * A concurrent map, filled once by setPlayerTimeout and passed to the player on every start.
     */
    private Map<Integer, Integer>  mPlayerTimeout = new ConcurrentHashMap<>();

    /**
     * Registered anew for each play(path, ...) call and unregistered by release().
     */
    private ScreenListener mScreenListener;

    /**
     * Last percent from the buffering-update callback; reset to 0 by release() and returned by
     * getBufferPercentage().
     */
    private int bufferPercentage;

    /**
     * Created before the player because BaseMediaPlayer is constructed with this Track's play-time
     * track.
     */
    private Track mTrack;

    /**
     * Order matters: setPlayer links the view back to this controller, and mTrack must exist
     * before initPlayAndSurfaceSync reads its play-time track. initPlayerListener runs inside
     * initPlayAndSurfaceSync and again on the last line, and each run installs fresh wrapper
     * objects on the same player.
     */
    public TDPlayerController (Context context, TDVideoView videoView, String client_id, String pid){
        mContext = context;
        mPlayerView = videoView;
        videoView.setPlayer(this);
        Profile.initProfile(client_id, pid, mContext);
        mTrack = new Track();
    	initPlayAndSurfaceSync();
        initPlayerListener();
    }

    /**
     * The setters only store references; the wrappers installed in initPlayerListener read these
     * fields when an event fires, so a listener can be set or replaced at any time after
     * construction without reinstalling anything.
     */
    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener onSeekCompleteListener) {
        this.onSeekCompleteListener = onSeekCompleteListener;
    }

    public void setOnVideoSizeChangedListener(MediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener) {
        this.onVideoSizeChangedListener = mOnVideoSizeChangedListener;
    }

    public void setOnPlayerFuncListener (OnPlayerFuncListener mOnPlayerFuncListener) {
        this.onPlayerFuncListener = mOnPlayerFuncListener;
    }

    public void setOnErrorListener (MediaPlayer.OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    public void setOnCompletionListener (MediaPlayer.OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener onInfoListener) {
        this.onInfoListener = onInfoListener;
    }

    public void setOnBufferingUpdateListener (MediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener) {
        this.onBufferingUpdateListener = onBufferingUpdateListener;
    }

    public void setOnPreparedListener (MediaPlayer.OnPreparedListener onPreparedListener) {
        this.onPreparedListener = onPreparedListener;
    }

    public void setOnTrackListener(OnTrackListener listener) {
        onTrackListener = listener;
    }

    public OnPlayerFuncListener getOnPlayerFuncListener () {
        return this.onPlayerFuncListener;
    }

    /**
     * The size getters report 0 while there is no player, so a caller sizing its view must treat 0
     * as not yet known.
     */
    public int getVideoHeight () {
        return mediaPlayer != null ?  mediaPlayer.getVideoHeight() : 0;
    }

    public int getVideoWidth () {
        return mediaPlayer != null ?  mediaPlayer.getVideoWidth() : 0;
    }

    /**
     * Like the forwarding methods that follow, this passes straight to the player and does nothing
     * when the player is null.
     */
    public void updateWidthAndHeightFromNative () {
        if (mediaPlayer != null) {
            mediaPlayer.updateWidthAndHeightFromNative();
        }
    }

    public void updateWidthAndHeight (int width, int height) {
        if (mediaPlayer != null) {
            mediaPlayer.updateWidthAndHeight(width, height);
        }
    }

    public void clearListener () {
        if (mediaPlayer != null) {
            mediaPlayer.clearListener();
        }
    }

    public boolean isListenerInit() {
        return mediaPlayer != null ? mediaPlayer.isListenerInit() : false;
    }

    public boolean isPreparing() {
        return mediaPlayer != null ? mediaPlayer.isPreparing() : false;
    }

    public boolean isPause () {
        return mediaPlayer != null ? mediaPlayer.isPause() : false;
    }

    public void setVideoOrientation(int orientation) {
        if (mediaPlayer != null) {
            mediaPlayer.setVideoOrientation(orientation);
        }
    }

    /**
     * Returns 0 with no player; the same value can also come from the player itself.
     */
    public int getVideoOrientation() {
        if (mediaPlayer != null) {
            return mediaPlayer.getVideoOrientation();
        }
        return 0;
    }

    public void skipCurPreAd() {
        if (mediaPlayer != null) {
            mediaPlayer.skipCurPreAd();
        }
    }

    /**
     * The mid-roll ad calls are forwarded in the order the caller makes them; the resulting start,
     * end and loading events return through the OnMidADPlayListener, which is only installed when
     * the player type is PLAYER_OUR.
     */
    public void setMidADDataSource(String url) {
        if (mediaPlayer != null) {
            mediaPlayer.setMidADDataSource(url);
        }
    }

    public void prepareMidAD () {
        if (mediaPlayer != null) {
            mediaPlayer.prepareMidAD();
        }
    }

    public void setRenderVideo(boolean is){
        if (mediaPlayer != null) {
            mediaPlayer.setRenderVideo(is);
        }
    }
    
    public void playMidADConfirm(int point, int duration) {
        if (mediaPlayer != null) {
            mediaPlayer.playMidADConfirm(point, duration);
        }
    }

    public void setMidAdUrl (String url) {
        if (mediaPlayer != null) {
            mediaPlayer.setMidAdUrl(url);
        }
    }

    public boolean isStatePlay() {
        return mediaPlayer != null ? mediaPlayer.isStatePlay() : false;
    }

    @Override
    public void setEnhanceMode(boolean isEnhance, float ratio1, float ratio2) {
        if (mediaPlayer != null) {
            mediaPlayer.setEnhanceMode(isEnhance, ratio1, ratio2);
        }
    }

    @Override
    public void setNightMode(float ratio1,float ratio2) {
        if (mediaPlayer != null) {
            mediaPlayer.setNightMode(ratio1, ratio2);
        }
    }
    
    /**
     * Returns 0 when no player exists, so a caller cannot separate that case from a player result
     * of 0 by the value alone.
     */
    @Override
    public int cropTheImage (int mode, String path, int blackborder_x, int blackborder_y, int resolution_width, int resolution_height) {
    	if (mediaPlayer != null) {
            return mediaPlayer.cropTheImage(mode, path, blackborder_x, blackborder_y, resolution_width, resolution_height);
        }
		return 0;
    }

    @Override
    public void setAudioEnhance(boolean is) {
        if (mediaPlayer != null) {
            mediaPlayer.setAudioEnhance(is);
        }
    }

    @Override
    public void switchDataSource(String path) {
        if (mediaPlayer != null) {
            mediaPlayer.switchDataSource(path);
        }
    }
    
    /**
     * These four metric getters are also read by release() and onTrackPlayEnd, which copy the
     * values into Track; with no player they report 0.
     */
    @Override
    public int getVideoCode() {
        return mediaPlayer != null ? mediaPlayer.getVideoCode() : 0;
    }

    @Override
    public double getAvgKeyFrameSize() {
        return mediaPlayer != null ? mediaPlayer.getAvgKeyFrameSize() : 0;
    }

    @Override
    public double getAvgVideoBitrate() {
        return mediaPlayer != null ? mediaPlayer.getAvgVideoBitrate() : 0;
    }

    @Override
    public double getVideoFrameRate() {
        return mediaPlayer != null ? mediaPlayer.getVideoFrameRate() : 0;
    }

    @Override
    public void setPlayRate(int rate) {
        if (mediaPlayer != null) {
            mediaPlayer.setPlayRate(rate);
        }
    }

    /**
     * The gyroscope, pan, pinch, orientation and panorama calls below pass straight through; no
     * state is kept in this class for them.
     */
    @Override
    public void setGyroscopeActive(boolean isOpen) {
        if (mediaPlayer != null) {
            mediaPlayer.setGyroscopeActive(isOpen);
        }
    }

    @Override
    public void setGyroscope(float x,float y, float z, float m) {
        if (mediaPlayer != null) {
            mediaPlayer.setGyroscope(x, y, z, m);
        }
    }

    @Override
    public void panGuesture(int state,float x, float y) {
        if (mediaPlayer != null) {
            mediaPlayer.panGuesture(state, x, y);
        }
    }

    @Override
    public void pinchForZoom(int state,float zoom_factor) {
        if (mediaPlayer != null) {
            mediaPlayer.pinchForZoom(state, zoom_factor);
        }
    }

    @Override
    public void setInterfaceOrientation(int mode) {
        if (mediaPlayer != null) {
            mediaPlayer.setInterfaceOrientation(mode);
        }
    }

    @Override
    public void resetPanoramic() {
        if (mediaPlayer != null) {
            mediaPlayer.resetPanoramic();
        }
    }

    @Override
    public void switchPlayerMode(int mode) {
        if (mediaPlayer != null) {
            mediaPlayer.switchPlayerMode(mode);
        }
    }

    /**
     * Returns 0 when no player exists; otherwise the player's own result for the one-frame
     * capture.
     */
    @Override
    public int screenShotOneFrame(AssetManager assetManager, String saveFilePath, int width,
            int height, int mode, String position, int left, int right, int top, int bottom) {
        return mediaPlayer != null ? mediaPlayer.screenShotOneFrame(assetManager, saveFilePath, width, height, mode, position, left, right, top, bottom) :  0;
    }

    /**
     * Starts a multi-frame capture that screenShotMultiFramesEnd finishes; both calls go to the
     * same player and return 0 when it is null.
     */
    @Override
    public int screenShotMultiFramesBegin(AssetManager assetManager, String saveFilePath,
            int width, int height, int mode, String position, int left, int right, int top, int bottom) {
        return mediaPlayer != null ? mediaPlayer.screenShotMultiFramesBegin(assetManager, saveFilePath, width, height, mode, position, left, right, top, bottom)  : 0;
    }

    @Override
    public int screenShotMultiFramesEnd() {
        return mediaPlayer != null ?  mediaPlayer.screenShotMultiFramesEnd() : 0;
    }

    @Override
    public void setBinocularMode (boolean bBinocular) {
        if (mediaPlayer != null) {
            mediaPlayer.setBinocularMode(bBinocular);
        }
    }

    @Override
    public void setRotationMatrix(int length, float[] rotateMatrix) {
        if (mediaPlayer != null) {
            mediaPlayer.setRotationMatrix(length, rotateMatrix);
        }
    }

    @Override
    public void enableVoice(int b) {
        if (mediaPlayer != null) {
            mediaPlayer.enableVoice(b);
        }
    }

    @Override
    public int getVoiceStatus() {
        return mediaPlayer != null ? mediaPlayer.getVoiceStatus() : 0;
    }

    @Override
    public void sendRealVideoStartMessage() {
        if (mediaPlayer != null) {
            mediaPlayer.sendRealVideoStartMessage();
        }
    }

    /**
     * The player fills the caller's array; release() passes a three-element array and keeps the
     * values only when this returns 0.
     */
    @Override
    public int getDownloadSpeed(int[] result) {
        return mediaPlayer != null ? mediaPlayer.getDownloadSpeed(result) : 0;
    }

    @Override
    public void setScreenOnWhilePlaying(boolean on) {
        if (mediaPlayer != null) {
            mediaPlayer.setScreenOnWhilePlaying(on);
        }
    }

    /**
     * On screen-on the player's surface is reset only while paused; nothing happens when playing.
     * isPause() returns false for a null player, so resetSurface is reached only when a player
     * exists.
     */
    private void initScreenListener () {
        mScreenListener = new ScreenListener(mContext);
        mScreenListener.begin(new ScreenListener.ScreenStateListener() {
            
            @Override
            public void onUserPresent() {
                Logger.d(TAG, "onscreenUserPresent");
            }
            
            @Override
            public void onScreenOn() {
                Logger.d(TAG, "onscreenon");
                if (isPause()) {
                    mediaPlayer.resetSurface();
                }
            }
            
            @Override
            public void onScreenOff() {
                Logger.d(TAG, "onscreenoff");
            }
        });
    }
    
    /**
     * Nulls the field after unregistering, so a second call, as made by both play(path, ...) and
     * release(), does nothing.
     */
    private void releaseScreenListener () {
        if (mScreenListener != null) {
            mScreenListener.unregisterListener();
            mScreenListener = null;
        }
    }

    /**
     * Creates the player only when none exists, installs the listeners, then makes the player the
     * TextureView's SurfaceTextureListener. If the texture already exists its available callback
     * has fired before the listener was set, so the current SurfaceTexture is handed to the player
     * directly; otherwise the player receives it through the listener callback.
     */
    private void initPlayAndSurfaceSync() {
        if (mediaPlayer == null) {
            mediaPlayer = new BaseMediaPlayer(mTrack.getPlayTimeTrack());
        }
        initPlayerListener();
        if (mPlayerView != null) {
        	surfaceView = mPlayerView.getTextureView();
        	surfaceView.setSurfaceTextureListener(mediaPlayer);
        	if(surfaceView.getSurfaceTexture() != null) {
        		mediaPlayer.setTextureSuface(surfaceView.getSurfaceTexture());
        	}
        }
    }

    @Override
    public BaseMediaPlayer getPlayer() {
        return mediaPlayer;
    }

    /**
     * Shortcut with turn90 and isPanorama both false.
     */
    public void play (String path, boolean useOurPlayer, boolean isLocal, boolean uselocalplayer) {
        play(path, useOurPlayer, isLocal, false, uselocalplayer, false);
    }
    
    /**
     * Shortcut with isPanorama false.
     */
    public void play (String path, boolean useOurPlayer, boolean isLocal, boolean turn90, boolean uselocalplayer) {
        play(path, useOurPlayer, isLocal, turn90, uselocalplayer, false);
    }

    /**
     * Sets the source with all flags, refreshes the screen listener, then starts through play().
     * With a null player the source is skipped but play() still notifies Track, and startPlay does
     * nothing.
     */
    public void play (String path, boolean useOurPlayer, boolean isLocal, boolean turn90, boolean uselocalplayer, boolean isPanorama) {
        if (mediaPlayer != null) {
        	mediaPlayer.setDataSource(path, useOurPlayer, isLocal, turn90, uselocalplayer, isPanorama);
            // A screen listener is registered each time a new source is set, replacing any earlier
            // one; release() is where the last one is unregistered.
            releaseScreenListener();
            initScreenListener();
        }
        this.play();
    }

    /**
     * Clears the session flags first, so status queries read as stopped even if a later step
     * throws. Download speed is stored only when the player's query returns 0. The video metrics
     * are read inside a try because the player may reject queries at this point. Then the player
     * is paused and released and the screen listener is unregistered.
     */
    @Override
    public void release() {
        isReleased = true;
        isLoading = false;
        isRealVideoStart = false;
        bufferPercentage = 0;
        
        int[] downloadSpeed = new int[3];
        if (mediaPlayer.getDownloadSpeed(downloadSpeed) == 0) {
            this.getTrack().setDownloadSpeed(downloadSpeed);
        }
        
        try {
            this.getTrack().videoCode = this.getVideoCode();
            this.getTrack().avgKeyFrameSize = this.getAvgKeyFrameSize();
            this.getTrack().avgVideoBitrate =this.getAvgVideoBitrate();
            this.getTrack().videoFrameRate = this.getVideoFrameRate();
        } catch (Exception e) {
            Logger.d(TAG, "mediaplayer may be released");
        }
        
        if (mediaPlayer != null) {
        	mediaPlayer.pause();
        	mediaPlayer.release();
        }
        releaseScreenListener();
    }

    /**
     * Clears isReleased and isComplete before starting so queries made during start see a new
     * session, and applies the timeouts before start() so they are in place for the first load.
     */
    private void startPlay () {
        if (mediaPlayer != null) {
        	isReleased = false;
            isComplete = false;
            setPlayerTimeout();
            mediaPlayer.start();
        }
    }
    
    /**
     * Fills the map only while it is empty, with LOADING_TIMEOUT under one key and PREPARE_TIMEOUT
     * under three others, then passes the same map on every start. Nothing here clears it, so the
     * values stay as set on the first start.
     */
    private void setPlayerTimeout () {
        Logger.d(TAG, "setPlayerTimeout");
        if (mediaPlayer != null) {
            if (mPlayerTimeout.isEmpty()) {
                mPlayerTimeout.put(5, LOADING_TIMEOUT);
                mPlayerTimeout.put(2, PREPARE_TIMEOUT);
                mPlayerTimeout.put(6, PREPARE_TIMEOUT);
                mPlayerTimeout.put(7, PREPARE_TIMEOUT);
            }
            mediaPlayer.setTimeout(mPlayerTimeout);
        }
    }

    /**
     * The first group of wrappers is always installed; the group inside the playerType check is
     * installed only if Profile.playerType equals PLAYER_OUR when this runs, so a player type set
     * later does not add them.
     */
    private void initPlayerListener () {
        mediaPlayer.setSurfaceCreatedListener(new BaseMediaPlayer.OnSurfaceCreatedListener() {
            
            @Override
            public void afterDisPlay() {
                if (TDPlayerController.this.onPlayerFuncListener != null) {
                    TDPlayerController.this.onPlayerFuncListener.onSurfureTextureAvailable();
                }
            }
        });
        // Stores the percent for getBufferPercentage before notifying anyone, then tells the info
        // listener before the MediaPlayer-style listener.
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                TDPlayerController.this.bufferPercentage = percent;
                if (onInfoListener != null) {
                    onInfoListener.onInfo(OnInfoListener.MSG_BUFFERING_UPDATE, percent, 0);
                }
                if (onBufferingUpdateListener != null) {
                    onBufferingUpdateListener.onBufferingUpdate(mp, percent);
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onComplete(mp);
            }
        });
        // Reports the error, records it in Track when URL info exists, then calls release(), so a
        // network error always ends the session and sets isReleased.
        mediaPlayer.setOnNetworkErrorListener(new OnNetworkErrorListener(){
            @Override
            public void onError(MediaPlayer mp, int what, int extra, int used_millisecond, Object reserve) {
                if (onInfoListener != null) {
                    onInfoListener.onInfo(OnInfoListener.MSG_NETWORK_ERROR, extra, used_millisecond);
                }
                if (onTrackListener != null && onTrackListener.getTrackVideoUrlInfo() != null) {
                    getTrack().onNetworkError(mContext, what, extra, used_millisecond, reserve, onTrackListener.getTrackVideoUrlInfo());
                }
                release();
            }
			// Loading starts reported through this listener are ignored; loading is tracked
			// through OnLoadingStatusListener instead.
			@Override
			public void onStartLoading(Object reserve) {
			}
            
        });
        // Track receives the isLoading value from before the error, because isLoading is cleared
        // only afterwards; then release() ends the session. The caller listener's return value is
        // ignored and false is always returned.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (onErrorListener != null) {
                    onErrorListener.onError(mp, what, extra);
                }
                if (onInfoListener != null) {
                    onInfoListener.onInfo(OnInfoListener.MSG_ERROR, what, extra);
                }
                if (onTrackListener != null && onTrackListener.getTrackVideoUrlInfo() != null) {
                    getTrack().onError(mContext, what, extra, onTrackListener.getTrackVideoUrlInfo(), getCurrentPosition(), isLoading);
                }
                isLoading = false;
                release();
                return false;
            }
        });

        // The info message is sent before the MediaPlayer-style prepared listener is called.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (onInfoListener != null) {
                    onInfoListener.onInfo(OnInfoListener.MSG_PREPARED, 0, 0);
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(mp);
                }
            }
        });
        
        // Only the info listener learns of this prepared stage; no field changes.
        mediaPlayer.setOnUplayerPreparedListener(new OnUplayerPreparedListener() {
			
			@Override
			public void OnUplayerPrepared() {
                if (onInfoListener != null) {
                    onInfoListener.onInfo(OnInfoListener.MSG_UPLAYER_PREPARED, 0, 0);
                }
			}
		});

        // Clears the isLoading set by seekTo and closes the seek timing that seekTo opened in
        // Track.
        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                Logger.d(TAG, "seek complete");
                if (onInfoListener != null) {
                    onInfoListener.onInfo(OnInfoListener.MSG_SEEK_COMPLETE, 0, 0);
                }
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete(mp);
                }
                isLoading = false;
                getTrack().onSeekComplete();
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (onInfoListener != null) {
                    onInfoListener.onInfo(OnInfoListener.MSG_VIDEOSIZE_CHANGED, width, height);
                }
                if (onVideoSizeChangedListener != null) {
                    onVideoSizeChangedListener.onVideoSizeChanged(mp, width, height);
                }
            }
        });
        
        // Timeouts and quality-change requests are only forwarded as info messages; no controller
        // state changes.
        mediaPlayer.setOnTimeOutListener(new OnTimeoutListener() {
			@Override
			public void onTimeOut() {
				 if (onInfoListener != null) {
			            onInfoListener.onInfo(OnInfoListener.MSG_TIMEOUT, 0, 0);
			     }
			}
			@Override
			public void onNotifyChangeVideoQuality() {
			    if (onInfoListener != null) {
                    onInfoListener.onInfo(OnInfoListener.MSG_CHANGE_VIDEO_QUALITY, 0, 0);
                }
			}
		});
        // The reported position and buffer length are not passed on: the message carries 0, 0, so
        // receivers read the position through getCurrentPosition().
        mediaPlayer.setOnCurrentPositionUpdateListener(new OnCurrentPositionUpdateListener(){

            @Override
            public void onCurrentPositionUpdate(int currentPosition, int bufferLength) {
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(OnInfoListener.MSG_CURRENT_POSITION_UPDATE, 0, 0);
                    }
            }});
        // Everything inside this block depends on the player type chosen in the util Profile at
        // the time initPlayerListener runs.
        if (com.youku.playersdk.util.Profile.playerType == com.youku.playersdk.util.Profile.PLAYER_OUR) {
            // The returned flag tells the player whether an info listener received the message;
            // with none set, false is returned while Track and isLoading are still updated.
            mediaPlayer.setOnADPlayListener(new OnADPlayListener(){
                @Override
                public boolean onStartPlayAD(int totalADDuration) {
                    boolean isHandle = false;
                    isLoading = false;
                    getTrack().onAdStart();
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(OnInfoListener.MSG_PRE_AD_START, totalADDuration, 0);
                        isHandle = true;
                    }
                    return isHandle;
                }

                @Override
                public boolean onEndPlayAD(int playedADDuration) {
                    boolean isHandle = false;
                    getTrack().onAdEnd();
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(OnInfoListener.MSG_PRE_AD_END,playedADDuration, 0);
                        isHandle = true;
                    }
                    return isHandle;
                }});

            // The count is forwarded unchanged as arg1.
            mediaPlayer.setOnADCountListener(new OnADCountListener(){
                @Override
                public void onCountUpdate(int count) {
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(OnInfoListener.MSG_AD_COUNT_UPDATE, count, 0);
                    }
                }
            });

            // Mid-roll events follow the pre-roll pattern: start clears isLoading, Track records
            // start and end, and the return value reports whether an info listener was present.
            mediaPlayer.setOnMidADPlayListener(new OnMidADPlayListener() {
                @Override
                public boolean onStartPlayMidAD(int totalADDuration) {
                    boolean isHandle = false;
                    isLoading = false;
                    getTrack().onMidAdStart();
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(OnInfoListener.MSG_MID_AD_START, totalADDuration, 0);
                        isHandle = true;
                    }
                    return isHandle;
                }

                @Override
                public boolean onEndPlayMidAD(int playedADDuration) {
                    boolean isHandle = false;
                    getTrack().onMidAdEnd();
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(OnInfoListener.MSG_MID_AD_END, playedADDuration, 0);
                        isHandle = true;
                    }
                    return isHandle;
                }

                // Loading a mid-roll ad sets isLoading and clears isRealVideoStart, so
                // isRealVideoStart() reads false until the next real-video-start callback.
                @Override
                public void onLoadingMidADStart() {
                    isLoading = true;
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(OnInfoListener.MSG_LOADING_MID_AD_START, 0, 0);
                    }
                    isRealVideoStart = false;
                }
            });

            // Both speed listeners send the same MSG_SPEED_UPDATE code, so a receiver cannot tell
            // the per-update value from the per-minute one.
            mediaPlayer.setOnNetworkSpeedListener(new OnNetworkSpeedListener() {
                @Override
                public void onSpeedUpdate(int speed) {
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(OnInfoListener.MSG_SPEED_UPDATE, speed, 0);
                    }
                }
            });
            mediaPlayer.setOnNetworkSpeedPerMinute(new OnNetworkSpeedPerMinute() {
                @Override
                public void onSpeedUpdate(int speed) {
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(OnInfoListener.MSG_SPEED_UPDATE, speed, 0);
                    }
                }
            });

            mediaPlayer.setOnBufferPercentUpdateListener(new OnBufferPercentUpdateListener() {
                @Override
                public void onPercentUpdate(int percent) {
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(OnInfoListener.MSG_BUFFER_PERCENT_UPDATE, percent, 0);
                    }
                }
            });

            mediaPlayer.setOnIsInitialListener(new OnIsInitialListener() {
                @Override
                public void onIsInitial(int isFirst) {
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(OnInfoListener.MSG_IS_INITIAL, isFirst, 0);
                    }
                }
            });

            // Sets isRealVideoStart and clears isLoading after notifying the info listener. Track
            // gets the application context and the URL info exactly as returned, including null.
            mediaPlayer.setOnRealVideoStartListener(new OnRealVideoStartListener() {
                @Override
                public void onRealVideoStart() {
                    Logger.d(TAG, "onRealVideoStart");
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(OnInfoListener.MSG_REAL_VIDEO_START, 0, 0);
                    }
                    isLoading = false;
                    isRealVideoStart = true;
                    if (onTrackListener != null) {
                        getTrack().onRealVideoStart(mContext.getApplicationContext(), onTrackListener.getTrackVideoUrlInfo());
                    }
                }
            });

            // pause() clears isLoading, so isLoading must be set after the pause call; in the
            // reverse order it would end up false during buffering. Track receives the position at
            // which loading began.
            mediaPlayer.setOnLoadingStatusListener(new OnLoadingStatusListener() {
                @Override
                public void onStartLoading() {
                    Logger.d(TAG, "onstartloading");
                    pause();
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(OnInfoListener.MSG_LOADING_START, 0, 0);
                    }
                    isLoading = true;
                    getTrack().onPlayLoadingStart(mediaPlayer.getCurrentPosition());
                }

                // play() restarts through startPlay, which reapplies the timeouts and clears
                // isComplete; Track closes the loading period only when URL info exists.
                @Override
                public void onEndLoading() {
                    Logger.d(TAG, "onendloading");
                    play();
                    isLoading = false;
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(OnInfoListener.MSG_LOADING_END, 0, 0);
                    }
                    if (onTrackListener != null && onTrackListener.getTrackVideoUrlInfo() != null) {
                        getTrack().onPlayLoadingEnd(onTrackListener.getTrackVideoUrlInfo());
                    }
                }
            });

            mediaPlayer.setOnPlayHeartListener(new BaseMediaPlayer.OnPlayHeartListener() {
				@Override
				public void onPlayHeartSixtyInterval() {
					if (onInfoListener != null) {
						onInfoListener.onInfo(OnInfoListener.MSG_PLAY_HEART_SIXTY_INTERVAL, 0, 0);
					}
				}
				@Override
				public void onPlayHeartTwentyInterval() {
					if (onInfoListener != null) {
						onInfoListener.onInfo(OnInfoListener.MSG_PLAY_HEART_TWENTY_INTERVAL, 0, 0);
					}
				}
            });
            // Track also gets the current quality from the URL info, so the Track call is skipped
            // when that info is null.
            mediaPlayer.setOnVideoIndexUpdateListener(new OnVideoIndexUpdateListener() {
                @Override
                public void onVideoIndexUpdate(int serverip, int videoIndex) {
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(OnInfoListener.MSG_VIDEO_INDEX_UPDATE, serverip, videoIndex);
                    }
                    if (onTrackListener != null && onTrackListener.getTrackVideoUrlInfo() != null) {
                        getTrack().onVideoIndexUpdate(serverip, videoIndex, onTrackListener.getTrackVideoUrlInfo().mCurrentVideoQuality);
                    }
                }
            });
            mediaPlayer.setOnVideoRealIpUpdateListener(new OnVideoRealIpUpdateListener(){

                @Override
                public void onVideoRealIpUpdate(int realip, int videoIndex) {
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(OnInfoListener.MSG_VIDEO_REAL_IP_UPDATE, realip, videoIndex);
                    }
                }});

            // Every native info code is forwarded unchanged to the caller's listener before the
            // switch; the switch only adds Track bookkeeping.
            mediaPlayer.setOnInfoListener(new com.youku.uplayer.OnInfoListener() {

                @Override
                public void onInfo(int what, int arg1, int arg2) {
                    if(onInfoListener != null){
                        onInfoListener.onInfo(what, arg1, arg2);
                    }
                    switch (what){
                        // real connect to first frame delay
                        case 1103:
                            TDPlayerController.this.getTrack().setOnRealConnectToFirstFrameDelay(arg1);
                            break;
                        default:
                            break;
                    }
                }

            });
            // The listeners from here to the end of the block only forward their events as info
            // messages, with any count or time as arg1; none change controller state.
            mediaPlayer.setOnHwDecodeErrorListener(new OnHwDecodeErrorListener() {
				
				@Override
				public void OnHwDecodeError() {
					if(onInfoListener != null){
						onInfoListener.onInfo(OnInfoListener.MSG_HW_DECODE_ERROR, 0, 0);
					}
				}

                @Override
                public void onHwPlayError() {
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(OnInfoListener.MSG_HW_PLAY_ERROR, 0, 0);
                    }
                }
			});
            mediaPlayer.setOnConnectDelayListener(new OnConnectDelayListener() {
                
                @Override
                public void onVideoConnectDelay(int time) {
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(OnInfoListener.MSG_VIDEO_CONNECT_DELAY, time, 0);
                    }
                }
                
                @Override
                public void onAdConnectDelay(int time) {
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(OnInfoListener.MSG_AD_CONNECT_DELAY, time, 0);
                    }
                }
            });
            mediaPlayer.setOnHttp302DelayListener(new OnHttp302DelayListener() {
                
                @Override
                public void onVideo302Delay(int time) {
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(OnInfoListener.MSG_VIDEO_302_DELAY, time, 0);
                    }
                }
                
                @Override
                public void onAd302Delay(int time) {
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(OnInfoListener.MSG_AD_302_DELAY, time, 0);
                    }
                }
            });
            mediaPlayer.setOnQualityChangeListener(new OnQualityChangeListener() {
                
                @Override
                public void onQualitySmoothChangeFail() {
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(OnInfoListener.MSG_CHANGE_QUALITY_FAIL, 0, 0);
                    }
                }
                
                @Override
                public void onQualityChangeSuccess() {
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(OnInfoListener.MSG_CHANGE_QUALITY_SUCCESS, 0, 0);
                    }
                    
                }
            });
            mediaPlayer.setOnDropVideoFramesListener(new OnDropVideoFramesListener() {
                
                @Override
                public void onDropVideoFrames(int count) {
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(OnInfoListener.MSG_DROP_VIDEO_FRAMES, count, 0);
                    }
                }
            });
            mediaPlayer.setOnSeekListener(new OnSeekListener() {
                @Override
                public void onSeek() {
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(OnInfoListener.MSG_SEEK, 0, 0);
                    }
                }
            });
            mediaPlayer.setOnnativeShotDownListener(new OnNativeShotDownListener() {
                @Override
                public void OnNativeShotDown() {
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(OnInfoListener.MSG_NATIVE_SHOTDOW, 0, 0);
                    }
                }
            });
        }
    }

    /**
     * Releases the player without resetting flags, saving metrics or unregistering the screen
     * listener, unlike release().
     */
    public void releaseMediaplayer () {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
    
    /**
     * Private alias for play().
     */
    private void loadingStart()
    {
        play();
    }
    
	/**
	 * Track is notified before startPlay, so a play request is counted even when no player exists.
	 */
	@Override
	public void play() {
		Logger.d(TAG, "play()");
        getTrack().onTrackplay();
        startPlay();
	}

	/**
	 * These two source setters and start() have empty bodies; a source reaches the player only
	 * through play(String, ...).
	 */
	@Override
	public void setDataSource(SdkVideoInfo info) {
	}

	@Override
	public void setNextDataSource(SdkVideoInfo info) {
	}

	@Override
	public void start() {
	}

	/**
	 * isLoading is cleared even with no player, but Track is told only when a player was actually
	 * paused.
	 */
	@Override
	public void pause() {
        Logger.d(TAG, "pause()");
        isLoading = false;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            getTrack().onTrackPause();
        }
	}

	@Override
	public int getDuration() {
        return mediaPlayer != null ?  mediaPlayer.getDuration() : 0;
	}

	/**
	 * Returns false regardless of the player's state.
	 */
	@Override
	public boolean isInPlaybackState() {
		return false;
	}

	/**
	 * Passes null as the MediaPlayer, so an onCompletionListener must accept a null argument.
	 */
	@Override
	public void onComplete() {
		onComplete(null);
	}
	
    /**
     * Marks completion before notifying, so listeners that call isCompleted() already see true.
     */
    public void onComplete(MediaPlayer mp) {
        Logger.d(TAG, "oncomplete");
        isComplete = true;
        if (onInfoListener != null) {
            onInfoListener.onInfo(OnInfoListener.MSG_COMPLETION, 0, 0);
        }
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(mp);
        }
    }
    
	@Override
	public boolean isPlaying() {
		return mediaPlayer != null ?  mediaPlayer.isPlaying() : false;
	}

	/**
	 * A target at or past the duration ends playback instead of seeking: with duration 60000,
	 * seekTo(60000) releases and reports completion. A duration of 0 sends every non-negative
	 * target down that path. For seekTo(30000) while paused, isLoading is set, the seek runs, and
	 * callPlay resumes playback. The pause state is read before seekTo because the seek may change
	 * it.
	 */
	@Override
	public void seekTo(int mesc) {
        if (mediaPlayer != null) {
            if (mesc >= mediaPlayer.getDuration()) {
                release();
                onComplete();
                return;
            }
            isLoading = true;
            Logger.d(TAG, "seekto start");
            boolean isPause = mediaPlayer.isPause();
            mediaPlayer.seekTo(mesc);
            if (isPause) {
                Logger.d(TAG, "need to start after seeking in pause state");
                mediaPlayer.callPlay();
            }
            getTrack().onSeekStart();
        }
	}

    @Override
    public boolean isReleased() {
        return isReleased;
    }

    /**
     * Forwards cutSide and mode unchanged; nothing is cached here.
     */
    @Override
    public void changeVideoSize(int cutSide, int mode) {
        if (mediaPlayer != null) {
            mediaPlayer.changeVideoSize(cutSide, mode);
        }
    }

	@Override
	public boolean isCompleted() {
		return isComplete;
	}

	@Override
	public boolean isRealVideoStart() {
		return isRealVideoStart;
	}

	@Override
	public int getCurrentPosition() {
	    return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
	}

	/**
	 * These three capability checks are constant true and do not consult the player.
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

	/**
	 * Does nothing; info events are delivered only to the listener set through setOnInfoListener.
	 */
	@Override
	public void setOnPlayerInfoListener(OnPlayerStateAndInfoListener listener) {
	}

	/**
	 * The bit-stream methods return null and ignore switches, so callers must handle a null stream
	 * and a null list.
	 */
	@Override
	public BitStream getCurrentBitStream() {
		return null;
	}

	@Override
	public List<BitStream> getBitStreamList() {
		return null;
	}

	@Override
	public void switchBitStream(BitStream bitStream) {
	}

	/**
	 * Static check on BaseMediaPlayer that needs no player instance.
	 */
	@Override
	public boolean isUplayerSupported() {
		return BaseMediaPlayer.isUplayerSupported();
	}
	
	/**
	 * 获取统计
	 */
	private Track getTrack() {
	    // Makes a Track if the field is null so callbacks never use a null reference; a Track made
	    // here is not linked to the player, which holds the play-time track of the Track the
	    // constructor created.
	    if (mTrack == null) {
	        mTrack = new Track();
	    }
	    return mTrack;

    }
	
    // call back of ITrackCallback
    
    @Override
    public void onTrackPlayStart() {
        // Same Track call as the real-video-start wrapper, but with the plain context and skipped
        // when URL info is null.
        if (onTrackListener != null && onTrackListener.getTrackVideoUrlInfo() != null) {
            getTrack().onRealVideoStart(mContext, onTrackListener.getTrackVideoUrlInfo());
        }
    }
    
    /**
     * Sets completion, then copies metrics only while not released, because release() already
     * copied them and the player may reject queries afterwards.
     */
    @Override
    public void onTrackPlayEnd() {
        isComplete = true;
        if (!isReleased) {
            try {
                this.getTrack().videoCode = this.getVideoCode();
                this.getTrack().avgKeyFrameSize = this.getAvgKeyFrameSize();
                this.getTrack().avgVideoBitrate =this.getAvgVideoBitrate();
                this.getTrack().videoFrameRate = this.getVideoFrameRate();
            } catch (Exception e) {
                Logger.d(TAG, "mediaplayer may be released");
            }
        }
        if (onTrackListener != null && onTrackListener.getTrackVideoUrlInfo() != null) {
            getTrack().onPlayEnd(mContext, onTrackListener.getTrackVideoUrlInfo());
        }
    }
    
    /**
     * Wraps extra in a TrackVpmErrorInfo and also passes what and extra; nothing is recorded
     * without a track listener and URL info.
     */
    @Override
    public void onTrackError(int what, int extra, String errorCode) {
        if (onTrackListener != null && onTrackListener.getTrackVideoUrlInfo() != null) {
            getTrack().onTrackError(mContext, onTrackListener.getTrackVideoUrlInfo(), errorCode, new TrackVpmErrorInfo(null, extra, false), what, extra);
        }
    }
    
    /**
     * Recorded only when a track listener with URL info exists.
     */
    @Override
    public void onPlayRequest() {
        if (onTrackListener != null && onTrackListener.getTrackVideoUrlInfo() != null) {
            getTrack().onPlayRequest();
        }
    }

    /**
     * The image-ad, pause and start callbacks below update Track only; the player itself is not
     * paused or started.
     */
    @Override
    public void onImageAdStart() {
        getTrack().onImageAdStart();
    }

    @Override
    public void onImageAdEnd() {
        getTrack().onImageAdEnd();
    }

    @Override
    public void onPlayPause() {
        getTrack().onTrackPause();
    }

    @Override
    public void onPlayStart() {
        getTrack().onTrackplay();
    }

    /**
     * Extra key-value pairs are handed to Track unchanged.
     */
    @Override
    public void setStatisticsExtra(Map<String, String> extra) {
        getTrack().setStatisticsExtra(extra);
    }

    /**
     * Comes from the buffering-update callback, not from OnBufferPercentUpdateListener, which only
     * forwards; it reads 0 before the first update and after release().
     */
    @Override
    public int getBufferPercentage() {
        return bufferPercentage;
    }

}
