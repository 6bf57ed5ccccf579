/*
 * Resolves playable video info for an SdkVideoInfo. Videos already typed URLONLINE are handed
 * straight back as a success. Any other type marks the start of the server request for play-time
 * statistics. It then builds a PlayVideoInfo from device, network and SDK configuration values,
 * and a NetworkParameter from the constructor's timeout, cookie and user agent. Finally it passes
 * both, with fixed extra parameters, to UpsService.getVideoUrl, which receives the caller's
 * callback.
 */
package com.youku.playersdk.data.request;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.ut.device.UTDevice;
import com.youku.player.util.Logger;
import com.youku.playersdk.PlayerSdkConfig;
import com.youku.playersdk.data.SdkVideoInfo;
import com.youku.playersdk.data.request.service.UpsService;
import com.youku.playersdk.statistics.Track;
import com.youku.playersdk.util.PlayerUtil;
import com.youku.uplayer.LogTag;
import com.youku.upsplayer.request.NetworkParameter;
import com.youku.upsplayer.request.PlayVideoInfo;

import java.util.HashMap;
import java.util.Map;

public class OnlineVideoRequest {
    /**
     * The 50 * 1000 initializer is always replaced, because the only constructor assigns this
     * field.
     */
    private int mTimeout = 50 * 1000;
    private String mCookie;
    private String mUserAgent;
    private SdkVideoInfo mSdkVideoInfo;
    private Context mContext;

    public OnlineVideoRequest(Context context, int timeout, String cookie, String userAgent) {
        mContext = context;
        mTimeout = timeout;
        mCookie = cookie;
        mUserAgent = userAgent;
    }

    public void requestVideo(Track track, SdkVideoInfo videoInfo, IVideoRequestCallBack callBack) {
        Logger.d(LogTag.TAG_PLAYER, "获取正片信息 getVideoUrl");
        // URLONLINE videos need no lookup. onSuccess runs synchronously on the calling thread, and
        // no statistics are recorded.
        if (videoInfo.getVideoType() == SdkVideoInfo.VideoType.URLONLINE) {
            callBack.onSuccess(videoInfo);
        } else {
            //统计：开始去服务器时间
            track.getPlayTimeTrack().onStartReqUps();
            // A new UpsService is created for each request, bound to this request's track.
            UpsService upsService = new UpsService(mContext, track);
            PlayVideoInfo playVideoInfo = createPlayVideoInfo(videoInfo);
            NetworkParameter networkParameter = createNetworkParam();
            Map<String,String> requestParameters= new HashMap<String,String>();
            requestParameters.put("needad","0");
            requestParameters.put("needbf","1");
            upsService.getVideoUrl(playVideoInfo, requestParameters, networkParameter, videoInfo, callBack);
        }
    }

    private NetworkParameter createNetworkParam() {
        NetworkParameter param = new NetworkParameter();
        // One value serves as both the connect and the read timeout, so each phase separately gets
        // the full limit.
        param.connect_timeout = mTimeout;
        param.cookie = mCookie;
        param.userAgent = mUserAgent;
        param.read_timeout = mTimeout;
        return param;
    }

    private PlayVideoInfo createPlayVideoInfo(SdkVideoInfo videoInfo) {
        PlayVideoInfo playVideoInfo = new PlayVideoInfo();
        playVideoInfo.vid = videoInfo.getVid();
        playVideoInfo.client_ip = PlayerUtil.getIp(mContext);
        // Falls back to "01010101" when the configured code is null or empty, since
        // TextUtils.isEmpty is true for both.
        playVideoInfo.ccode = TextUtils.isEmpty(PlayerSdkConfig.getInstance().getUpsCCode()) ? "01010101" : PlayerSdkConfig.getInstance().getUpsCCode();
        playVideoInfo.utid = UTDevice.getUtdid(mContext);
        // Converts milliseconds to whole seconds by integer division, e.g. 1700000000123 / 1000
        // gives "1700000000".
        playVideoInfo.client_ts = String.valueOf(System.currentTimeMillis() / 1000);
        playVideoInfo.language = "guoyu";
        playVideoInfo.point = "1";
        playVideoInfo.audiolang = "1";
        playVideoInfo.media_type = "standard";
        playVideoInfo.h265 = "0";
        // Maps the net type to a code: 1 gives "1000", 0 gives "9999", and any other value gives
        // "4000".
        int iNet = PlayerUtil.getNetType(mContext);
        switch (iNet) {
        case 1:
            playVideoInfo.network = "1000";
            break;
        case 0:
            playVideoInfo.network = "9999";
            break;
        default:
            playVideoInfo.network = "4000";
            break;
        }
        playVideoInfo.tq = "0";
        playVideoInfo.brand = Build.BRAND;
        // The SDK level is sent as a decimal string, e.g. 29 becomes "29".
        playVideoInfo.os_ver = String.valueOf(Build.VERSION.SDK_INT);
        // mac is set only when the configured address is non-empty. Otherwise it keeps whatever
        // PlayVideoInfo initializes it to.
        if (!TextUtils.isEmpty(PlayerSdkConfig.getInstance().getMacAddress())) {
            playVideoInfo.mac = PlayerSdkConfig.getInstance().getMacAddress();
        }
        return playVideoInfo;
    }
}
