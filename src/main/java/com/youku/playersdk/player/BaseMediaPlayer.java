package com.youku.playersdk.player;

import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.youku.playersdk.data.SdkVideoInfo;
import com.youku.playersdk.statistics.PlayTimeTrack;
import com.youku.uplayer.MediaPlayerProxy;

/**
 * The SDK's player on top of the native player: it turns the video info (or the path) it is given into
 * the native player's data source when started, keeps the play state, and, as the TextureView's listener,
 * hands the view's surface on.
 */
public class BaseMediaPlayer extends MediaPlayerProxy implements TextureView.SurfaceTextureListener {

    private PlayTimeTrack mPlayTimeTrack;
    private SdkVideoInfo mVideoInfo;
    private String mPath;
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    private OnSurfaceCreatedListener mSurfaceCreatedListener;
    private OnPlayHeartListener mPlayHeartListener;
    private int mPlayedSeconds;
    private int mVideoOrientation;
    private int mVoiceStatus = 1;

    public BaseMediaPlayer(PlayTimeTrack playTimeTrack) {
        mPlayTimeTrack = playTimeTrack;
    }

    /**
     * The native player plays on every device.
     */
    public static boolean isUplayerSupported() {
        return true;
    }

    /**
     * Another video: the one playing stops, and start() opens this one.
     */
    public void setVideoInfo(SdkVideoInfo videoInfo) {
        release();
        mVideoInfo = videoInfo;
        mPath = null;
    }

    public void setDataSource(String path, boolean useOurPlayer, boolean isLocal, boolean turn90,
                              boolean uselocalplayer, boolean isPanorama) {
        release();
        mVideoInfo = null;
        mPath = path;
    }

    /**
     * Opens the video (again after an error) and plays it once prepared; a paused or completed video
     * plays on.
     */
    @Override
    public void start() {
        if (mState <= STATE_IDLE) {
            String source = mPath;
            if (mVideoInfo != null) {
                mPlayTimeTrack.onStartUrlHandle();
                source = mVideoInfo.getDataSource();
                mPlayTimeTrack.onEndUrlHandle();
            }
            mPlayTimeTrack.onSetDataSource();
            setDataSource(source);
            prepareAsync();
            mPlayedSeconds = 0;
        }
        super.start();
    }

    public void callPlay() {
        start();
    }

    /**
     * Android's MediaPlayer opens one source at a time: the next video is opened when it is started.
     */
    public void preloadDataSource(String source, int startTime) {
    }

    public boolean isInPlaybackState() {
        return mState >= STATE_PREPARED;
    }

    public boolean isPause() {
        return mState == STATE_PAUSED;
    }

    public boolean isPreparing() {
        return mState == STATE_PREPARING;
    }

    public boolean isStatePlay() {
        return mState == STATE_STARTED;
    }

    public void setTextureSuface(SurfaceTexture surfaceTexture) {
        mSurfaceTexture = surfaceTexture;
        Surface oldSurface = mSurface;
        mSurface = new Surface(surfaceTexture);
        setSurface(mSurface);
        if (oldSurface != null) {
            oldSurface.release();
        }
        if (mSurfaceCreatedListener != null) {
            mSurfaceCreatedListener.afterDisPlay();
        }
    }

    public void resetSurface() {
        if (mSurfaceTexture != null) {
            setTextureSuface(mSurfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        setTextureSuface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        mSurfaceTexture = null;
        setSurface(null);
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    public void setSurfaceCreatedListener(OnSurfaceCreatedListener listener) {
        mSurfaceCreatedListener = listener;
    }

    public void setOnPlayHeartListener(OnPlayHeartListener listener) {
        mPlayHeartListener = listener;
    }

    /**
     * Beats every 20 and every 60 seconds of playing.
     */
    @Override
    protected void onPositionTick(int position) {
        mPlayedSeconds++;
        if (mPlayHeartListener != null && mPlayedSeconds % 20 == 0) {
            mPlayHeartListener.onPlayHeartTwentyInterval();
        }
        if (mPlayHeartListener != null && mPlayedSeconds % 60 == 0) {
            mPlayHeartListener.onPlayHeartSixtyInterval();
        }
    }

    public void setVideoOrientation(int videoOrientation) {
        mVideoOrientation = videoOrientation;
    }

    public int getVideoOrientation() {
        return mVideoOrientation;
    }

    public void enableVoice(int mode) {
        mVoiceStatus = mode;
    }

    public int getVoiceStatus() {
        return mVoiceStatus;
    }

    // What Android's MediaPlayer does not report: no download speed (non-0 leaves the statistics as they
    // are), the codec as "other", no frame figures.

    public int getDownloadSpeed(int[] speeds) {
        return -1;
    }

    public int getVideoCode() {
        return 5;
    }

    public double getAvgKeyFrameSize() {
        return 0;
    }

    public double getAvgVideoBitrate() {
        return 0;
    }

    public double getVideoFrameRate() {
        return 0;
    }

    // What the native player does and Android's MediaPlayer cannot: the picture is scaled by its
    // TextureView; no panorama, picture or sound effects, rates, screenshots or ads.

    public void updateWidthAndHeightFromNative() {
    }

    public void updateWidthAndHeight(int width, int height) {
    }

    public void changeVideoSize(int width, int height) {
    }

    public void setPlayRate(int rate) {
    }

    public void setGyroscopeActive(boolean isActive) {
    }

    public void setGyroscope(float f0, float f1, float f2, float f3) {
    }

    public void panGuesture(int state, float f0, float f1) {
    }

    public void pinchForZoom(int state, float scale) {
    }

    public void setInterfaceOrientation(int screenOrientionLock) {
    }

    public void resetPanoramic() {
    }

    public void switchPlayerMode(int mode) {
    }

    public void setBinocularMode(boolean isBinocularMode) {
    }

    public void setRotationMatrix(int angle, float[] data) {
    }

    public void setEnhanceMode(boolean isEnhance, float percent, float strength) {
    }

    public void setNightMode(float lumRatio, float colorRatio) {
    }

    public void setAudioEnhance(boolean isAudioEnhanced) {
    }

    public void setRenderVideo(boolean isRender) {
    }

    public void sendRealVideoStartMessage() {
    }

    public int screenShotOneFrame(AssetManager assetManager, String outFile, int height, int width, int fmt,
                                  String watermarkName, int wmWidth, int wmHeight, int top, int bottom) {
        return -1;
    }

    public int screenShotMultiFramesBegin(AssetManager assets, String outPath, int width, int height, int count,
                                          String watermarkname, int wmWidth, int wmHeight, int top, int bottom) {
        return -1;
    }

    public int screenShotMultiFramesEnd() {
        return -1;
    }

    public int cropTheImage(int mode, String path, int blackborderX, int blackborderY, int width, int height) {
        return -1;
    }

    public void skipCurPreAd() {
    }

    public void setMidADDataSource(String midAdUrl) {
    }

    public void prepareMidAD() {
    }

    public void playMidADConfirm(int videoPlayPoint, int point1) {
    }

    public void setMidAdUrl(String midAdUrl) {
    }

    public interface OnSurfaceCreatedListener {
        void afterDisPlay();
    }

    public interface OnPlayHeartListener {
        void onPlayHeartSixtyInterval();

        void onPlayHeartTwentyInterval();
    }
}
