/*
 * Collects statistics for one video playback at a time and reports them as UT custom events and as
 * video-player monitor records. A playback starts at onPlayRequest, or at the first onTrackplay
 * when no request came first, and ends at onPlayEnd. In between, player callbacks for ads,
 * loading, seeks, segment switches, pause/play and errors update shared mutable fields.
 * onRealVideoStart sends the start events while isSendVV is false, and onPlayEnd sends the end,
 * key, error and fluency records while isSendVVEnd is false. Static helpers sort error codes into
 * before-play and in-play groups, business-type labels and detail texts from a fixed table.
 */
package com.youku.playersdk.statistics;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.motu.videoplayermonitor.MotuMediaInfo;
import com.alibaba.motu.videoplayermonitor.MotuStatisticsInfo;
import com.alibaba.motu.videoplayermonitor.errorStatistics.MotuVideoPlayErrInfo;
import com.alibaba.motu.videoplayermonitor.errorStatistics.MotuVideoPlayErrStatisticsInfo;
import com.alibaba.motu.videoplayermonitor.fluentStatistics.FluentInfo;
import com.alibaba.motu.videoplayermonitor.fluentStatistics.FluentStatisticsInfo;
import com.alibaba.motu.videoplayermonitor.impairmentStatistics.ImpairmentStatisticsInfo;
import com.alibaba.motu.videoplayermonitor.model.MotuMediaBase;
import com.alibaba.motu.videoplayermonitor.model.MotuMediaType;
import com.alibaba.motu.videoplayermonitor.model.MotuVideoCode;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.ut.mini.UTPageHitHelper;
import com.youku.analytics.AnalyticsAgent;
import com.youku.analytics.vv.UtVVTrackInterfaceImp;
import com.youku.player.util.Logger;
import com.youku.playersdk.PlayerSdkConfig;
import com.youku.playersdk.data.TrackVideoUrlInfo;
import com.youku.playersdk.util.PlayerUtil;
import com.youku.playersdk.util.Profile;
import com.youku.playersdk.util.SessionUnitil;
import com.youku.uplayer.PlayerErrorMsg;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Each callback reads and writes the shared fields below, and init wipes most of them before the
 * next playback. Nothing in this class synchronizes access to them.
 */
public class Track extends UtVVTrackInterfaceImp {

    public static final String TAG = Track.class.getSimpleName();

    /**
     * Business-type labels returned by getErrorBussinessType. The code range that maps to each
     * label is decided there, checked from label 7 down to label 1.
     */
    private static final String VPM_ERROR_TYPE_1 = "播放前准备出错";
    private static final String VPM_ERROR_TYPE_2 = "播放前接口出错";
    private static final String VPM_ERROR_TYPE_3 = "CDN资源出错";
    private static final String VPM_ERROR_TYPE_4 = "播放前加载超时";
    private static final String VPM_ERROR_TYPE_5 = "播放中加载超时";
    private static final String VPM_ERROR_TYPE_6 = "播放中seek出错";
    private static final String VPM_ERROR_TYPE_7 = "播放中解码出错";
    public String apage = "";
    /**
     * Codec index set by the caller. getVideoCode and getVideoCodeForUt map 0 to 4 to H264, HEVC,
     * VP9, H263 and MP4, and any other value, including 5, to OTHER.
     */
    public int videoCode;
    /**
     * True from the first real frame of the main video until init. While it is false and a mid ad
     * shows, loading callbacks are ignored.
     */
    public boolean isRealVideoStarted = false;
    /**
     * First-frame delay in ms, set from outside. For non-cached videos it is reported as
     * cdnUrlReqDuration, and a value of 0 is sent as 0.
     */
    public int mOnRealConnectToFirstFrameDelay;
    /**
     * Gates stall measurement. It stays off until onRealVideoStart, is turned off when a seek
     * starts and is turned back on when the seek completes.
     */
    private boolean trackPlayLoading = false;
    /**
     * Set when a seek completes, so loadings that follow a seek are not counted as stalls. Only
     * onRealVideoStart and init clear it.
     */
    private boolean seekCompleteDelayTrick = false;
    private int kadunTricktime = 1000;//播放器不好需要trick播放时间
    /**
     * Filled by calculateSlicesForUt at playback end with the total slice count and the count of
     * slices with no loading. playFluentSlices only grows, so its reset depends on init.
     */
    private int playCdnSlices = 0;
    private int playFluentSlices = 0;
    /**
     * Keyed by "format,ip_index". Each value is the key plus a trailing comma, later followed by
     * "1" once a loading ends in that slice. Insertion order is kept, so generatePlayExperience
     * lists slices in the order they were first played.
     */
    private LinkedHashMap<String, String> mVideoSlices = new LinkedHashMap<String, String>();
    private String mCurrentPlaySlice = "";
    /**
     * Monotonic ms from nanoTime when the current loading began, or 0 when no loading is open.
     * playLoadingPosition is the player position in ms at that moment.
     */
    private long playLoadingStartTime = 0;
    private long playLoadingPosition = 0;
    /**
     * Stall count, the monotonic time the last loading closed, and total stall ms. Only loadings
     * of at least 40 ms add to the count and the total, but every valid loading moves
     * lastLoadingEndTime.
     */
    private int impairmentFrequency = 0;
    private long lastLoadingEndTime = 0L;
    private double impairmentDuration = 0;
    /**
     * Sent once as vvlink in the end event and then emptied.
     */
    private String mVVLink = "";
    /**
     * Player progress in ms when the start events were sent. The end event uses it as
     * startplaytime when the url info's own start time is -1.
     */
    private long mStartPlayTime = 0;
    private long mEndPlayTime = 0;
    /**
     * isSendVV lets the start events fire once per playback, and isSendVVEnd lets the body of
     * onPlayEnd run once. Both are public and both are reset by init.
     */
    public boolean isSendVV = false;
    public boolean isSendVVEnd = false;
    /**
     * Text values from setDownloadSpeed, sent unchanged in the end event. They stay empty until
     * that method is called.
     */
    private String netSpeedAvg = "";
    private String netSpeedMax = "";
    private String netSpeedMin = "";
    /**
     * Holds the message formatted in onNetworkError, which is an IP string for codes in the CDN
     * range. It is sent as cdnIP in error records.
     */
    private String cdnIP = "";
    private int mErrorPoint = -1;
    /**
     * Total ad ms in this playback, from pre ads, mid ads and any ad still being timed at a pause.
     * onPlayEnd subtracts it from playTime, and it is sent as adPlayDuration.
     */
    private long mADDuration = 0;
    /**
     * onTrackplay opens a play stage and records playStartedTime; onTrackPause closes the stage
     * and adds its length to playTime in ms.
     */
    private long playStartedTime;
    private boolean stageStarted = false;
    private long playTime = 0;
    /**
     * Set once onPlayStart has sent the start events. onPlayEnd reports only while it is true and
     * then clears it.
     */
    private boolean mIsPlayStarted = false;
    /**
     * Start, in monotonic ms, of the current slice's play span. A value of 0 means no span is open
     * and no slice is credited.
     */
    private long mSlicePlayTime = 0;
    /**
     * True from the request, or from a play before start, until the first real frame. The pre-ad
     * callbacks act only while it is true.
     */
    private boolean trackLoadingToPlayStart = false;
    private long loadingToPlayStartTime;
    /**
     * Tells onTrackplay whether a playback is already open. When it is false, onTrackplay runs
     * init itself.
     */
    private boolean misRequestCalled = false;
    /**
     * A value of 0 means no ad is being timed; any other value is the monotonic start in ms of the
     * ad being timed.
     */
    private long mAdStartTime = 0;
    private long mAdEndTime = 0;
    private boolean mIsAdStarted = false;
    /**
     * Ms from the load start to the first ad, video or image. It is written only while it is 0, so
     * the first ad decides it.
     */
    private long mADBeforeDuration = 0;
    /**
     * Per-slice loading count and play ms, keyed "ip_index_format_". Play ms are credited when the
     * slice changes and at each pause.
     */
    private LinkedHashMap<String, SliceData> mVideoSlicesDetail = new LinkedHashMap<String, SliceData>();
    private String mCurrentPlaySliceDetail = "";
    /**
     * Stream metrics set by the caller and copied unchanged into the key statistics record.
     */
    public double avgKeyFrameSize = 0;
    public double avgVideoBitrate = 0;
    public double videoFrameRate = 0;
    /**
     * Seek timing uses elapsedRealtime, while the other timers use nanoTime. mSeekStartTime of 0
     * means no seek is open.
     */
    private long mSeekDuration = 0L;
    private long mSeekStartTime = 0L;
    private int mSeekCount;
    private final String SPMURL = "spm-url";
    /**
     * Sent as vv_id in the start event. init does not reset it.
     */
    private String vv_id = "";
    /**
     * Request count set through setUpsReqTimes and reported as ups_url_req_times for non-cached
     * videos. init does not reset it.
     */
    private long mUpsReqTimes = 0l;
    /**
     * Key/value pairs from the caller, merged into both UT events so that they override keys with
     * the same name. They are kept across playbacks.
     */
    private Map<String, String> mExtraStatistics = null;

    /**
     * Ms from the load start, or from the end of the last ad, to the first real frame. It is sent
     * as bufferLatency at the end of playback.
     */
    private long beforeDuration;
    /**
     * Player error detail parsed in onNetworkError, or filled with placeholder values for RTMP
     * errors. Its fields feed the extras of the error record.
     */
    private PlayerErrorMsg errorMsg;

    /**
     * Latest error code passed to the error records. onTrackError stores the raw second-level code
     * here and may replace it with a mapped request code.
     */
    private int mBeforeVideoError;
    private long vvidCreateTime;

    /**
     * Timing helper whose map is added to the key statistics. Its init runs after each key record
     * is built for a non-cached video, not in this class's init.
     */
    private PlayTimeTrack mPlayTimeTrack;

    /**
     * True between onMidAdStart and onMidAdEnd. Loading and error callbacks that arrive while a
     * mid ad plays are ignored while it is set.
     */
    private boolean isMidAdShowing;
    /**
     * First-level and second-level codes of the last player error, stored by onSetPlayError.
     */
    private int mPlayErrorLevel1;
    private int mPlayErrorLevel2;

    public void setUpsReqTimes(long upsReqTimes){
        this.mUpsReqTimes = upsReqTimes;
    }

    /**
     * 180 s. A loading longer than this is dropped instead of being counted as a stall.
     */
    private static final long MAX_LOADINGTIME = 180 * 1000;

    public Track() {
        // Created once per Track and reused across playbacks.
        mPlayTimeTrack = new PlayTimeTrack();
    }

    private void setPlayerErrorMsg(PlayerErrorMsg errorMsg){
        this.errorMsg = errorMsg;
    }

    public void setBeforeVideoError(int beforeVideoError) {
        this.mBeforeVideoError = beforeVideoError;
    }

    public void setOnRealConnectToFirstFrameDelay(int delay) {
        this.mOnRealConnectToFirstFrameDelay = delay;
    }

    /**
     * Reports a failed playback, but only while the start events have not gone out; after
     * onRealVideoStart an error only updates mBeforeVideoError. It builds the start action, sends
     * one error-info record, then sends the UT start event and the monitor begin record with play
     * way "net".
     */
    public void  onTrackError(Context context, TrackVideoUrlInfo videoUrlInfo, String playcode, TrackVpmErrorInfo trackVpmErrorInfo, int errorLevel1, int errorLevel2) {
        setBeforeVideoError(errorLevel2);
        if (!isSendVV) {
            PlayActionData.Builder builder = new PlayActionData.Builder(videoUrlInfo.id)
                    .setPlaycode(playcode).setPlaytype(videoUrlInfo.playType);

            builder.setCurrentFormat((getTrackFormat(videoUrlInfo.mCurrentVideoQuality) + 1) + "").setContinuePlay(Profile.getIsAutoPlayNext() ? "1" : "0").setStartPlaytime(videoUrlInfo.progress / 1000 + ".00").setVip(videoUrlInfo.isVip);
            setPlayStartParam(builder, videoUrlInfo);
            mStartPlayTime = videoUrlInfo.progress;
            // Three cases apply in order. A request exception whose status maps to a nonzero code
            // (for example HTTP 404 becomes 20404) is sent as that code. Otherwise a player extra
            // of at least 10000 is sent as the code. Otherwise a record with code 0 is sent.
            if (trackVpmErrorInfo != null && trackVpmErrorInfo.goplayException != null && getVideoRequestErrorCode(trackVpmErrorInfo.goplayException.getHttpStatus(), trackVpmErrorInfo.goplayException.getErrorCode()) > 0) {
                setBeforeVideoError(getVideoRequestErrorCode(trackVpmErrorInfo.goplayException.getHttpStatus(), trackVpmErrorInfo.goplayException.getErrorCode()));
                trackVpmCommitPlayErrInfoStatistics(false, false, mBeforeVideoError, videoUrlInfo, -1);
            } else if (trackVpmErrorInfo != null && trackVpmErrorInfo.error_extra >= 10000) {
                setBeforeVideoError(trackVpmErrorInfo.error_extra);
                trackVpmCommitPlayErrInfoStatistics(trackVpmErrorInfo.isPlaying, false, mBeforeVideoError, videoUrlInfo, -1);
            } else {
                trackVpmCommitPlayErrInfoStatistics(true, false, 0, videoUrlInfo, -1);
            }
            trackUtPlayStart(context, builder, videoUrlInfo);
            trackVpmPlayStart("net", videoUrlInfo);
            // Clearing these makes the next onTrackplay start a fresh playback through init, and
            // makes onPlayEnd reset the tracker without sending end records for this failed
            // playback.
            mIsPlayStarted = false;
            misRequestCalled = false;
        }
    }

    /**
     * Detail text for each error code, read by getErrorMsg(int) and built in the instance
     * initializer of an anonymous HashMap. A put with a key already present replaces the earlier
     * text, and codes missing from the table make getErrorMsg return null.
     */
    private static final Map<Integer, String> ERROR_DETAIL_MAP = new HashMap<Integer, String>() {
        {
            put(11150, "异步准备阶段创建准备线程失败");
            put(11160, "开始阶段播放器处于非准备完成状态，状态机紊乱");
            put(11170, "开始阶段拆包线程启动失败");
            put(11180, "开始阶段音频解码器启动失败");
            put(11190, "开始阶段视频解码器启动失败");
            put(11200, "开始阶段截图模块启动失败");

            put(13010, "开始阶段音频解码器未处于就绪状态");

            put(11020, "准备阶段开始时播放器未处于初始状态");
            put(11021, "准备阶段开始时媒体上下文对象非空");
            put(11022, "准备阶段媒体上下文对象分配失败");

            put(11030, "准备阶段获取媒体信息失败，find_stream_info失败");
            put(11031, "准备阶段媒体信息中媒体流数非正");
            put(11032, "准备阶段保存时间基信息失败，内存分配失败。");

            put(11040, "准备阶段初始化音频解码信息失败");
            put(11050, "准备阶段初始化视频解码信息失败");

            put(11060, "准备阶段未发现音视频流");

            put(11070, "准备阶段创建拆包模块失败，创建demuxer失败");
            put(11080, "准备阶段初始化拆包模块失败，初始化demuxer失败（内存分配)");
            put(11090, "准备阶段创建音频解码模块失败");
            put(11100, "准备阶段初始化音频解码模块失败");
            put(11110, "准备阶段创建视频解码模块失败");
            put(11120, "准备阶段初始化视频解码模块失败");
            put(11130, "准备阶段创建截屏模块失败");
            put(11140, "准备阶段初始化截屏模块失败");

            put(10000, "设置数据源输入参数错误，必要参数缺失");
            put(10010, "设置数据源创建播放器失败，内存相关");
            put(11000, "设置数据源时状态为非IDLE状态，状态机紊乱");
            put(11001, "设置数据源地址为空，指针为空");
            put(11002, "设置数据源地址无内容，内容为空");
            put(11003, "设置数据源保存源地址失败，内存copy出错");

            put(11010, "准备阶段打开流失败，avformat_open_input调用失败");
            put(11011, "未能根据文件路径找到相关的URLProtocol");
            put(11012, "未能为查找到的URLProtocol创建URLContext");
            put(11013, "未能打开相关协议url_open");
            put(11014, "未能为URLContext初始化AVIOContext");
            put(11015, "avio_read数据读取失败");
            put(11016, "未能probe到相关的iformat");
            put(11017, "read_header失败");

            // getVideoRequestErrorCode produces 20101 to 20106 from request statuses 101 to 106.
            put(20101, "请求接口超时未返回");
            put(20102, "接口返回内容有误（新增错误码20102）");
            put(20103, "请求接口超时未返回，socket超时异常");
            put(20104, "请求接口超时未返回，socket异常");
            put(20105, "接口返回内容有误，返回302错误页");
            put(20106, "接口返回内容有误，返回运营商拦截登录页");

            // getErrorMsg looks up any code from 20400 to 20499, or from 20500 to 20599, under one
            // of these two keys.
            put(20400, "请求移动接口失败，HTTP返回4XX");
            put(20500, "请求移动接口失败，HTTP返回5XX");

            put(25001, "ups返回错误-5001");
            put(26001, "ups返回错误-6001");
            put(26003, "ups返回错误-6003");
            put(26004, "ups返回错误-6004");

            put(29001, "NetworkSdk,初始化异常");
            put(29002, "NetworkSdk,数据流读取异常");
            put(29100, "NetworkSdk,未知错误");
            //ACCS错误
            put(29101, "NetworkSdk,发生异常");
            put(29102, "NetworkSdk,非法参数");
            put(29104, "NetworkSdk,ACCS非法鉴权参数");
            put(29105, "NetworkSdk,ACCS自定义帧回调为空");
            put(29106, "NetworkSdk,文件renameTo失败");
            put(29107, "NetworkSdk,存在重复的accs长连");
            put(29108, "NetworkSdk,获取Process失败");

            //Http错误
            put(29200, "NetworkSdk,无网络");
            put(29201, "NetworkSdk,请求失败");
            put(29202, "NetworkSdk,请求超时");
            put(29203, "NetworkSdk,网络库无策略");
            put(29204, "NetworkSdk,请求被取消");

            //tnet错误
            put(29300, "NetworkSdk,tnet层异常");
            put(29301, "NetworkSdk,Session不可用");
            put(29302, "NetworkSdk,鉴权异常");
            put(29303, "NetworkSdk,自定义帧数据过大");
            //anet错误
            put(29402, "NetworkSdk,SSL失败");
            put(29403, "NetworkSdk,域名未认证");
            put(29404, "NetworkSdk,IO异常");
            put(29405, "NetworkSdk,域名不能解析");
            put(29406, "NetworkSdk,连接异常");
            put(29407, "NetworkSdk,打开连接失败");

            //Okhttp error code
            put(29903, "OKhttp,解析Response失败");
            put(29904, "OKhttp,异步请求失败");
            put(29905, "OKhttp,同步请求失败");
            put(29906, "OKhttp,请求构造异常");
            put(29907, "OKhttp,Socket异常");
            put(29908, "OKhttp,未知服务");
            put(29909, "OKhttp,域名不能解析");
            put(29911, "OKhttp,连接异常");
            put(29912, "OKhttp,SSL异常");
            put(29913, "OKhttp,没有找到路由");
            put(29914, "OKhttp,未知异常");

            //Mtop错误码
            put(28176, "FAIL_SYS_API_STOP_SERVICE");
            put(28175, "FAIL_SYS_SM_ODD_REQUEST");
            put(28174, "FAIL_SYS_API_NOT_FOUNDED");
            put(28173, "FAIL_SYS_SESSION_EXPIRED");
            put(28172, "FAIL_SYS_SYSTEM_BUSY_ERROR");
            put(28171, "FAIL_SYS_SERVLET_ASYNC_START_FAIL");
            put(28170, "FAIL_SYS_FLOWLIMIT");
            put(28169, "FAIL_SYS_API_UNAUTHORIZED");
            put(28168, "FAIL_SYS_PROTOPARAM_MISSED");
            put(28167, "FAIL_SYS_PROTOVER_MISSED");
            put(28166, "FAIL_SYS_REQUEST_EXPIRED");
            put(28165, "FAIL_SYS_ILEGEL_SIGN");
            put(28164, "FAIL_SYS_INVALID_HTTP_METHOD");
            put(28163, "FAIL_SYS_BADARGUMENT_T");
            put(28162, "FAIL_SYS_UNKNOWN_APP");
            put(28161, "FAIL_SYS_INTERNAL_FAULT");
            put(28160, "FAIL_SYS_TRAFFIC_LIMIT");
            put(28159, "FAIL_SYS_BIZPARAM_TYPE_ERROR");
            put(28158, "FAIL_SYS_BIZPARAM_MISSED");
            put(28157, "FAIL_SYS_TOPAUTHPARAM_MISSED");
            put(28156, "FAIL_SYS_TOPAUTH_FAILED");
            put(28155, "FAIL_SYS_TOPAUTH_ACCESSTOKENEXPIRED_ERROR");
            put(28154, "FAIL_SYS_TOPAUTH_TRAFFICLIMIT_ERROR");
            put(28153, "FAIL_SYS_TOPUNAUTHAPI_ERROR");
            put(28152, "FAIL_SYS_TOPAUTH_FAULT");
            put(28151, "FAIL_SYS_RETMISSED_ERROR");
            put(28150, "FAIL_SYS_PARAMINVALID_ERROR");
            put(28149, "SYSTEM_ERROR");
            put(28148, "FAIL_SYS_UNAUTHORIZED_ENTRANCE");
            put(28147, "FAIL_SYS_SESSION_ERROR");
            put(28146, "FAIL_SYS_MT_ODD_REQUEST");
            put(28145, "FAIL_SYS_EXPIRED_REQUEST");
            put(28144, "FAIL_SYS_PORTOCOLPARAM_INVALID");
            put(28143, "FAIL_SYS_INVALID_PROTOCOLVERSION");
            put(28142, "FAIL_SYS_ILLEGAL_ARGUMENT_TTID");
            put(28141, "FAIL_SYS_PARAM_MISSING");
            put(28140, "FAIL_SYS_PARAM_FORMAT_ERROR");
            put(28139, "FAIL_SYS_ILLEGAL_ARGUMENT_TTID");
            put(28138, "FAIL_SYS_ILLEGAL_ACCESS_TOKEN");
            put(28137, "FAIL_SYS_ACCESS_TOKEN_STOP_SERVICE");
            put(28136, "FAIL_SYS_ACCESS_TOKEN_INTERNAL_FAULT");
            put(28135, "FAIL_SYS_ACCESS_TOKEN_TRAFFIC_LIMIT");
            put(28134, "FAIL_SYS_ACCESS_TOKEN_EXPIRED");
            put(28133, "FAIL_SYS_ACCESS_TOKEN_PARAM_INVALID");
            put(28132, "FAIL_SYS_ACCESS_TOKEN_UNKNOWN_ERROR");
            put(28131, "FAIL_SYS_SERVICE_NOT_EXIST");
            put(28130, "FAIL_SYS_SERVICE_TIMEOUT");
            put(28129, "FAIL_SYS_SERVICE_FAULT");
            put(28128, "FAIL_SYS_HTTP_QUERYIP_ERROR");
            put(28127, "FAIL_SYS_HTTP_REQUESTSUBMIT_FAILED");
            put(28126, "FAIL_SYS_HTTP_INVOKE_ERROR");
            put(28125, "FAIL_SYS_HTTP_RESPONSE_TIMEOUT");
            put(28124, "FAIL_SYS_HTTP_CONNECT_TIMEOUT");
            put(28123, "UNKNOWN_FAIL_CODE");
            put(28122, "FAIL_SYS_HSF_THROWN_EXCEPTION");
            put(28121, "FAIL_SYS_SERVICE_INNER_FAULT");
            put(28120, "FAIL_SYS_HTTP_RESULT_FIELDMISSED");
            put(28119, "FAIL_SYS_SERVICE_INNER_FAULT");
            put(28118, "ANDROID_SYS_NO_NETWORK");
            put(28117, "ANDROID_SYS_NETWORK_ERROR");
            put(28116, "ANDROID_SYS_JSONDATA_BLANK");
            put(28115, "ANDROID_SYS_JSONDATA_PARSE_ERROR");
            put(28114, "ANDROID_SYS_MTOPSDK_INIT_ERROR");
            put(28113, "ANDROID_SYS_MTOPCONTEXT_INIT_ERROR");
            put(28112, "ANDROID_SYS_GENERATE_MTOP_SIGN_ERROR");
            put(28111, "ANDROID_SYS_NETWORK_REQUEST_CONVERT_ERROR");
            put(28110, "ANDROID_SYS_API_FLOW_LIMIT_LOCKED");
            put(28109, "ANDROID_SYS_API_41X_ANTI_ATTACK");
            put(28108, "ANDROID_SYS_MTOP_APICALL_ASYNC_TIMEOUT");
            put(28107, "ANDROID_SYS_INIT_MTOP_ISIGN_ERROR");
            put(28106, "ANDROID_SYS_MTOP_MISS_CALL_FACTORY");
            put(28105, "ANDROID_SYS_LOGIN_FAIL");
            put(28104, "ANDROID_SYS_LOGIN_CANCEL");
            put(28103, "ANDROID_SYS_ILLEGAL_JSPARAM_ERROR");
            put(28102, "ANDROID_SYS_PARSE_JSPARAM_ERROR");
            put(28101, "MTOP_UNKNOW_ERROR");

            put(40001, "YKS服务器出错");
            put(40002, "获取视频基本信息失败或者超时，致命错误，导致不可播放.获取流信息失败或者超时，致命错误，不可播放.参数错误,非法vid,非法uid,非法uip，致命错误，不可播放(非法uid针对无权观看的情况)");

            put(30000, "准备阶段打开视频流时发生HTTP错误。正常返回了状态码，非2**或者3**。请求CDN资源时，HTTP返回错误，如404");
            // The six-digit keys 300001 to 300004 fall in the CDN error ranges of isVideoError and
            // getErrorBussinessType.
            put(300001, "准备阶段打开视频流时发生HTTP错误。请求CDN资源时，HTTP返回错误400");
            put(300002, "准备阶段打开视频流时发生HTTP错误。请求CDN资源时，HTTP返回错误401");
            put(300003, "准备阶段打开视频流时发生HTTP错误。请求CDN资源时，HTTP返回错误403");
            put(300004, "准备阶段打开视频流时发生HTTP错误。请求CDN资源时，HTTP返回错误404");

            // Codes 30010 to 30017, together with the 3191x, 3291x and 3391x variants, form the
            // before-play timeout group tested by is30010Error.
            put(30010, "准备阶段超时。打开连接、读取头信息、找到对应的demuxer和decoder");
            put(30011, "切换清晰度过程中,发生30010");
            put(30012, "播放前，框架层interface 1阶段超时");
            put(30013, "播放前，框架层interface 2阶段超时");
            put(30014, "播放前，框架层Engine阶段超时");
            put(30015, "播放前，框架层LoadSource阶段超时");
            put(30016, "播放前，32框架层FFMPEG open阶段超时");
            put(30017, "播放前，框架层FFMPEG find stream info阶段超时");


            // Codes 30020 to 30023, together with the 3192x, 3292x and 3392x variants where x is
            // 0, 2 or 3, form the in-play timeout group tested by is30020Error.
            put(30020, "播放过程中加载时间超时");
            put(30021, "切换清晰度过程中,发生30020");

            put(30022, "播放中，框架层数据缓存较少，超时");
            put(30023, "播放中，框架层数据缓存充足，超时");

            put(31400, "语法有误ERRCODE_HTTP_ERR_400");
            put(31401, "未授权，客户端认证失败 ERRCODE_HTTP_ERR_401");
            put(31403, "拒绝服务 ERRCODE_HTTP_ERR_403");
            put(31404, "资源不存在  ERRCODE_HTTP_ERR_404");
            put(31408, "408：请求超时");
            put(31416, "416：读取文件时设置的Range有误");
            put(31321, "CDN请求HTTP 502错误，forbidden reason:502001");
            put(31331, "CDN请求HTTP 503错误，forbidden reason:502001");
            put(31334, "CDN请求HTTP 503错误，forbidden reason:502004");
            put(31341, "CDN请求HTTP 504错误，forbidden reason:504001");

            put(31910, "播前CDN超时");
            put(31912, "播前CDN阶段，框架层interface 1阶段超时");
            put(31913, "播前CDN阶段，框架层interface 2阶段超时");
            put(31914, "播前CDN阶段，框架层Engine阶段超时");
            put(31915, "播前CDN阶段，框架层LoadSource阶段超时");
            put(31915, "播前CDN阶段，框架层LoadSource阶段超时");
            put(31916, "播前CDN阶段，32框架层FFMPEG open阶段超时");
            put(31917, "播前CDN阶段，框架层FFMPEG find stream info阶段超时");

            put(32910, "播前DNS阶段超时");
            put(32912, "播前DNS阶段，框架层interface 1阶段超时");
            put(32913, "播前DNS阶段，框架层interface 2阶段超时");
            put(32914, "播前DNS阶段，框架层Engine阶段超时");
            put(32915, "播前DNS阶段，框架层LoadSource阶段超时");
            put(32916, "播前DNS阶段，32框架层FFMPEG open阶段超时");
            put(32917, "播前DNS阶段，框架层FFMPEG find stream info阶段超时");

            put(33910, "播前K阶段超时");
            put(33912, "播前K阶段，框架层interface 1阶段超时");
            put(33913, "播前K阶段，框架层interface 2阶段超时");
            put(33914, "播前K阶段，框架层Engine阶段超时");
            put(33915, "播前K阶段，框架层LoadSource阶段超时");
            put(33916, "播前K阶段，32框架层FFMPEG open阶段超时");
            put(33917, "播前K阶段，框架层FFMPEG find stream info阶段超时");


            put(31920, "播中CDN超时");
            put(31922, "播中CDN阶段，框架层数据缓存较少，超时");
            put(31923, "播中CDN阶段，框架层数据缓存充足，超时");

            put(32920, "播中DNS阶段超时");
            put(32922, "播中DNS阶段，框架层数据缓存较少，超时");
            put(32923, "播中DNS阶段，框架层数据缓存充足，超时");

            put(33920, "播中K阶段超时");
            put(33922, "播中K阶段，框架层数据缓存较少，超时");
            put(33923, "播中K阶段，框架层数据缓存充足，超时");

            put(33504, "K服务504连接dispatcher失败");

            // Codes 33000 to 33599 fall in the CDN resource range used by getErrorBussinessType.
            put(33403, "K服务403鉴权失败");
            put(33000, "K服务403细分403000参数oip验证失败");
            put(33001, "403001 session infomation校验失败");
            put(33002, "403002 did获取失败");
            put(33003, "403003 paike wp (ctype为33)");
            put(33004, "403004 mobile old api(ctype为40)");
            put(33005, "403005 paike old api（ctype为41）");
            put(33006, "403006 tudou app （ctype为61）");
            put(33007, "403007 ctype值不合法");
            put(33008, "403008 ctype为10 解码ep可拆分5个属性 md5校验失败");
            put(33009, "403009 ctype为10 解码ep可拆分非5非3个属性，直接拒绝");
            put(33010, "403010 ctype非10 解码ep可拆分非3个属性，直接拒绝");
            put(33011, "403011 sid fileid token 和解码ep得到校验失败");
            put(33012, "403012 参数组合md5校验失败");
            put(33013, "403013 ev版本号错误");
            put(33014, "403014 check uri使用的（fileid sid ep oip token ev ctype）参数缺失");
            //flv
            put(33100, "403100 flv url 参数k格式不合法");
            put(33101, "403101 flv url 参数k md5校验失败");
            put(33102, "403102 flv url 参数k已经过期");
            put(33103, "403103 flv url 参数k version 验证失败");
            //rtmp
            put(33200, "403200  rtmp url 参数k格式不合法");
            put(33201, "403201 rtmp url 参数k md5校验失败");
            put(33202, "403202 rtmp url 参数k已经过期");
            put(33203, "403203 rtmp url 参数k version 验证失败");
            //seek
            put(12000, "Seek输入参数不合法，比如为负");
            put(12010, "Seek流操作失败");

            put(13000, "播放阶段音频解码失败");
            put(13001, "播放阶段音频播放速率设置失败");

            put(15400, "初始化opensl音频渲染引擎失败");
            put(15401, "初始化audiotrack音频渲染引擎失败");
        }
    };

    /**
     * Builds and commits the end-of-playback key record when Profile.videoPlayerMonitorSwitch is
     * 1. onPlayEnd passes the pre-ad delay as beforeDurationAdtype, sent as
     * videoFirstFrameDuration, and the ms to the first real frame as beforeDuration, sent as
     * bufferLatency. Both arrive as "%.2f" strings that getDoubleValue parses back.
     */
    public void trackVpmCommitPlayKeyStatistics(TrackVideoUrlInfo videoUrlInfo, String beforeDurationAdtype, String beforeDuration) {
        int swh = Profile.videoPlayerMonitorSwitch;
        Logger.d(TAG, "vpm单次播放视频核心性能统计,trackVpmCommitPlayKeyStatistics vpm开关状态videoPlayerMonitorSwitch:" + swh);
        if (swh == 1) {
            MotuMediaInfo mediaInfo = new MotuMediaInfo();
            mediaInfo.mediaType = MotuMediaType.VOD;
            mediaInfo.screenSize = videoUrlInfo.screenSize;
            mediaInfo.videoCode = getVideoCode(videoCode);
            mediaInfo.videoHeight = videoUrlInfo.height;
            mediaInfo.videoWidth = videoUrlInfo.width;
            if (videoUrlInfo != null) {
                mediaInfo.videoFormat = getVideoFormat(videoUrlInfo.mCurrentVideoQuality);//1080P，超清，之类
            }
            mediaInfo.playType = "end";
            mediaInfo.playWay = "net";
            if (videoUrlInfo != null) {
                // Cached videos report "local"; all others report the play type of the url info.
                mediaInfo.playWay = videoUrlInfo.isCached ? "local" : videoUrlInfo.playType;
            }
            mediaInfo.playerCore = "1";

            MotuStatisticsInfo statisticsInfo = new MotuStatisticsInfo();
            statisticsInfo.adPlayDuration = mADDuration;
            statisticsInfo.avgKeyFrameSize = avgKeyFrameSize;//I帧平均大小kb
            statisticsInfo.avgVideoBitrate = avgVideoBitrate;//平均视频码率kbps
            statisticsInfo.bufferLatency = getDoubleValue(beforeDuration);
            // The degree is binary: 0 with no stalls, 100 with one or more.
            if (impairmentFrequency == 0) {//卡顿次数
                statisticsInfo.impairmentDegree = 0;
            } else {
                statisticsInfo.impairmentDegree = 100;
            }
            statisticsInfo.impairmentDuration = impairmentDuration;//总卡顿时长
            statisticsInfo.impairmentFrequency = impairmentFrequency;
            statisticsInfo.videoFirstFrameDuration = getDoubleValue(beforeDurationAdtype);
            if (videoUrlInfo != null) {
                statisticsInfo.videoPlayDuration = videoUrlInfo.duration;//视频总时长
            }
            statisticsInfo.videoFrameRate = videoFrameRate;//视频帧率 videoFrameRate
            // Request timings and the play-time map go only into records for non-cached videos.
            // The helper is reset right after its map is copied, so the same values are not sent
            // twice.
            if(!videoUrlInfo.isCached) {
                statisticsInfo.extStatisticsData = new HashMap<String, Double>(10);
                // A delay of 350 ms becomes "350.00" and then 350.0; a delay of 0 is sent as "0",
                // which parses to 0.
                statisticsInfo.cdnUrlReqDuration = getDoubleValue(mOnRealConnectToFirstFrameDelay == 0 ? "0" : (mOnRealConnectToFirstFrameDelay + ".00"));
                statisticsInfo.extStatisticsData.put("ups_url_req_times", getDoubleValue(mUpsReqTimes + ".00"));
                statisticsInfo.extStatisticsData.putAll(mPlayTimeTrack.toMap());

                mPlayTimeTrack.init();
            }
            // playTime is in ms and is capped at 60,000,000 ms, the same 60000 s cap the UT end
            // event applies in seconds; for example 125400 ms gives "125400.00". Locale.CHINA
            // keeps the decimal separator a period, so getDoubleValue can parse the text.
            String duration = String.format(Locale.CHINA, "%.2f", Math.min(playTime, 60000f * 1000));
            statisticsInfo.duration = getDoubleValue(duration);//当前播放期间使用总时长(不包括广告时长) 当前播放期间拖动时长不算
            // The seek fields keep their defaults when no seek completed.
            if (mSeekCount > 0) {
                statisticsInfo.seekDuration = getDoubleValue(mSeekDuration + ".00");
                statisticsInfo.seekCount = mSeekCount;
            }

            UtTrackUtil.commitPlayKeyStatistics(mediaInfo, statisticsInfo);

            Logger.d(TAG, "mediaInfo.mediaType:" + mediaInfo.mediaType);
            Logger.d(TAG, "mediaInfo.screenSize:" + mediaInfo.screenSize);
            Logger.d(TAG, "mediaInfo.videoCode:" + mediaInfo.videoCode);
            Logger.d(TAG, "mediaInfo.videoHeight:" + mediaInfo.videoHeight);
            Logger.d(TAG, "mediaInfo.videoWidth:" + mediaInfo.videoWidth);
            Logger.d(TAG, "mediaInfo.videoFormat:" + mediaInfo.videoFormat);
            Logger.d(TAG, "mediaInfo.beforeDurationAdtype:" + mediaInfo.beforeDurationAdtype);
            Logger.d(TAG, "mediaInfo.playType:" + mediaInfo.playType);
            Logger.d(TAG, "mediaInfo.playWay:" + mediaInfo.playWay);
            Logger.d(TAG, "mediaInfo.playerCore:" + mediaInfo.playerCore);
            Logger.d(TAG, "statisticsInfo.adPlayDuration:" + statisticsInfo.adPlayDuration);
            Logger.d(TAG, "statisticsInfo.avgKeyFrameSize:" + statisticsInfo.avgKeyFrameSize);
            Logger.d(TAG, "statisticsInfo.avgVideoBitrate:" + statisticsInfo.avgVideoBitrate);
            Logger.d(TAG, "statisticsInfo.bufferLatency:" + statisticsInfo.bufferLatency);
            Logger.d(TAG, "statisticsInfo.impairmentDegree:" + statisticsInfo.impairmentDegree);
            Logger.d(TAG, "statisticsInfo.impairmentDuration:" + statisticsInfo.impairmentDuration);
            Logger.d(TAG, "statisticsInfo.impairmentFrequency:" + statisticsInfo.impairmentFrequency);
            Logger.d(TAG, "statisticsInfo.videoFirstFrameDuration:" + statisticsInfo.videoFirstFrameDuration);
            Logger.d(TAG, "statisticsInfo.videoPlayDuration:" + statisticsInfo.videoPlayDuration);
            Logger.d(TAG, "statisticsInfo.videoFrameRate:" + statisticsInfo.videoFrameRate);
            Logger.d(TAG, "statisticsInfo.duration:" + statisticsInfo.duration);
            Logger.d(TAG, "statisticsInfo.adUrlReqTime:" + statisticsInfo.adUrlReqTime);
            Logger.d(TAG, "statisticsInfo.videoUrlReqTime:" + statisticsInfo.videoUrlReqTime);
            Logger.d(TAG, "statisticsInfo.seekDuration:" + statisticsInfo.seekDuration);
            Logger.d(TAG, "statisticsInfo.seekCount:" + statisticsInfo.seekCount);
            Logger.d(TAG, "statisticsInfo.cdnUrlReqDuration:" + statisticsInfo.cdnUrlReqDuration);
        }
    }

    private static void trackVideoLoadTime(final Context context, final long videoloadTime, final TrackVideoUrlInfo videoUrlInfo) {
        long currentTime = System.currentTimeMillis();
        HashMap<String, String> mpm = new HashMap<String, String>();
        mpm.put("pltype", "videoload");
        mpm.put("s", "" + videoloadTime);
        mpm.put("st", "" + (currentTime - videoloadTime));
        mpm.put("et", "" + currentTime);
        mpm.put("hd", "" + getTrackFormat(videoUrlInfo.mCurrentVideoQuality));
        String vid = videoUrlInfo.id;
        if (!TextUtils.isEmpty(vid)) {
            mpm.put("vid", vid);
        }
    }

    /**
     * 上报播放前成功/错误率与正片播放错误/错误率
     *
     * @param isPlayERR 传给统计接口，区分播放中错误
     */
    public void trackVpmCommitPlayErrInfoStatistics(boolean hiddenSwipe, boolean isPlayERR, int beforeVideoError, TrackVideoUrlInfo videoUrlInfo, int isTry) {
        // Commits one error-info record when the monitor switch is 1, where code 0 means success.
        // isSuccess is the negation of isVideoError, so a code outside every error range, such as
        // 50000, is also sent as a success but keeps its code and has a null detail text.
        // isPlayERR is passed to the commit to mark in-play errors, and isTry is added only when
        // it is not -1.
        int swh = Profile.videoPlayerMonitorSwitch;
        Logger.d(TAG, "vpm播放前成功/错误率 + 正片播放错误/错误率,trackVpmCommitPlayErrInfoStatistics vpm开关状态videoPlayerMonitorSwitch:" + swh);
        if (swh == 1) {
            MotuVideoPlayErrInfo videoPlayErrInfo = new MotuVideoPlayErrInfo();
            videoPlayErrInfo.playWay = "net";
            if (videoUrlInfo != null) {
                videoPlayErrInfo.videoFormat = getVideoFormat(videoUrlInfo.mCurrentVideoQuality);
                videoPlayErrInfo.playWay = videoUrlInfo.isCached ? "local" : videoUrlInfo.playType;
            }
            videoPlayErrInfo.mediaType = MotuMediaType.VOD;
            videoPlayErrInfo.isSuccess = !isVideoError(beforeVideoError);
            videoPlayErrInfo.errorMsg = getErrorMsg(beforeVideoError);
            // Code 0 is sent as an empty string, and any other code as its decimal text.
            videoPlayErrInfo.errorCode = beforeVideoError == 0 ? "" : String.valueOf(beforeVideoError);
            videoPlayErrInfo.bussinessType = getErrorBussinessType(beforeVideoError);
            if (videoUrlInfo != null && !videoUrlInfo.isCached) {
                videoPlayErrInfo.videoPlayType = videoUrlInfo.usingP2P ? "p2p" : "cdn";
            }
            videoPlayErrInfo.cdnIP = cdnIP;
            videoPlayErrInfo.playerCore = "1";
            // For a failing RTMP stream the errorMsg field is overwritten with placeholder values,
            // so the extras below read those. The field keeps them until init or the next
            // onNetworkError that carries an object.
            if (videoUrlInfo != null && videoUrlInfo.isRTMP && isVideoError(beforeVideoError)) {
                Logger.d(TAG, " -------> is rtmp error.");
                errorMsg = new PlayerErrorMsg();
                errorMsg.isCDN = "0";
                errorMsg.URL = "rtmpe";
                errorMsg.errorid = "0";
                errorMsg.IP = "0";
                errorMsg.lastAction = "0";
                errorMsg.via = "null";
                errorMsg.KTime = "0";
                errorMsg.CDNTime = "0";
                errorMsg.cacheSize = "0";
                errorMsg.totalSize = "0";
            }
            // Each key is filled with an empty string first, so the record carries every key even
            // when errorMsg is null.
            videoPlayErrInfo.extInfoData = new HashMap<String, String>();
            videoPlayErrInfo.extInfoData.put("isCDN", "");
            videoPlayErrInfo.extInfoData.put("URL", "");
            videoPlayErrInfo.extInfoData.put("errorid", "");
            videoPlayErrInfo.extInfoData.put("IP", "");
            videoPlayErrInfo.extInfoData.put("lastAction", "");
            if (errorMsg != null) {
                try {
                    videoPlayErrInfo.extInfoData.put("isCDN", errorMsg.isCDN);
                    videoPlayErrInfo.extInfoData.put("URL", errorMsg.URL);
                    videoPlayErrInfo.extInfoData.put("errorid", errorMsg.errorid);
                    videoPlayErrInfo.extInfoData.put("IP", errorMsg.IP);
                    videoPlayErrInfo.extInfoData.put("lastAction", errorMsg.lastAction);
                    Logger.d(TAG, "isCDN=" + videoPlayErrInfo.extInfoData.get("isCDN"));
                    Logger.d(TAG, "URL=" + videoPlayErrInfo.extInfoData.get("URL"));
                    Logger.d(TAG, "errorid=" + videoPlayErrInfo.extInfoData.get("errorid"));
                    Logger.d(TAG, "IP=" + videoPlayErrInfo.extInfoData.get("IP"));
                    Logger.d(TAG, "lastAction=" + videoPlayErrInfo.extInfoData.get("lastAction"));
                    Logger.d(TAG, "via=" + videoPlayErrInfo.extInfoData.get("via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (isTry != -1) {
                videoPlayErrInfo.extInfoData.put("isTry", String.valueOf(isTry));
                Logger.d(TAG, "vpm播放前成功/错误率 isTry :" + isTry);
            }

            if (videoUrlInfo != null) {
                videoPlayErrInfo.extInfoData.put("isRtmpe", videoUrlInfo.isRTMP ? "1" : "0");
            } else {
                videoPlayErrInfo.extInfoData.put("isRtmpe", "");
            }
            videoPlayErrInfo.extInfoData.put("log_in_cookie", "");
            videoPlayErrInfo.extInfoData.put("clientIP", videoUrlInfo.clientIP);

            MotuVideoPlayErrStatisticsInfo statisticsInfo = new MotuVideoPlayErrStatisticsInfo();
            // The numeric extras default to -1 when errorMsg is null. Otherwise each is parsed by
            // getDoubleValueForPlayErrInfo, which returns 0 for null or unparsable text.
            statisticsInfo.extStatisticsData = new HashMap<String, Double>();
            statisticsInfo.extStatisticsData.put("KTime", (double) -1);
            statisticsInfo.extStatisticsData.put("CDNTime", (double) -1);
            statisticsInfo.extStatisticsData.put("cacheSize", (double) -1);
            statisticsInfo.extStatisticsData.put("totalSize", (double) -1);

            if (errorMsg != null) {
                try {
                    statisticsInfo.extStatisticsData.put("KTime", getDoubleValueForPlayErrInfo(errorMsg.KTime));
                    statisticsInfo.extStatisticsData.put("CDNTime", getDoubleValueForPlayErrInfo(errorMsg.CDNTime));
                    statisticsInfo.extStatisticsData.put("cacheSize", getDoubleValueForPlayErrInfo(errorMsg.cacheSize));
                    statisticsInfo.extStatisticsData.put("totalSize", getDoubleValueForPlayErrInfo(errorMsg.totalSize));

                    Logger.d(TAG, "KTime=" + String.valueOf(statisticsInfo.extStatisticsData.get("KTime")));
                    Logger.d(TAG, "CDNTime=" + String.valueOf(statisticsInfo.extStatisticsData.get("CDNTime")));
                    Logger.d(TAG, "cacheSize=" + String.valueOf(statisticsInfo.extStatisticsData.get("cacheSize")));
                    Logger.d(TAG, "totalSize=" + String.valueOf(statisticsInfo.extStatisticsData.get("totalSize")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            UtTrackUtil.commitPlayErrInfoStatistics(videoPlayErrInfo, statisticsInfo, isPlayERR);
            Logger.d(TAG, "videoPlayErrInfo.videoFormat=" + videoPlayErrInfo.videoFormat);
            Logger.d(TAG, "videoPlayErrInfo.playWay=" + videoPlayErrInfo.playWay);
            Logger.d(TAG, "videoPlayErrInfo.mediaType=" + videoPlayErrInfo.mediaType);
            Logger.d(TAG, "videoPlayErrInfo.isSuccess=" + videoPlayErrInfo.isSuccess);
            Logger.d(TAG, "videoPlayErrInfo.errorMsg=" + videoPlayErrInfo.errorMsg);
            Logger.d(TAG, "videoPlayErrInfo.errorCode=" + videoPlayErrInfo.errorCode);
            Logger.d(TAG, "videoPlayErrInfo.bussinessType=" + videoPlayErrInfo.bussinessType);
            Logger.d(TAG, "videoPlayErrInfo.videoPlayType=" + videoPlayErrInfo.videoPlayType);
            Logger.d(TAG, "videoPlayErrInfo.cdnIP=" + videoPlayErrInfo.cdnIP);
            Logger.d(TAG, "videoPlayErrInfo.playerCore=" + videoPlayErrInfo.playerCore);
        }
    }

    private String getSpmPre() {
        if (UTPageHitHelper.getInstance() != null && !TextUtils.isEmpty(UTPageHitHelper.getInstance().getLastCacheKey())) {
            return UTPageHitHelper.getInstance().getLastCacheKeySpmUrl();
        } else {
            return null;
        }
    }

    private void trackUtPlayStart(Context context, PlayActionData.Builder builder, TrackVideoUrlInfo videoUrlInfo) {
        // Sends UT custom event 12002 of type "begin". Its params come from the builder, the url
        // info and the device, and the extra statistics are merged last so they override keys with
        // the same name. The page name is taken from the url info when it is set and is reused by
        // the end event.
        Logger.d(TAG, "trackUtPlayStart");
        int eventid = 12002;
        Map<String, String> params = new HashMap<String, String>();
        params.put("vv_id", vv_id);
        params.put("play_types", builder.getPlayType());
        params.put("play_codes", builder.getPlaycode());

        // 是否是重播
        params.put("replay", String.valueOf(builder.isReplay()));

        if (videoUrlInfo != null && videoUrlInfo.playlistId != null && !videoUrlInfo.playlistId.equals("")) {
            params.put("playlistid", videoUrlInfo.playlistId);
        }
        params.put("full", builder.getFull());
        params.put("sid", builder.getSid());
        params.put("autoPlay", builder.getAutoPlay());
        params.put("package", context.getPackageName());
        params.put("play_decoding", String.valueOf(videoUrlInfo.useHardwareDecode ? 2 : 1));
        params.put("ctype", builder.getCtype());
        params.put("p2pVersion", videoUrlInfo.mP2PVersion);
        params.put("intrIP", PlayerUtil.getIp(context));
        params.put("video_ctype", videoUrlInfo.videoCType);
        params.put("video_format", getVideoFormat(videoUrlInfo.mCurrentVideoQuality));
        params.put("type", "begin");
        // before_video_err is sent only for a nonzero code.
        if (videoUrlInfo.video_error != 0) {
            params.put("before_video_err", String.valueOf(videoUrlInfo.video_error));
        }
        if (videoUrlInfo != null && !videoUrlInfo.isCached) {
            params.put("isp2p", videoUrlInfo.usingP2P ? "p2p" : "cdn");
        }
        params.put("REQID", videoUrlInfo.REQID);
        params.put("is_pread", videoUrlInfo.is_pread);
        // isRetry is "1" only when the url was not requested this time and the video is neither
        // cached nor a replay; a cached video, for example, gives "0".
        String isRetry = "0";
        if (videoUrlInfo.urlRequested) {
            isRetry = "0";
        } else {
            //不是缓存 不是重播
            if (videoUrlInfo != null && !videoUrlInfo.isCached && !videoUrlInfo.isReplay) {
                isRetry = "1";
            } else {
                isRetry = "0";
            }
        }
        params.put("isRetry", isRetry);
        if (videoUrlInfo != null && videoUrlInfo.isCached) {
            params.put("advance_cache", String.valueOf(videoUrlInfo.advance_cache));
        }
        params.put("playerCore", "1");
        params.put("screen_rotation", videoUrlInfo.autoRotateOn ? "1" : "0");
        params.put("is_phone_stream", videoUrlInfo != null && videoUrlInfo.isVerticalVideo ? "1" : "0");
        addExtraStatistics(params);
        if (videoUrlInfo.apage != null) {
            apage = videoUrlInfo.apage;
        }
        // The session id comes from SessionUnitil.playEvent_session, which onPlayRequest renews.
        // The duration argument is empty for a start event.
        UtTrackUtil.utCustomEvent(apage, eventid, videoUrlInfo.id, SessionUnitil.playEvent_session, "", params);
    }

    private void trackUtPlayEnd(Context context, TrackVideoUrlInfo videoUrlInfo) {
        // Sends UT event 12003 of type "end" with network speed, DNS, codec and format, and passes
        // the watched time as the duration argument.
        Logger.d(TAG, "trackUtPlayEnd");
        int eventid = 12003;
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(mVVLink)) {
            params.put("vvlink", mVVLink);
            mVVLink = "";
        }
        if (videoUrlInfo.isCached) {
            params.put("advance_cache", String.valueOf(videoUrlInfo.advance_cache));
        }
        params.put("playerCore", "1");
        if (videoUrlInfo != null) {
            params.put("play_types", videoUrlInfo.isCached ? "local" : videoUrlInfo.playType);
        }
        params.put("play_codes", "200");
        // A value of -1 in mPlayStartTime means it is unset, so the progress recorded at start is
        // used instead.
        if (videoUrlInfo.mPlayStartTime != -1) {
            params.put("startplaytime", String.valueOf(videoUrlInfo.mPlayStartTime));
        } else {
            params.put("startplaytime", String.valueOf(mStartPlayTime));
        }
        params.put("package", context.getPackageName());
        params.put("play_decoding", String.valueOf(videoUrlInfo.useHardwareDecode ? 2 : 1));
        params.put("end_play_time", String.valueOf(mEndPlayTime));
        params.put("dns", getDNSForUt());
        params.put("netSpeedAvg", netSpeedAvg);
        params.put("netSpeedMax", netSpeedMax);
        params.put("netSpeedMin", netSpeedMin);
        params.put("video_coding_format", getVideoCodeForUt(videoCode));
        if (videoUrlInfo != null) {
            params.put("video_format", getVideoFormat(videoUrlInfo.mCurrentVideoQuality));
        }
        params.put("type", "end");

        addExtraStatistics(params);
        if (videoUrlInfo != null) {
            params.put("video_time", String.valueOf(videoUrlInfo.duration + ".00"));
        }
        // Seconds with two decimals, capped at 60000 s; for example a playTime of 125400 ms gives
        // "125.40". onPlayEnd has already subtracted the ad time from playTime.
        String duration = String.format(Locale.CHINA, "%.2f", Math.min(playTime / 1000f, 60000f));
        Logger.d(TAG, "12003 duration:" + duration);

        UtTrackUtil.utCustomEvent(apage, eventid, videoUrlInfo.id, SessionUnitil.playEvent_session, duration, params);
    }

    private void init() {
        // Resets the per-playback state. mPlayTimeTrack, mExtraStatistics, vv_id, mUpsReqTimes,
        // videoCode and mErrorPoint are not touched, so they carry over into the next playback.
        mVideoSlices.clear();
        isRealVideoStarted = false;
        trackPlayLoading = false;
        seekCompleteDelayTrick = false;
        playCdnSlices = 0;
        playFluentSlices = 0;
        playLoadingStartTime = 0;
        playLoadingPosition = 0;
        impairmentFrequency = 0;
        lastLoadingEndTime = 0L;
        impairmentDuration = 0;
        mCurrentPlaySlice = "";
        apage = "";
        mStartPlayTime = 0;
        mEndPlayTime = 0;
        isSendVVEnd = false;
        isSendVV = false;
        mBeforeVideoError = 0;
        mPlayErrorLevel1 = 0;
        mPlayErrorLevel2 = 0;
        isMidAdShowing = false;
        mADDuration = 0;
        stageStarted = false;
        playStartedTime = 0;
        playTime = 0;
        mIsPlayStarted = false;
        mSlicePlayTime = 0;
        trackLoadingToPlayStart = false;
        loadingToPlayStartTime = 0;
        misRequestCalled = false;
        mAdStartTime = 0;
        mAdEndTime = 0;
        mIsAdStarted = false;
        mADBeforeDuration = 0;
        beforeDuration = 0;

        mVideoSlicesDetail.clear();
        mCurrentPlaySliceDetail = "";

        avgKeyFrameSize = 0;
        avgVideoBitrate = 0;
        videoFrameRate = 0;
        mSeekCount = 0;
        mSeekDuration = 0;
        mSeekStartTime = 0;
        mOnRealConnectToFirstFrameDelay = 0;

        netSpeedAvg = "";
        netSpeedMax = "";
        netSpeedMin = "";
        cdnIP = "";
        errorMsg = null;
    }

    public void onRealVideoStart(Context context, TrackVideoUrlInfo videoUrlInfo) {
        // Called at the first real frame of the main video. It measures the load time once, turns
        // stall tracking on, and sends the start events if they have not gone out yet.
        long now = System.nanoTime() / 1000000;

        if (trackLoadingToPlayStart) {
            Logger.d(TAG, "trackLoadingToPlayStart true");
            trackLoadingToPlayStart = false;//只在正片真正开始时统计一次
            long beforeTime = 0;
            // When an ad has ended, the time counts from the ad's end; otherwise it counts from
            // the load start. For example, a request at 1000 ms, an ad end at 6000 ms and a first
            // frame at 6800 ms give 800 ms, not 5800.
            if (mAdEndTime != 0) {
                beforeDuration = now - mAdEndTime;
                beforeTime = beforeDuration;
            } else {
                beforeDuration = now - loadingToPlayStartTime;
            }
            trackVideoLoadTime(context, beforeTime, videoUrlInfo);
        }

        // Opens the current slice's play span so that onVideoIndexUpdate and onTrackPause can
        // credit it.
        mSlicePlayTime = now;
        isRealVideoStarted = true;
        trackPlayLoading = true;//当play start真正开始了可以恢复计算卡顿
        seekCompleteDelayTrick = false;
        Logger.d("PlayerController", "trackPlayLoading true:onrealvideostart");
        if (!isSendVV) {
            // isSendVVEnd is cleared here so the end of this playback can be reported.
            isSendVVEnd = false;
            onPlayStart(context, videoUrlInfo);
            isSendVV = true;
        }
    }

    private void onPlayStart(Context context, TrackVideoUrlInfo videoUrlInfo) {
        // Records the start position and marks the playback as started so onPlayEnd will report
        // it. It then sends the start events and a success error-info record with code 0.
        mStartPlayTime = videoUrlInfo.progress;
        mIsPlayStarted = true;

        createPlayAction(context, videoUrlInfo);
        trackVpmCommitPlayErrInfoStatistics(true, false, 0, videoUrlInfo, -1);
    }

    private void createPlayAction(Context context, TrackVideoUrlInfo videoUrlInfo) {
        // Builds the start action with play code "200" and play type "local" or "net", then sends
        // the UT start event and the monitor begin record with that play type.
        PlayActionData.Builder builder = new PlayActionData.Builder(videoUrlInfo.id)
                .setPlaycode("200").setPlaytype(videoUrlInfo.isCached ? "local" : "net");
        // The format index is getTrackFormat(quality) + 1; for example quality 4 maps to 3 and is
        // sent as "4".
        builder.setCurrentFormat((getTrackFormat(videoUrlInfo.mCurrentVideoQuality) + 1) + "").setContinuePlay(Profile.getIsAutoPlayNext() ? "1" : "0").setVip(videoUrlInfo.isVip);
        setPlayStartParam(builder, videoUrlInfo);
        trackUtPlayStart(context, builder, videoUrlInfo);
        trackVpmPlayStart(builder.getPlayType(), videoUrlInfo);
    }

    public void onPlayLoadingStart(long playTime) {
        // Opens a loading at the given player position. It is ignored while a mid ad shows before
        // the real start, before onRealVideoStart, while a seek runs, and after a seek completes.
        if ((!isRealVideoStarted && isMidAdShowing)) {
            return;
        }
        if (!trackPlayLoading || seekCompleteDelayTrick) {
            return;
        }
        Logger.d(TAG, "onPlayLoadingStart");
        playLoadingStartTime = System.nanoTime() / 1000000;
        playLoadingPosition = playTime;
    }

    /**
     * 统计详情页getPlayList加载时间
     *
     * @param getPlayListTime --- 事件戳
     * @param vid             --- 当前视频的Id
     */
    public void trackGetPlayList(Context context, long getPlayListTime, String vid) {
        // getPlayListTime is an elapsedRealtime stamp, and a value of 0 or less skips the report.
        // For example, a stamp of 49200 with elapsedRealtime at 50000 gives s=800 and st equal to
        // the wall-clock time now minus 800.
        if (getPlayListTime <= 0) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        long elapsedTime = SystemClock.elapsedRealtime();
        elapsedTime -= getPlayListTime;
        HashMap<String, String> mpm = new HashMap<String, String>();
        mpm.put("pltype", "getplaylist");
        mpm.put("st", "" + (currentTime - elapsedTime));
        mpm.put("et", "" + currentTime);
        mpm.put("s", "" + elapsedTime);
        if (!TextUtils.isEmpty(vid)) {
            mpm.put("vid", vid);
        }

        AnalyticsAgent.trackExtendCustomEvent(context, "请求视频信息",
                "详情页", null, PlayerSdkConfig.getInstance().getUserId(), mpm);
    }

    public void onPlayLoadingEnd(TrackVideoUrlInfo videoUrlInfo) {
        // Closes the open loading and classifies it. A loading of 0 ms or less, one longer than
        // MAX_LOADINGTIME, or one that began at position 0 is dropped. A loading of 40 ms or more
        // counts as a stall and is committed; shorter valid loadings still mark the slice as not
        // fluent.
        if ((!isRealVideoStarted && isMidAdShowing)) {
            return;
        }
        if (seekCompleteDelayTrick) {
            Logger.d(TAG, "卡顿被trick 忽略");
            return;
        }
        if (!trackPlayLoading) {
            return;
        }
        long now = System.nanoTime() / 1000000;
        float duration = (now - playLoadingStartTime);
        // This local playTime shadows the field and holds the loading's start position in seconds.
        float playTime = (float) playLoadingPosition / 1000f;
        if (duration <= 0 || duration > MAX_LOADINGTIME || playTime <= 0) {
            playLoadingStartTime = 0;
            playLoadingPosition = 0;
            return;
        }

        int type = videoUrlInfo != null ? getTrackFormat(videoUrlInfo.mCurrentVideoQuality) + 1 : -1;
        Logger.d(TAG, "onPlayLoadingEnd loadingTime:" + duration);
        if (duration >= 40) {
            impairmentDuration += duration;
            impairmentFrequency++;
            // The first stall reports an interval of 0. Later stalls report the ms from the end of
            // the previous loading, short ones included, to the start of this one; for example an
            // end at 20000 and a start at 26500 give 6500.
            trackVpmCommitImpairmentStatistic(duration, impairmentFrequency > 1 ? playLoadingStartTime - lastLoadingEndTime : 0, videoUrlInfo);
        }
        addLoadingEventToSlice();
        addLoadingEventToSlicesDetail();
        playLoadingStartTime = 0;
        lastLoadingEndTime = System.nanoTime() / 1000000;
    }

    public void onPlayEnd(Context context, TrackVideoUrlInfo videoUrlInfo) {
        // Sends every end-of-playback record, but only once per playback because of isSendVVEnd.
        if (!isSendVVEnd) {
            isSendVVEnd = true;
        } else {
            return;
        }
        // A playback that never sent its start events sends no end records and is only reset.
        if (!mIsPlayStarted) {
            clear();
            return;
        }
        // Closes the open play stage so that playTime includes it before the ad time is removed.
        onTrackPause();
        mIsPlayStarted = false;

        // 去掉广告播放时间
        if (mADDuration > 0) {
            // Removes the ad ms from the watched time; for example 130000 ms with 20000 ms of ads
            // leaves 110000.
            playTime -= mADDuration;
        }
        //播放前和播放时间
        String pdownloadTime = "0";
        // A pre-ad delay of 0 is sent as "0"; otherwise, for example, 1500 ms gives "1500.00".
        if (mADBeforeDuration != 0) {
            pdownloadTime = String.format(Locale.CHINA, "%.2f", (float) mADBeforeDuration);
        }
        String downloadTime = String.format(Locale.CHINA, "%.2f", (float) beforeDuration);

        //“观看时长”：当前播放期间使用总时长(不包括广告时长)
        trackUtPlayEnd(context, videoUrlInfo);
        trackVpmCommitPlayKeyStatistics(videoUrlInfo, pdownloadTime, downloadTime);
        trackVpmCommitPlayErrInfoStatistics(true, true, mBeforeVideoError, videoUrlInfo, -1);
        // The slice counts must be computed before the fluency record, which reads playCdnSlices
        // and skips the report when it is 0.
        calculateSlicesForUt(generatePlayExperience());
        trackVpmCommitFluentStatistic(videoUrlInfo);

        misRequestCalled = false;

        // Allows the next playback's start events. isSendVVEnd stays true until onRealVideoStart
        // or init clears it.
        isSendVV = false;
    }

    public PlayTimeTrack getPlayTimeTrack(){
        return mPlayTimeTrack;
    }

    /**
     * 标识一个播放过程的开始，对应onPlayEnd方法。
     */
    public void onPlayRequest() {
        // Starts a playback with a fresh UT session, a full reset, and the load clock that
        // measures the time to the first ad and to the first frame.
        SessionUnitil.playEvent_session = SessionUnitil.creatSession();
        init();
        trackLoadingToPlayStart = true;
        loadingToPlayStartTime = System.nanoTime() / 1000000;
        Logger.d(TAG, "playRequest loadingToPlayStartTime:" + loadingToPlayStartTime);
        misRequestCalled = true;
    }

    public void onSeekStart() {
        // Stops stall tracking so that loading during the seek is not counted as a stall.
        trackPlayLoading = false;
        Logger.d("PlayerController", "trackPlayLoading false:seekstart");
        mSeekStartTime = SystemClock.elapsedRealtime();
    }

    public void onSeekComplete() {
        // Seek ms and the seek count grow only when a seek start was seen; for example a start at
        // 10000 and a completion at 10700 add 700 ms and one seek.
        trackPlayLoading = true;
        seekCompleteDelayTrick = true;
        if (mSeekStartTime != 0) {
            mSeekDuration += SystemClock.elapsedRealtime() - mSeekStartTime;
            mSeekStartTime = 0;
            mSeekCount++;
        }
    }

    public void onNetworkError(Context context, int networkErrorWhat, int networkErrorExtra, int errorMsg, Object obj, TrackVideoUrlInfo videoUrlInfo) {
        // Handles only the errors that isNetworkError accepts. It stores the formatted message as
        // cdnIP, parses the error detail from the string form of obj when obj is present, and
        // reports through trackError.
        if (isNetworkError(networkErrorWhat, networkErrorExtra)) {
            cdnIP = getErrorMsg(networkErrorExtra, errorMsg);
            Logger.d(TAG, "播放器出现网络错误 MediaPlayer onError ，what=" + networkErrorWhat + "， extra=" +
                    networkErrorExtra + "， msg =" + errorMsg + ", cdnip =" + cdnIP);
            if (obj != null) {
                PlayerErrorMsg msg = PlayerErrorMsg.creat(String.valueOf(obj));
                setPlayerErrorMsg(msg);
            }
            trackError(context, networkErrorWhat, networkErrorExtra, videoUrlInfo);
        }
    }

    public void trackError(Context context, int what, int extra, TrackVideoUrlInfo videoUrlInfo) {

        // The first flag takes priority, so 2004 or 1005 on a non-local video gives "-996". The
        // result is: 1006 on a "net" video gives "-996", 1006 on a "local" video gives "-106",
        // 1009 gives "-106", and codes that match no case are not reported. videoUrlInfo must not
        // be null.
        boolean becauseLocalLoadingFaile = (what == 1006 || what == 1005 || what == 2004 || what == 1111 || what == 1008 || what == 1010) && !"local".equals(videoUrlInfo.playType);
        boolean becauseLocalFail = ("local".equals(videoUrlInfo.playType) && what == 1006) || what == 2004 || what == 1005 || what == 1009;

        if (becauseLocalLoadingFaile) {
            onTrackError(context, videoUrlInfo, "-996", new TrackVpmErrorInfo(null, extra, false), what, extra);
        } else if (becauseLocalFail) {
            onTrackError(context, videoUrlInfo, "-106", new TrackVpmErrorInfo(null, extra, false), what, extra);
        } else if (what == 1){//unknown error
            onTrackError(context, videoUrlInfo, "-996", new TrackVpmErrorInfo(null, extra, false), what, extra);
        }
    }

    public void onError(Context context, int networkErrorWhat, int networkErrorExtra,
                        TrackVideoUrlInfo videoUrlInfo, int mp_cur_position,boolean isLoadingD) {
        // Error 2201 is skipped unless a mid ad is showing. Otherwise any open loading is closed
        // first, the codes and the position in seconds are stored, and non-network errors are
        // reported here.
        if ((networkErrorWhat != 2201 || isMidAdShowing)) {
            if (isLoadingD) {
                onPlayLoadingEnd(videoUrlInfo);
            }
            onSetPlayError(networkErrorWhat, networkErrorExtra, mp_cur_position);
            if (!isNetworkError(networkErrorWhat, networkErrorExtra)) {//网络错误在onNetworkError中统计
                trackError(context, networkErrorWhat, networkErrorExtra, videoUrlInfo);
            }
        }
    }

    public void onMidAdStart() {
        // Starts timing a mid ad. isMidAdShowing suppresses loading and error tracking until
        // onMidAdEnd.
        Logger.d(TAG, "mid ad start!");
        mAdStartTime = System.nanoTime() / 1000000;
        mIsAdStarted = true;
        isMidAdShowing = true;
    }

    public void onMidAdEnd() {
        // Adds the ad's ms to mADDuration only when a start was recorded. mAdEndTime also changes
        // how onRealVideoStart measures the load time if the main video has not started yet.
        if (mAdStartTime != 0) {
            Logger.d(TAG, "mid ad end!");
            mAdEndTime = System.nanoTime() / 1000000;
            mADDuration += mAdEndTime - mAdStartTime;
            mAdStartTime = 0;
            mIsAdStarted = false;
        }
        isMidAdShowing = false;
    }

    public void onAdStart() {
        // Times a pre ad only before the first real frame. The first ad also fixes
        // mADBeforeDuration; for example a request at 1000 ms and an ad start at 2500 ms give
        // 1500.
        Logger.d(TAG, "trackLoadingToPlayStart ---> " + trackLoadingToPlayStart);
        if (!trackLoadingToPlayStart) {
            return;
        }
        mAdStartTime = System.nanoTime() / 1000000;
        if (mADBeforeDuration == 0) {
            mADBeforeDuration = mAdStartTime - loadingToPlayStartTime;
        }
        mIsAdStarted = true;
    }

    public void onAdEnd() {
        // Needs an open ad start. It adds the ad's length and records its end for
        // onRealVideoStart.
        if (!trackLoadingToPlayStart || mAdStartTime == 0) {
            return;

        }
        Logger.d(TAG, "Ad end");
        mAdEndTime = System.nanoTime() / 1000000;
        mADDuration += mAdEndTime - mAdStartTime;
        mAdStartTime = 0;
        mIsAdStarted = false;
    }

    public void onImageAdStart() {
        // Sets the pre-ad delay only when no earlier ad has set it. The image ad's own duration is
        // never added.
        if (!trackLoadingToPlayStart || mADBeforeDuration != 0) {
            return;
        }
        mAdStartTime = System.nanoTime() / 1000000;
        mADBeforeDuration = mAdStartTime - loadingToPlayStartTime;
        Logger.d(TAG, "mAdStartTime - " + loadingToPlayStartTime + " = " + mADBeforeDuration);
    }

    public void onImageAdEnd() {
        // Records the end time so the load time to the first frame counts from here. It also sets
        // mADDuration to 0, which drops any ad ms gathered so far.
        if (!trackLoadingToPlayStart) {
            return;

        }
        mAdEndTime = System.nanoTime() / 1000000;
        mADDuration = 0;
        mAdStartTime = 0;
    }

    public void onTrackPause() {
        // Closes the open play stage. It adds the stage's ms to playTime, adds the time of an ad
        // still being timed, and credits the current slice.
        Logger.d(TAG, "pause playTime:" + playTime);
        if (stageStarted) {
            long now = System.nanoTime() / 1000000;
            //连续暂停可能造成 now-playStartedTime < 0，用Max保护，保证playTime单调递增
            playTime += Math.max(now - playStartedTime, 0);
            Logger.d(TAG, "pause stageStarted playTime:" + playTime);
            if (mAdStartTime != 0) {
                mADDuration += now - mAdStartTime;
                mAdStartTime = 0;
            }
            Logger.d(TAG, "pause mCurrentPlaySliceDetail:" + mCurrentPlaySliceDetail + "  mSlicePlayTime:" + mSlicePlayTime);
            // Credits the current slice and closes its span, so slice time is counted only while a
            // stage is open.
            if (mSlicePlayTime != 0 && mVideoSlicesDetail.containsKey(mCurrentPlaySliceDetail)) {
                mVideoSlicesDetail.get(mCurrentPlaySliceDetail).playtime += Math.max(now - mSlicePlayTime, 0);
                mSlicePlayTime = 0;
            }
        }
        stageStarted = false;
    }

    /**
     * Opens a play stage if none is open; a second call in a row keeps the first start time.
     */
    public void onTrackplay() {
        // Without a prior onPlayRequest, the first onTrackplay starts the playback by resetting
        // state and starting the load clock here, before its play stage starts.
        if (!misRequestCalled) {
            init();
            misRequestCalled = true;
            loadingToPlayStartTime = System.nanoTime() / 1000000;
        }
        if (!stageStarted) {
            stageStarted = true;
            playStartedTime = System.nanoTime() / 1000000;
            mSlicePlayTime = playStartedTime;
        }
        // Before the start events have gone out, a play re-arms the load-time measurement for
        // onRealVideoStart.
        if (!mIsPlayStarted) {
            trackLoadingToPlayStart = true;
            Logger.d(TAG, "play loadingToPlayStartTime:" + loadingToPlayStartTime);
        }
    }

    public void onVideoIndexUpdate(int idx, int ip, int quality) {
        // Switches to a new slice. It credits the previous slice's detail with its play ms, then
        // registers the new slice in both maps. For example, idx 7 with quality 0 (format 3) from
        // <ip> gives the keys "3,<ip>_7" and "<ip>_7_3_". A slice seen again keeps its entries and
        // its loading flag.
        String strIp = PlayerUtil.intToIP(ip);
        int qu = getTrackFormat(quality) + 1;
        String key = qu + "," + strIp + "_" + idx;
        mCurrentPlaySlice = key;
        if (!mVideoSlices.containsKey(key)) {
            mVideoSlices.put(key, key + ",");
        }
        long now = System.nanoTime() / 1000000;
        // Credits the time since the span started to the slice that was playing. A span value of
        // 0, as after a pause, skips this.
        if (mSlicePlayTime != 0 && mVideoSlicesDetail.containsKey(mCurrentPlaySliceDetail)) {
            mVideoSlicesDetail.get(mCurrentPlaySliceDetail).playtime += Math.max(now - mSlicePlayTime, 0);
            Logger.d(TAG, "static " + mCurrentPlaySliceDetail + "=" + mVideoSlicesDetail.get(mCurrentPlaySliceDetail).playtime);
        }
        Logger.d(TAG, "onVideoIndexUpdate mCurrentPlaySliceDetail:" + mCurrentPlaySliceDetail + "  mVideoSlicesDetail.containsKey(mCurrentPlaySliceDetail):" + mVideoSlicesDetail.containsKey(mCurrentPlaySliceDetail));
        Logger.d(TAG, "onVideoIndexUpdate quality=" + quality);
        mSlicePlayTime = now;

        String key2 = strIp + "_" + idx + "_" + qu + "_";
        mCurrentPlaySliceDetail = key2;
        if (!mVideoSlicesDetail.containsKey(key2)) {
            mVideoSlicesDetail.put(key2, new SliceData());
        }
    }

    /**
     * Per-slice counters stored in mVideoSlicesDetail.
     */
    private static class SliceData {
        public int loadingTimes;
        public long playtime;
    }

    private void calculateSlicesForUt(String playFluencySlices) {
        // Counts the slices in the "|"-joined experience string, and counts as fluent those whose
        // third comma field is "0". Field 2 holds the flag because each value is
        // "format,ip_index,flag". For example "3,<ip>_7,1|3,<ip>_8,0" gives 2 slices and 1 fluent
        // slice, and an empty string leaves both counts unchanged.
        if (!TextUtils.isEmpty(playFluencySlices)) {
            String[] slices = playFluencySlices.split("\\|");
            playCdnSlices = slices.length;
            for (int i = 0; i < slices.length; i++) {
                String flient = slices[i].split(",")[2];
                if ("0".equals(flient)) {
                    playFluentSlices++;
                }
            }
        }
    }

    private String generatePlayExperience() {
        // Joins the slice values with "|" in insertion order. A slice that still ends in a comma
        // had no loading and gets "0". An empty map gives an empty string.
        StringBuilder buffer = new StringBuilder();
        Iterator<String> iter = mVideoSlices.values().iterator();
        while (iter.hasNext()) {
            String slice = iter.next();
            if (slice.endsWith(",")) {
                slice += "0";
            }
            buffer.append(slice).append("|");
        }
        String out = buffer.toString();
        if (out.endsWith("|")) {
            return buffer.substring(0, out.length() - 1);
        }
        return buffer.toString();
    }

    private void addLoadingEventToSlice() {
        // Flags the current slice with "1" the first time a loading ends in it; later loadings
        // leave it unchanged. With no current slice it does nothing.
        Logger.d(TAG, "addLoadingEvent");
        String val = mVideoSlices.get(mCurrentPlaySlice);
        if (!TextUtils.isEmpty(val) && val.endsWith(",")) {
            val += "1";
            mVideoSlices.put(mCurrentPlaySlice, val);
        }
    }

    public void trackVpmCommitImpairmentStatistic(double impairmentduration, double impairmentInterval, TrackVideoUrlInfo videoUrlInfo) {
        // Commits one stall record with its duration and interval in ms when the monitor switch is
        // 1.
        int swh = Profile.videoPlayerMonitorSwitch;
        Logger.d(TAG, "vpm卡顿分析,trackVpmCommitImpairmentStatistic vpm开关状态videoPlayerMonitorSwitch:" + swh);
        if (swh == 1) {
            MotuMediaBase mediaInfo = new MotuMediaInfo();
            if (videoUrlInfo != null) {
                mediaInfo.videoFormat = getVideoFormat(videoUrlInfo.mCurrentVideoQuality);//1080P，超清，之类
            }
            mediaInfo.mediaType = MotuMediaType.VOD;
            mediaInfo.playerCore = "1";

            ImpairmentStatisticsInfo impairmentStatisticsInfo = new ImpairmentStatisticsInfo();
            impairmentStatisticsInfo.impairmentDuration = impairmentduration;//卡顿时长
            impairmentStatisticsInfo.impairmentInterval = impairmentInterval;//卡顿间隔

            UtTrackUtil.commitImpairmentStatistic(mediaInfo, impairmentStatisticsInfo);
        }
    }

    public void trackVpmCommitFluentStatistic(TrackVideoUrlInfo videoUrlInfo) {
        // Commits the fluent and total slice counts for online videos only. It is skipped for
        // cached videos and when no slice was counted.
        int swh = Profile.videoPlayerMonitorSwitch;

        if (swh == 1) {
            if (videoUrlInfo != null && videoUrlInfo.isCached) {
                Logger.d(TAG, "流畅率只上报在线视频");
            } else if (playCdnSlices == 0) {
                Logger.d(TAG, "总分片数为0,不报数据");
            } else {
                //当成功播放后会调用上报数据
                FluentInfo fluentInfo = new FluentInfo();
                if (videoUrlInfo != null) {
                    fluentInfo.videoFormat = getVideoFormat(videoUrlInfo.mCurrentVideoQuality);//1080P，超清，之类
                }
                fluentInfo.mediaType = MotuMediaType.VOD;
                fluentInfo.playType = "cdn";
                fluentInfo.playerCore = "1";

                FluentStatisticsInfo statisticsInfo = new FluentStatisticsInfo();
                statisticsInfo.playFluentSlices = playFluentSlices;
                //分片总数，确保是有效数字
                statisticsInfo.playSlices = playCdnSlices;
                UtTrackUtil.commitFluentStatistic(fluentInfo, statisticsInfo);

                Logger.d(TAG, "fluentInfo.videoFormat=" + fluentInfo.videoFormat);
                Logger.d(TAG, "fluentInfo.mediaType=" + fluentInfo.mediaType);
                Logger.d(TAG, "fluentInfo.playType=" + fluentInfo.playType);
                Logger.d(TAG, "fluentInfo.playerCore=" + fluentInfo.playerCore);
                Logger.d(TAG, "statisticsInfo.playFluentSlices=" + statisticsInfo.playFluentSlices);
                Logger.d(TAG, "statisticsInfo.playSlices=" + statisticsInfo.playSlices);
            }
        }
    }

    public void trackVpmPlayStart(String playType, TrackVideoUrlInfo videoUrlInfo) {
        // Commits the begin record with an empty statistics object. Unlike the other commit
        // methods here, it does not check the monitor switch.
        Logger.d(TAG, "vpm播放开始统计,trackVpmPlayStart");
        MotuMediaInfo mediaInfo = new MotuMediaInfo();

        mediaInfo.playType = "begin";//必选
        mediaInfo.playWay = playType;//必选
        mediaInfo.mediaType = MotuMediaType.VOD;
        mediaInfo.playerCore = "1";

        UtTrackUtil.commitPlayKeyStatistics(mediaInfo, new MotuStatisticsInfo());

        Logger.d(TAG, "mediaInfo.playType=" + mediaInfo.playType);
        Logger.d(TAG, "mediaInfo.playWay=" + mediaInfo.playWay);
        Logger.d(TAG, "mediaInfo.mediaType=" + mediaInfo.mediaType);
        Logger.d(TAG, "mediaInfo.playerCore=" + mediaInfo.playerCore);
    }

    private static int getTrackFormat(int format) {
        // Maps player quality to track format: 0 to 2, 1 to 1, 2 to 0, 4 to 3, 5 to 4 and 9 to 8,
        // with any other value left unchanged (3 stays 3). Callers add 1 before sending.
        int trackFormat = format;
        switch (format) {
            case 0:
                trackFormat = 2;
                break;
            case 1:
                trackFormat = 1;
                break;
            case 2:
                trackFormat = 0;
                break;
            case 4:
                trackFormat = 3;
                break;
            case 5:
                trackFormat = 4;
                break;
            case 9:
                trackFormat = 8;
                break;
        }
        return trackFormat;
    }

    public static String getVideoFormat(int format) {
        // Maps quality to a label. Qualities 0, 1, 2, 4 and 5 have labels; any other quality,
        // including 3 and 9, gives "-1".
        String videoFormat;
        switch (format) {
            case 0:
                videoFormat = "超清";
                break;
            case 1:
                videoFormat = "高清";
                break;
            case 2:
                videoFormat = "标清";
                break;
            case 4:
                videoFormat = "1080P";
                break;
            case 5:
                videoFormat = "省流";
                break;
            default:
                videoFormat = "-1";
                break;
        }
        return videoFormat;
    }

    private void setPlayStartParam(PlayActionData.Builder builder, TrackVideoUrlInfo videoUrlInfo) {
        if (builder == null || videoUrlInfo == null) {
            return;
        }

        builder.setStartPlaytime(videoUrlInfo.progress / 1000 + ".00").setVideoTime(videoUrlInfo.duration / 1000 + "").setChannelId(videoUrlInfo.channelId).setSChannelId(videoUrlInfo.schannelid)
                .setPlaylistId(videoUrlInfo.piddecode).setPlaylistChannelId(videoUrlInfo.playlistchannelid).setSPlaylistChannelId(videoUrlInfo.splaylistchannelid).setShowId(videoUrlInfo.showId).setShowChannelId(videoUrlInfo.showchannelid)
                .setSShowChannelId(videoUrlInfo.sshowchannelid).setPayState(videoUrlInfo.paystate).setPlayState((videoUrlInfo.look_ten == 1 ? 2 : 1) + "")
                .setVideoOwner(videoUrlInfo.uid)
                .setCopyright(videoUrlInfo.copyright).setTailers(videoUrlInfo.trailers).setReplay(videoUrlInfo.isReplay);
        // A look_ten of 1 sets play state "2" again and adds a free time of "600"; any other value
        // sets play state "1".
        if (videoUrlInfo.look_ten == 1) {
            builder.setPlayState("2");
            builder.setFreeTime("600");
        } else {
            builder.setPlayState("1");
        }
        if (!TextUtils.isEmpty(videoUrlInfo.viddecode)) {
            builder.setVid(videoUrlInfo.viddecode);
        }
    }

    private static String getDNSForUt() {
        // Joins the DNS list with "|", so two servers give "a|b". A null or empty list gives "".
        List<String> list = PlayerUtil.getDNS();
        if (list != null && !list.isEmpty()) {
            String dns = "";
            for (int i = 0; i < list.size(); i++) {
                String addr = list.get(i);
                dns += addr + "|";
            }
            return dns.substring(0, dns.length() - 1);
        } else {
            return "";
        }
    }

    public static boolean isBeforeVideoError(int code) {
        // Seek, decode and in-play timeout codes are ruled false first. After that, the
        // before-play ranges are true: 30000, 300001 to 300004, 10000 to 29999, 40001 and 40002,
        // the 30010 group, 31400 to 31419, and 33000 to 33599. For example 13000 is false even
        // though it is in 10000 to 19999, because the first check wins; 31404 is true.
        boolean isBeforeVideoError = false;
        if (code == 12000 || code == 12010 || code == 13000 || code == 13001 || is30020Error(code)) {
            isBeforeVideoError = false;
        } else if (code == 30000 ||
                (code >= 300001 && code <= 300004) ||
                (code >= 10000 && code < 20000) ||
                (code == 40001 || code == 40002) ||
                (code >= 20000 && code < 30000) ||
                is30010Error(code) ||
                (code >= 31400 && code < 31420) ||
                (code >= 33000 && code < 33600)
                ) {
            isBeforeVideoError = true;
        }
        return isBeforeVideoError;
    }

    public static boolean isVideoError(int code) {
        // True for every code that either branch lists: the ranges of isBeforeVideoError plus the
        // seek, decode and in-play timeout codes. For example 30021 and 31404 are true, while 0
        // and 50000 are false.
        boolean isVideoError = false;
        if (code == 12000 || code == 12010 || code == 13000 || code == 13001 || is30020Error(code)) {
            isVideoError = true;
        } else if (code == 30000 ||
                (code >= 300001 && code <= 300004) ||
                (code >= 10000 && code < 20000) ||
                ((code == 40001 || code == 40002)) || (code >= 20000 && code < 30000) ||
                is30010Error(code) ||
                (code >= 31400 && code < 31420) ||
                (code >= 33000 && code < 33600)
                )
            isVideoError = true;
        return isVideoError;
    }

    private static boolean is30010Error(int code) {
        // The before-play timeout group: 30010 to 30017 and the 31, 32 and 33 variants ending in
        // 910 or 912 to 917.
        boolean is30010Error = (code >= 30010 && code <= 30017) ||
                code == 32910 || (code >= 32912 && code <= 32917) ||
                code == 33910 || (code >= 33912 && code <= 33917) ||
                code == 31910 || (code >= 31912 && code <= 31917);
        return is30010Error;
    }

    private static boolean is30020Error(int code) {
        // The in-play timeout group: 30020 to 30023 and the 31, 32 and 33 variants ending in 920,
        // 922 or 923.
        boolean is30020Error = (code >= 30020 && code <= 30023) ||
                code == 32920 || code == 32922 || code == 32923 ||
                code == 33920 || code == 33922 || code == 33923 ||
                code == 31920 || code == 31922 || code == 31923;
        return is30020Error;
    }

    public static String getErrorMsg(int error) {
        if (ERROR_DETAIL_MAP == null)
            return "";
        // Codes 20400 to 20499 share one text and codes 20500 to 20599 share another, so 20404
        // returns the text for 20400. Other codes are looked up directly and return null when
        // absent.
        if (error >= 20400 && error < 20500) {
            return ERROR_DETAIL_MAP.get(20400);
        } else if (error >= 20500 && error < 20600) {
            return ERROR_DETAIL_MAP.get(20500);
        } else {
            return ERROR_DETAIL_MAP.get(error);
        }
    }


    /**
     * 根据错误码得到自定义业务类型：播放前准备出错、播放前接口出错、CDN资源出错、
     * 播放前加载超时、播放中加载超时、播放中seek出错、播放中解码出错；其余为空串
     *
     * @param error
     * @return
     */
    private static String getErrorBussinessType(int error) {
        // The checks run from decode errors toward preparation errors so that narrower groups win:
        // 13000 is a decode error even though it is also in 10000 to 19999, and 30021 is an
        // in-play timeout. Any other code, including 0, gives "".
        if (error == 13000 || error == 13001) {
            return VPM_ERROR_TYPE_7;
        } else if (error == 12000 || error == 12010) {
            return VPM_ERROR_TYPE_6;
        } else if (is30020Error(error)) {
            return VPM_ERROR_TYPE_5;
        } else if (is30010Error(error)) {
            return VPM_ERROR_TYPE_4;
        } else if (error == 30000 ||
                (error >= 300001 && error <= 300004) ||
                (error >= 31400 && error < 31420) ||
                (error >= 33000 && error < 33600)) {
            return VPM_ERROR_TYPE_3;
        } else if (error == 40001 || error == 40002 || (error >= 20000 && error < 30000)) {
            return VPM_ERROR_TYPE_2;
        } else if (error >= 10000 && error < 20000) {
            return VPM_ERROR_TYPE_1;
        }
        return "";
    }

    /**
     * 播放前上报CDN服务器出错时的错误码和状态码，即http返回的error code 和msg
     * <p/>
     * getErrorMsg:
     *
     * @param extra
     * @param msg
     * @return
     */
    public static String getErrorMsg(int extra, int msg) {
        // When extra is in 30000 to 39999 or is 11010, msg is turned into an IP string by
        // PlayerUtil.intToIP. Any other extra, or a failed conversion, gives msg as decimal text.
        if ((extra >= 30000 && extra < 40000) || (extra == 11010)) {
            try {
                return PlayerUtil.intToIP(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return String.valueOf(msg);
    }

    public static int getVideoRequestErrorCode(int http_status, int error) {
        // Maps a request status to a code: 101 to 106 become 20101 to 20106, and 400 to 599 become
        // the status plus 20000, so 404 becomes 20404. Status 200 gives the error itself only when
        // it is 40001 or 40002. Any other status gives 0, which onTrackError treats as no request
        // error.
        int error_code = 0;
        if (http_status == 102) {
            error_code = http_status + 20000;
        } else if (http_status == 101) {
            error_code = http_status + 20000;
        } else if (http_status == 103) {
            error_code = http_status + 20000;
        } else if (http_status == 104) {
            error_code = http_status + 20000;
        } else if (http_status == 105) {
            error_code = http_status + 20000;
        } else if (http_status == 106) {
            error_code = http_status + 20000;
        } else if (http_status == 200) {
            if (error == 40001 || error == 40002) {
                error_code = error;
            }
        } else if (http_status >= 400 && http_status < 600) {
            error_code = http_status + 20000;
        }
        return error_code;
    }

    private double getDoubleValueForPlayErrInfo(String keyValue) {
        // Parses the text as a double. Null or unparsable text gives 0 and a commitFail alarm with
        // code "02".
        double value = 0;
        try {
            value = Double.valueOf(keyValue);
        } catch (Exception e) {
            AppMonitor.Alarm.commitFail("vpm", "commitPlayErrInfoStatistics", "02", keyValue);
        }
        return value;
    }

    public void onSetPlayError(int what, int extra, int last_position) {
        mPlayErrorLevel1 = what;
        mPlayErrorLevel2 = extra;
        // The position is stored in whole seconds, so 61500 ms gives 61.
        mErrorPoint = (last_position / 1000);
    }

    private boolean isNetworkError(int errorType, int errorCode) {
        // Both levels must match: the first-level code must be 1006, 1010, 2004 or 1023, and the
        // second-level code must be in 30000 to 39999 or be 11010 or 14000. For example 1006 with
        // 31404 is a network error, but 1006 with 12000 is not.
        boolean firstErrorJudge = false;
        if (errorType == 1006 || errorType == 1010 || errorType == 2004 || errorType == 1023)
            firstErrorJudge = true;
        boolean secondErrorJudge = (errorCode >= 30000 && errorCode < 40000) || errorCode == 11010 || errorCode == 14000;
        return firstErrorJudge && secondErrorJudge;
    }

    private MotuVideoCode getVideoCode(int videoCode) {
        // Maps the codec index to the monitor enum; 5 and any unknown index give OTHER.
        MotuVideoCode videoCodeName;
        switch (videoCode) {
            case 0:
                videoCodeName = MotuVideoCode.H264;
                break;
            case 1:
                videoCodeName = MotuVideoCode.HEVC;
                break;
            case 2:
                videoCodeName = MotuVideoCode.VP9;
                break;
            case 3:
                videoCodeName = MotuVideoCode.H263;
                break;
            case 4:
                videoCodeName = MotuVideoCode.MP4;
                break;
            case 5:
                videoCodeName = MotuVideoCode.OTHER;
                break;
            default:
                videoCodeName = MotuVideoCode.OTHER;
                break;
        }
        return videoCodeName;
    }

    private boolean isAdPlayError(int errorType, boolean isAdShow) {
        if (errorType == 2005 ||      // mid ad open fail
                errorType == 2205 ||      // image ad fail
                errorType == 1110 ||      // ad get data from host fail
                errorType == 2200 ||      // img ad download fail
                (errorType == 1006 && !isAdShow) ||      // pre_ad play fail
                (errorType == 2201 && isMidAdShowing) ||      // mid_ad play fail
                (errorType == 1002 && (mIsAdStarted || isMidAdShowing)) ||      // ad info null for ad list not found
                (errorType == 1008 && (mIsAdStarted || isMidAdShowing)) ||      // get ad list fail
                (errorType == 2004 && (mIsAdStarted || isMidAdShowing))) {      // pre ad net error
            return true;
        }
        return false;
    }

    /**
     * 贴片广告出错时清除广告结束时间
     *
     * @param level1Error 一级错误码
     * @param level2Error 二级错误码
     * @param isPreAd     是否是贴片广告
     */
    public void addAdLevelErrors(int level1Error, int level2Error, boolean isPreAd) {
        // Only isPreAd has an effect, and the error codes are not used. Clearing mAdEndTime makes
        // onRealVideoStart measure the load time from the request instead of from the end of a
        // failed pre ad.
        if (isPreAd) {
            mAdEndTime = 0;
        }
    }

    private void addLoadingEventToSlicesDetail() {
        // Counts every valid loading against the current slice's detail entry. It does nothing
        // before the first slice update.
        if (mVideoSlicesDetail.containsKey(mCurrentPlaySliceDetail)) {
            mVideoSlicesDetail.get(mCurrentPlaySliceDetail).loadingTimes++;
        }
    }

    public void clear() {
        // Ends tracking without reporting anything. onPlayEnd uses it when the start events never
        // went out.
        mIsPlayStarted = false;
        misRequestCalled = false;
        isRealVideoStarted = false;
        init();
    }

    private String getVideoCodeForUt(int videoCode) {
        // Same mapping as getVideoCode, but as text for the UT end event.
        String videoCodeName;
        switch (videoCode) {
            case 0:
                videoCodeName = "H264";
                break;
            case 1:
                videoCodeName = "HEVC";
                break;
            case 2:
                videoCodeName = "VP9";
                break;
            case 3:
                videoCodeName = "H263";
                break;
            case 4:
                videoCodeName = "MP4";
                break;
            case 5:
                videoCodeName = "OTHER";
                break;
            default:
                videoCodeName = "OTHER";
                break;
        }
        return videoCodeName;
    }

    private double getDoubleValue(String beforDuration) {
        // Uses the same parsing rule as getDoubleValueForPlayErrInfo, but raises alarm code "01"
        // under commitPlayKeyStatistics. For example "125.40" gives 125.4 and "" gives 0.
        double value = 0;
        try {
            value = Double.valueOf(beforDuration);
        } catch (Exception e) {
            AppMonitor.Alarm.commitFail("vpm", "commitPlayKeyStatistics", "01", beforDuration);
        }
        return value;
    }

    public void setDownloadSpeed(int[] speeds) {
        // Expects at least three values, in the order average, max, min, and stores them as text.
        netSpeedAvg = speeds[0] + "";
        netSpeedMax = speeds[1] + "";
        netSpeedMin = speeds[2] + "";
    }


    private void addExtraStatistics(Map<String, String> params) {
        // Extra entries replace existing entries with the same key. With no extras, the params are
        // left unchanged.
        if (params != null && mExtraStatistics != null && !mExtraStatistics.isEmpty()) {
            for (String key : mExtraStatistics.keySet()) {
                if (params.containsKey(key)) {
                    params.remove(key);
                }
            }
            params.putAll(mExtraStatistics);
        }
    }

    public void setStatisticsExtra(Map<String,String> exts){
        // Keeps the caller's map object itself, so later changes to it show up in later events,
        // and a "page" entry also becomes apage. exts must not be null.
        mExtraStatistics = exts ;
        if( exts.containsKey("page")){
            apage = exts.get("page");
        }

    }
}
