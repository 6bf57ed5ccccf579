/*
 * Fetches playback info for a video from the UPS service through GetUps and hands the result to an
 * IVideoRequestCallBack on the main thread. The constructor builds GetUps with an HTTP task whose
 * timeouts come from remote config. getVideoUrl stores the language and SdkVideoInfo, fills
 * anti-theft-chain parameters, sets host and request type, then starts the request. checkResult
 * sorts the answer into a missing stat, a connection failure, a server error or a success.
 * mSdkVideoInfo is shared, and the success runnable reads it only when it runs, so a second
 * getVideoUrl before that point changes which object receives the result.
 */
package com.youku.playersdk.data.request.service;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.orange.OrangeConfig;
import com.youku.antitheftchain.interfaces.AntiTheftChainClientType;
import com.youku.antitheftchain.interfaces.AntiTheftChainParam;
import com.youku.player.util.Logger;
import com.youku.playersdk.PlayerSdkConfig;
import com.youku.playersdk.data.SdkVideoInfo;
import com.youku.playersdk.data.request.IVideoRequestCallBack;
import com.youku.playersdk.error.VideoRequestError;
import com.youku.playersdk.statistics.Track;
import com.youku.playersdk.util.MainThreadExecutor;
import com.youku.playersdk.util.URLContainer;
import com.youku.upsplayer.GetUps;
import com.youku.upsplayer.IVideoInfoCallBack;
import com.youku.upsplayer.data.ConnectStat;
import com.youku.upsplayer.module.AntiTheftChainUtLogType;
import com.youku.upsplayer.module.PlayError;
import com.youku.upsplayer.module.VideoInfo;
import com.youku.upsplayer.request.NetworkParameter;
import com.youku.upsplayer.request.PlayVideoInfo;
import com.youku.upsplayer.util.AntiTheftChainUtUtil;

import java.util.Map;

public class UpsService {
    private final static String TAG = UpsService.class.getSimpleName();

    boolean mUseH265 = false;
    boolean mDisableCache = true;

    private Context mContext;
    private GetUps mUps;
    private Track mTrack;

    private String mLang;

    private SdkVideoInfo mSdkVideoInfo;

    public UpsService(Context context, Track track) {
        mContext = context;
        // getTimeOut may return null when the config is empty or malformed, and that null is
        // passed on to NewHttpTask unchanged.
        mUps = new GetUps(mContext,new NewHttpTask(mContext, getTimeOut()));
        // Starts with no anti-theft parameter; getVideoUrl installs a fresh one for each request.
        mUps.setAntiTheftChainParam(null);
        mTrack = track;
    }

    public void setParam(boolean useH265, boolean disableCache) {
        mUseH265 = useH265;
        mDisableCache = disableCache;
    }

    /**
     * Parses the comma-separated ups_retry value from the player_network_ups config into one int
     * per entry, so the default "5000,30000" gives {5000, 30000}; an empty value or any bad entry
     * makes the whole result null rather than a partial array.
     */
    private int[] getTimeOut() {
        int[] timeouts = null;
        String timeCfg = OrangeConfig.getInstance().getConfig("player_network_ups", "ups_retry", "5000,30000");
        if(!TextUtils.isEmpty(timeCfg)) {
            Logger.d(TAG, "getTimeOut " + timeCfg);
            String[] timeStrs = timeCfg.split(",");
            if(timeStrs != null && timeStrs.length > 0) {
                timeouts = new int[timeStrs.length];
                for(int i = 0; i< timeStrs.length; ++i) {
                    if(timeStrs[i] != null) {
                        try {
                            // Integer.valueOf does not trim, so "5000, 30000" fails on " 30000"
                            // and the method returns null.
                            timeouts[i] = Integer.valueOf(timeStrs[i]);
                        }catch (Exception e) {
                            Logger.e(TAG, e.toString());
                            timeouts = null;
                            break;
                        }
                    }else{
                        timeouts = null;
                        break;
                    }
                }
            }
        }
        return timeouts;
    }

    public void getVideoUrl(PlayVideoInfo playVideoInfo, Map<String, String> videoInfList,NetworkParameter parameter, SdkVideoInfo sdkVideoInfo,final IVideoRequestCallBack callBack) {

        // With no SdkVideoInfo the callback is never called, so the caller gets neither success
        // nor failure.
        if (sdkVideoInfo == null) {
            Logger.d(TAG,"empty sdkvideoinfo");
            return;
        }

        // playVideoInfo is dereferenced without a check and must not be null.
        mLang = playVideoInfo.language;
        mSdkVideoInfo = sdkVideoInfo;
        //防盗链参数
        AntiTheftChainParam antiTheftChainParam = new AntiTheftChainParam();
        antiTheftChainParam.setVid(playVideoInfo.vid);
        antiTheftChainParam.setServerEnv(0);
        antiTheftChainParam.setContext(mContext);
        antiTheftChainParam.setClientTs(playVideoInfo.client_ts);
        antiTheftChainParam.setAntiTheftChainClientType(AntiTheftChainClientType.Internal);
        antiTheftChainParam.setCcode(playVideoInfo.ccode);
        antiTheftChainParam.setClientIP(playVideoInfo.client_ip);
        antiTheftChainParam.setUtid(playVideoInfo.utid);
        // The anti-theft parameter keeps the raw utid because it is copied before this line; only
        // the request itself carries the URL-encoded value.
        playVideoInfo.utid = URLContainer.urlEncoder(playVideoInfo.utid);

        //给ups赋值
        mUps.setHost(getDomain());
        mUps.setReqHost("ups-prepub.example");
        mUps.setReqIp("203.0.113.10");
        int type = 1;
        // Type 3 when MTOP is enabled in PlayerSdkConfig, otherwise 1; the initial value of 1 is
        // always overwritten.
        type = PlayerSdkConfig.getInstance().isUseMTOP() ? 3 : 1;
        mUps.setUpsType(type);

        mUps.setAntiTheftChainParam(antiTheftChainParam);

        // The answer arrives through this callback and is routed to checkResult.
        mUps.getUrlInfo(playVideoInfo, videoInfList, parameter, new IVideoInfoCallBack() {
            @Override
            public void onGetVideoInfoResult(final VideoInfo videoInfo, final ConnectStat stat) {
                checkResult(videoInfo, stat, callBack);
            }
        });
    }

    /**
     * Records the end of the UPS request for timing before any branch, then posts exactly one of
     * onFailed or onSuccess to the main thread; success also posts onStat.
     */
    private void checkResult(final VideoInfo videoInfo, final ConnectStat stat, final IVideoRequestCallBack callBack) {
        Logger.d(TAG,"checkResult");
        if (mTrack != null) {
            mTrack.getPlayTimeTrack().onEndReqUps();
        }

        // A missing ConnectStat becomes an error with HTTP status 101 and no error code or
        // message.
        if (stat == null) {
            VideoRequestError error = new VideoRequestError();
            error.setHttpStatus(101);
            reportError(callBack, error);
            return;
        }

        StringBuilder request = new StringBuilder();
        request.append("connect result=").append(stat.connect_success).append("\r\n");
        request.append("connect response=").append(stat.response_code).append("\r\n");
        request.append("connect time=").append(stat.connect_time).append("\r\n");
        request.append("read time=").append(stat.read_time);
        Logger.d(TAG,request.toString());

        // On a failed connection the response code fills both the HTTP status and the error code.
        if (!stat.connect_success) {
            VideoRequestError error = new VideoRequestError();
            error.setHttpStatus(stat.response_code);
            error.setErrorCode(stat.response_code);
            error.setErrorMsg(stat.errMsg);
            error.setConnectStat(stat);
            reportError(callBack, error);
        } else {
            // A ckey error is logged here even when the response goes on to succeed or carry a
            // server error.
            if (stat.utMsg != null) {
                if (stat.utMsg.isCkeyError) {
                    AntiTheftChainUtUtil.utlog(AntiTheftChainClientType.Internal, AntiTheftChainUtLogType.CKEYERROR, stat.utMsg);
                }
            }

            // videoInfo is dereferenced here, so a connected response without a VideoInfo would
            // throw instead of reaching the callback.
            if (videoInfo.getError() != null) {
                PlayError e = videoInfo.getError();
                VideoRequestError error = new VideoRequestError();
                error.setHttpStatus(stat.response_code);
                error.setErrorCode(e.code);
                error.setErrorInfo(e.note);
                error.setConnectStat(stat);
                Logger.d(TAG, "server err: " + e.code);
                Logger.d(TAG, "note " + e.note);
                reportError(callBack, error);
            } else {
                // onSuccess and onStat are posted as two separate tasks, with onSuccess queued
                // first.
                new MainThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (null != callBack) {
                            mSdkVideoInfo.setUPSVideoInfo(videoInfo);
                            callBack.onSuccess(mSdkVideoInfo);
                        }
                    }
                });
                new MainThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (null != callBack) {
                            callBack.onStat(stat);
                        }
                    }
                });

                // Parse timing ends on the calling thread, which may happen before the posted
                // callbacks have run.
                if (null != mTrack) {
                    mTrack.getPlayTimeTrack().onEndParserInfo();
                }

            }
        }
    }

    /**
     * Posts onFailed to the main thread; with a null callback the error is silently dropped.
     */
    private void reportError(final IVideoRequestCallBack callBack, final VideoRequestError error) {
        new MainThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {

                if (null != callBack) {
                    callBack.onFailed(error);
                }

            }
        });
    }

    /**
     * Reads ups_domain from the player_network_ups config and falls back to a fixed host when it
     * is absent or empty.
     */
    protected String getDomain() {
        String ret = OrangeConfig.getInstance().getConfig(
                "player_network_ups", "ups_domain", null);
        if (TextUtils.isEmpty(ret)) {
            ret = "https://ups.example";
        }
        return ret;
    }
}
