/*
 * Hosts one H5 web page on top of the Nebula container. The constructor resolves the start
 * parameters and builds the H5WebView with its bridge, chrome client and view client. It then
 * registers the page's plugins, attaches to a session and, outside H5Activity, turns the start
 * parameters into page events. Most actions reach the web layer as events sent through sendEvent,
 * such as h5PageLoadUrl for loadUrl, rather than as direct WebView calls. WebView downloads go
 * through downloadListener, which picks an intercept page, a PP download event, a plain download
 * event or an external browser. A static count of open pages rises in the constructor and falls in
 * doExitPage, whose body runs at most once per page; onRelease then drops the references the page
 * holds.
 */
package com.lanlerex.beyondsports.hybrid.h5page;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5AvailablePageData;
import com.alipay.mobile.h5container.api.H5Bridge;
import com.alipay.mobile.h5container.api.H5Context;
import com.alipay.mobile.h5container.api.H5Flag;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PageCount;
import com.alipay.mobile.h5container.api.H5PageData;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.api.H5PluginManager;
import com.alipay.mobile.h5container.api.H5Scenario;
import com.alipay.mobile.h5container.api.H5Session;
import com.alipay.mobile.nebula.appcenter.res.H5ResourceManager;
import com.alipay.mobile.nebula.appcenter.util.H5AppUtil;
import com.alipay.mobile.nebula.provider.H5ABTestProvider;
import com.alipay.mobile.nebula.provider.H5ChannelProvider;
import com.alipay.mobile.nebula.provider.H5EmbededViewProvider;
import com.alipay.mobile.nebula.provider.H5SharePanelProvider;
import com.alipay.mobile.nebula.search.H5InputCallback;
import com.alipay.mobile.nebula.search.H5InputListen;
import com.alipay.mobile.nebula.util.H5FileUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5NetworkUtil;
import com.alipay.mobile.nebula.util.H5ParamParser;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.alipay.mobile.nebula.view.IH5EmbedViewJSCallback;
import com.alipay.mobile.nebula.wallet.H5ThreadPoolFactory;
import com.alipay.mobile.nebula.webview.APDownloadListener;
import com.alipay.mobile.nebula.webview.WebViewType;
import com.alipay.mobile.nebulacore.Nebula;
import com.alipay.mobile.nebulacore.api.NebulaService;
import com.alipay.mobile.nebulacore.bridge.H5BridgeImpl;
import com.alipay.mobile.nebulacore.config.H5PluginConfigManager;
import com.alipay.mobile.nebulacore.core.H5CoreTarget;
import com.alipay.mobile.nebulacore.core.H5ScenarioImpl;
import com.alipay.mobile.nebulacore.core.H5SessionImpl;
import com.alipay.mobile.nebulacore.data.H5MemData;
import com.alipay.mobile.nebulacore.embedview.H5EmbededViewProviderImpl;
import com.alipay.mobile.nebulacore.env.H5Environment;
import com.alipay.mobile.nebulacore.plugin.H5ActionSheetPlugin;
import com.alipay.mobile.nebulacore.plugin.H5AlertPlugin;
import com.alipay.mobile.nebulacore.plugin.H5ApkLoadPlugin;
import com.alipay.mobile.nebulacore.plugin.H5DatePlugin;
import com.alipay.mobile.nebulacore.plugin.H5EmbedViewPlugin;
import com.alipay.mobile.nebulacore.plugin.H5HttpPlugin;
import com.alipay.mobile.nebulacore.plugin.H5JSInjectPlugin;
import com.alipay.mobile.nebulacore.plugin.H5LoadingPlugin;
import com.alipay.mobile.nebulacore.plugin.H5NotifyPlugin;
import com.alipay.mobile.nebulacore.plugin.H5PPDownloadPlugin;
import com.alipay.mobile.nebulacore.plugin.H5PermissionPlugin;
import com.alipay.mobile.nebulacore.plugin.H5ScreenBrightnessPlugin;
import com.alipay.mobile.nebulacore.plugin.H5ShakePlugin;
import com.alipay.mobile.nebulacore.plugin.H5StartParamPlugin;
import com.alipay.mobile.nebulacore.plugin.H5SystemInfoPlugin;
import com.alipay.mobile.nebulacore.plugin.H5ToastPlugin;
import com.alipay.mobile.nebulacore.plugin.H5UrlInterceptPlugin;
import com.alipay.mobile.nebulacore.search.H5SearchPlugin;
import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.alipay.mobile.nebulacore.ui.H5Fragment;
import com.alipay.mobile.nebulacore.ui.H5ViewHolder;
import com.alipay.mobile.nebulacore.util.H5ParamCheckUtil;
import com.alipay.mobile.nebulacore.util.H5TimeUtil;
import com.alipay.mobile.nebulacore.util.NebulaUtil;
import com.alipay.mobile.nebulacore.wallet.H5Application;
import com.alipay.mobile.nebulacore.wallet.H5AutoClickPlugin;
import com.alipay.mobile.nebulacore.wallet.H5LoggerPlugin;
import com.alipay.mobile.nebulacore.wallet.H5WalletPageNotifyPlugin;
import com.alipay.mobile.nebulacore.web.H5WebView;
import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.hybrid.util.AlisWebChromeClient;

import java.util.Iterator;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * H5页面实现
 */
public class AlisH5PageImpl extends H5CoreTarget implements H5Page {

    /**
     * Created in the constructor and set to null in onRelease; most accessors check it for null
     * and return an empty string or null instead.
     */
    private H5WebView h5WebView;
    private H5BridgeImpl h5Bridge;
    private AlisWebChromeClient h5ChromeClient;
    private AlisWebViewClient h5ViewClient;
    private AlisH5ScriptLoader h5ScriptLoader;
    private Activity activity;
    private H5SessionImpl h5Session;
    private H5Context h5Context;
    private Bundle startParams;
    /**
     * Set once by doExitPage and never cleared, so a second exit request is refused and
     * pageIsClose keeps reporting true.
     */
    private boolean exited;
    private H5PageData h5PageData;
    private H5AvailablePageData h5AvailablePageData;
    /**
     * Fallback title, returned by getTitle only when the WebView has no title or has been
     * released.
     */
    private String title = "";
    private int pageId;
    private int webViewId;
    private String pagePerformance; //页面性能日志
    private View rootView;
    private GestureDetector gestureDetector;
    /**
     * Time of the last touch-down recorded by gestureDetector, in epoch milliseconds; 0 means no
     * touch since creation, which the download checks read through getLastTouch.
     */
    private long lastTouchTime;
    /**
     * The pages open in the process: incremented on creation and decremented on exit.
     */
    private static int H5PAGE_INDEX = 0;
    private boolean showingLoading;//标记防止重复显示Loading
    /**
     * Cleared by hideLoadingView and never set again, so once loading has been hidden no later
     * showLoadingView call can show it.
     */
    private boolean needShowLoading;//标记防止多次调用showloading导致显示多次
    public static final String TAG = "H5PageImpl";
    /**
     * Registered with the shared H5NetworkUtil instance in initNetWorkListen and removed in
     * onRelease; keeping the reference is what makes the removal possible.
     */
    private H5NetworkUtil.NetworkListener networkListener;
    /**
     * Injected by setH5Fragment; the loading view and the fragment removal on exit both need it,
     * and both skip their work while it is null.
     */
    private H5Fragment h5Fragment;
    private boolean isEmbedViewScene;
    private H5EmbededViewProvider embededViewProvider;//嵌入式View的Provider
    private H5ViewHolder h5ViewHolder;//页面容器的View持有者
    /**
     * 标题栏
     */
    private H5TitleView h5TitleBar;
    /**
     * 标题栏就绪回调
     */
    private H5Page.H5TitleBarReadyCallback h5TitleBarReadyCallback;
    /**
     * Optional host hook; when set, a false result from its shouldExit vetoes doExitPage.
     */
    private H5PageHandler h5PageHandler;
    /**
     * Optional; while it is null, onInterceptError never intercepts an error.
     */
    private H5ErrorHandler mH5ErrorHandler;

    /**
     * Passes every touch to gestureDetector so that onDown can stamp lastTouchTime. It returns
     * false so the WebView still receives and handles the event itself.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View v, MotionEvent event) {
            gestureDetector.onTouchEvent(event);
            return false;
        }
    };

    /**
     * 下载
     */
    private APDownloadListener downloadListener = new APDownloadListener() {
        // Decides what happens to a download the WebView cannot show. An APK that matches neither
        // whitelist leads to the intercept page, and an allowed APK leads to a PP or plain
        // download event. A non-APK leads to a download event or the external browser. Each APK
        // outcome also needs the same trigger test: a touch under 1000 ms ago, a URL equal to the
        // start url, or the redirect url with no touch ever recorded. Non-APK downloads skip that
        // test.
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                    long contentLength) {
            String filename = null;
            // contentDisposition: inline; filename="5016_1.apk"
            if (!TextUtils.isEmpty(contentDisposition) && contentDisposition.startsWith("attachment; filename=")) {
                // vhost contentDispositon : attachment; filename="5016_1.apk"
                filename = contentDisposition.replace("attachment; filename=", "");
                // Quotes are stripped only when present at both ends: the quoted 5016_1.apk
                // becomes 5016_1.apk, while a value with a single quote keeps it.
                if (filename.endsWith("\"") && filename.startsWith("\"")) {
                    filename = filename.substring(1, filename.length() - 1);
                }
            }

            // Reached when the header is missing, does not start with the attachment prefix (an
            // inline header, for one), or leaves an empty name after stripping.
            if (TextUtils.isEmpty(filename)) {
                filename = getFileName(url);
            }

            //判断是否为apk
            boolean isApk = false;
            //检查URL
            if ((!TextUtils.isEmpty(url) && url.endsWith(".apk")) || (!TextUtils.isEmpty(filename)
                    && filename.endsWith(".apk"))) {
                // Either the URL or the chosen file name ending in .apk is enough; endsWith is
                // case-sensitive, so a name ending in .APK does not count.
                isApk = true;
            }
            H5Log.d(TAG, "download filename is " + filename + ", isapk " + isApk);

            //判断是否竞品
            boolean isInCompetitiveAliWhiteList = isInCompetitiveAliWhiteList();
            H5Log.d(TAG, "isInCompetitiveAliWhiteList " + isInCompetitiveAliWhiteList);

            //判断是否为特殊渠道
            H5ChannelProvider channelProvider = (H5ChannelProvider)Nebula.getProviderManager().getProvider(H5ChannelProvider.class.getName());
            // Stays "default" when no channel provider is registered; that value never equals
            // "5136", so such builds never take the isGooglePlayChannel branch.
            String channelId = "default";
            if (channelProvider != null) {
                channelId = channelProvider.getChannelId();
            }
            boolean isGooglePlayChannel = "5136".equals(channelId); //特殊渠道号
            H5Log.d(TAG, "channelId is " + channelId + ", isGooglePlayChannel " + isGooglePlayChannel);

            //点击1s内触发的后续跳转都认为是用户主动触发
            boolean userTriggerApk = false;
            // Treats the download as user-initiated when it starts under 1000 ms after the last
            // recorded touch. For example, a touch at 10,000 ms and a download at 10,600 ms gives
            // 600, so it counts as user-initiated.
            long touchElapse = System.currentTimeMillis() - lastTouchTime;
            if (touchElapse < 1000L) {
                userTriggerApk = true;
            }
            H5Log.d(TAG, "user trigger apk " + userTriggerApk + " elapse " + touchElapse);

            // 默认认为应该跳转toPP
            boolean jumpToPP = true;
            // The default of true holds only when parseObject returns null. Once the config object
            // exists, jumpToPP is true only for the exact string YES, so a missing key turns it
            // off.
            JSONObject ppConfig = H5Utils.parseObject(H5Environment.getConfig("h5_ppConfig"));
            if (ppConfig != null) {
                jumpToPP = "YES".equals(H5Utils.getString(ppConfig, "jumpToPP"));
            }
            H5Log.d(TAG, "jumpToPP " + jumpToPP);

            // 检查url的host是否在apk白名单中
            boolean inApkWhiteList = isApkWhiteList(url);
            // h5PageDownloadApk is sent for every download, APK or not, before any branch runs,
            // and it carries the isApkWhiteList result.
            JSONObject param = new JSONObject();
            param.put("url", url);
            param.put("contentLength", contentLength);
            param.put("inApkWhiteList", inApkWhiteList);
            sendEvent("h5PageDownloadApk",param);

            // In the "5136" channel an APK never produces the plain h5PageDownload event. It gets
            // the intercept page when no whitelist matches, a PP download event when one matches
            // and jumpToPP is on, and nothing otherwise.
            if (isGooglePlayChannel && isApk) {
                H5Log.d(TAG, "isGooglePlayChannel && isApk");
                if (!inApkWhiteList && !isInCompetitiveAliWhiteList) {
                    //既不在apk白名单也不在竞品白名单，用户主动触发时展示拦截页
                    if (userTriggerApk || url.equals(H5Utils.getString(startParams, "url"))
                            || (url.equals(getRedirectUrl()) && getLastTouch() == 0)) {
                        showInterceptPage(url);
                    }
                } else if (jumpToPP && (userTriggerApk || url.equals(H5Utils.getString(startParams, "url"))
                        || (url.equals(getRedirectUrl()) && getLastTouch() == 0))) {
                    sendPPDownloadEvent(url, filename, userAgent, contentDisposition, mimetype, contentLength);
                }
            } else if (isApk) {
                // The competitive whitelist is checked against the main page host, not the
                // download host, and a match goes to handleDownload without consulting
                // isApkWhiteList.
                if (isInCompetitiveAliWhiteList) {
                    H5Log.d(TAG, "isApk && isInCompetitiveAliWhiteList");
                    //命中竞品白名单，按配置触发下载
                    handleDownload(jumpToPP, userTriggerApk, url, filename, userAgent, contentDisposition, mimetype,
                            contentLength);
                } else {
                    H5Log.d(TAG, "isApk && !isInCompetitiveAliWhiteList");
                    //如果没有命中竞品白名单，看是否在允许列表
                    if (!inApkWhiteList) {
                        //用户主动触发时展示拦截页
                        if (userTriggerApk || url.equals(H5Utils.getString(startParams, "url"))
                                || (url.equals(getRedirectUrl()) && getLastTouch() == 0)) {
                            showInterceptPage(url);
                        }
                    } else {
                        //看是否用户主动激发, 触发下载
                        handleDownload(jumpToPP, userTriggerApk, url, filename, userAgent, contentDisposition, mimetype,
                                contentLength);
                    }
                }
            } else {
                H5Log.d(TAG, "!isApk");
                // Any value other than "no", including a missing config, hands the URL to
                // Nebula.openInBrowser instead of raising a download event.
                String h5_open_openInBrowser = H5Environment.getConfig("h5_open_openInBrowser");
                if (TextUtils.equals("no", h5_open_openInBrowser)) {
                    sendDownloadEvent(url, filename, userAgent, contentDisposition, mimetype, contentLength);
                } else {
                    Nebula.openInBrowser(AlisH5PageImpl.this, url, null);
                }
            }
        }
    };

    /**
     * Reports an errorRender abnormal-page event only when page data exists and
     * NebulaUtil.isLogBlankScreen accepts the page's appId; the constructor calls it from its DSL
     * fallback at the end.
     */
    private void sendPageAbnormalEvent() {
        if (getPageData() == null) return;

        if (!NebulaUtil.isLogBlankScreen(getPageData().getAppId())) {
            return;
        }

        JSONObject data = new JSONObject();
        data.put("errorType", "errorRender");
        data.put("errorCode", -600001);
        H5Log.d(TAG, "send page abnormal event : " + data);
        sendEvent("h5PageAbnormal", data);
    }

    /**
     * Order matters here. initPageData reads the start bundle before H5ParamParser rewrites it,
     * and the WebView must exist before initPlugins asks it for the keyboard plugin. initSession
     * must also run before applyParams, which adds the page to the session. Only hosts other than
     * H5Activity get applyParams here, and its failures are logged rather than thrown.
     */
    public AlisH5PageImpl(Activity activity, Bundle bundle, H5ViewHolder viewHolder) {
        long startTime = System.currentTimeMillis();
        this.h5ViewHolder = viewHolder;
        H5Environment.setContext(activity);
        this.isEmbedViewScene = false;//先默认不是嵌入
        this.h5Context = new H5Context(activity);
        this.activity = activity;
        this.exited = false;
        this.h5PageData = new H5PageData();
        h5PageData.setCreate(System.currentTimeMillis(), "new");
        this.h5AvailablePageData = new H5AvailablePageData();
        lastTouchTime = 0L;

        showingLoading = false;
        needShowLoading = true;

        if (Nebula.DEBUG) {
            String hostName = H5Utils.getClassName(activity);
            H5Log.d(TAG, "h5 page host in activity " + hostName);
        }

        startParams = bundle;
        // Start parameters come from the explicit bundle first, then from the activity intent's
        // extras; a failure while reading the extras is logged and treated like having no extras.
        if (startParams == null) {
            try {
                startParams = activity.getIntent().getExtras();
            } catch (Exception e) {
                H5Log.e(TAG, "startParams getExtras Exception", e);
            }
        }

        // Falls back to an empty Bundle when both sources are missing, so later code can read
        // startParams without null checks until onRelease clears it.
        if (startParams == null) {
            startParams = new Bundle();
        }

        // 初始化数据
        initPageData(startParams);

        H5ParamParser.parseMagicOptions(startParams, TAG);
        // startParams is reassigned to the parser's result, so every later read of startParams
        // sees the parsed values, while the local bundle argument is still what the caller passed.
        startParams = H5ParamParser.parse(startParams, true);

        // 参数检查
        H5ParamCheckUtil.checkParams(startParams);

        showStartParams();

        h5Data = new H5MemData();
        // bizType falls back from the bizType in startParams to publicId and then appId, and those
        // two are read from the caller's bundle, not from startParams. The chosen value is the
        // only entry in the WebView's config.
        String bizType = H5Utils.getString(startParams, "bizType", "");
        if (TextUtils.isEmpty(bizType)) {
            bizType = H5Utils.getString(bundle, "publicId", "");
        }
        if (TextUtils.isEmpty(bizType)) {
            bizType = H5Utils.getString(bundle, "appId");
        }
        Bundle config = new Bundle();
        config.putString("bizType", bizType);
        h5WebView = new H5WebView(activity, this, config);

        H5Log.d(TAG, "h5_create_webview appId=" + h5PageData.getAppId() + " params=" + startParams);

        // File-URL access is decided once, here, from the start url and passed to init; see
        // whetherAllowAccessFromFileURL for the rule.
        boolean allowAccessFile = whetherAllowAccessFromFileURL();
        H5Log.d(TAG, "allow webview access from file URL " + allowAccessFile);
        // The bridge, chrome client and view client each receive this page. setDownloadListener
        // routes every WebView download into downloadListener above.
        if (h5WebView != null) {
            h5WebView.init(allowAccessFile);
            h5WebView.setDownloadListener(downloadListener);
            h5Bridge = new H5BridgeImpl(h5WebView, this);
            h5ChromeClient = new AlisWebChromeClient(this);
            h5WebView.setWebChromeClient(h5ChromeClient);
            h5ViewClient = new AlisWebViewClient(this);
            h5WebView.setWebViewClient(h5ViewClient);
        }
        h5ScriptLoader = new AlisH5ScriptLoader(this);

        initPlugins();

        // Counted as open from here on; doExitPage decrements the count together with the URL
        // added to H5PageCount on the next line.
        H5PAGE_INDEX++;
        H5PageCount.addUrl(H5Utils.getString(bundle, "url"));
        // Runs the memory check on a single background thread. Once more than 8 pages are open,
        // e.g. when a ninth page is created, it sends H5_VC_OverLimit with the URLs from
        // H5PageCount and the total RAM. Any error is logged.
        H5ThreadPoolFactory.getSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String walletMem = "0";
                if (h5Context != null && h5Context.getContext() != null) {
                    try {
                        String totalMem = H5PageCount.totalRamMemorySize(h5Context.getContext());
                        String urls = H5PageCount.getAll();
                        H5Log.d(TAG, "H5PAGE_INDEX create " + H5PAGE_INDEX + " walletMem " + walletMem + " urls " + urls + " totalRam " + totalMem);
                        if (H5PAGE_INDEX > 8) {
                            H5Log.d(TAG, "H5PAGE_INDEX > 8 send monitor");
                            JSONObject data = new JSONObject();
                            data.put("urls", urls);
                            data.put("usedMemory", walletMem + "");
                            data.put("totalMemory", totalMem);
                            sendEvent("H5_VC_OverLimit", data);
                        }
                    } catch (Throwable e) {
                        H5Log.e(TAG, e);
                    }
                }
            }
        });


        initSession();

        // H5Activity hosts do not get applyParams here.
        if (!(activity instanceof H5Activity)) {
            try {
                long applyParamStart = System.currentTimeMillis();
                applyParams();
                long applyParamCost = System.currentTimeMillis() - applyParamStart;
                H5Log.d(TAG, "createPage applyParams cost " + applyParamCost);
            } catch (Throwable e) {
                H5Log.e(TAG, e);
            }
        }

        // onDown stamps both this page's lastTouchTime and the shared H5Flag.lastTouchTime, and
        // returns false so the detector only observes the event; the download checks compare
        // against this time.
        gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                lastTouchTime = System.currentTimeMillis();
                H5Flag.lastTouchTime = lastTouchTime;
                H5Log.d(TAG, "onDown " + lastTouchTime);
                return false;
            }
        });

        // Attached only after gestureDetector exists, because touchListener calls the detector on
        // every event.
        if (h5WebView != null) {
            h5WebView.getView().setOnTouchListener(touchListener);
        }
        initNetWorkListen();
        embededViewProvider = new H5EmbededViewProviderImpl(activity, this);
        H5TimeUtil.timeLog("create_page", startTime);

        // When the global Nebula.isDSL flag is on but the WebView came up as the system built-in
        // type, the flag is cleared so that later pages skip this block. showUCFailDialog and the
        // abnormal-page event are then sent.
        if (Nebula.isDSL && getWebView().getType() == WebViewType.SYSTEM_BUILD_IN) {
            Nebula.isDSL = false;
            sendEvent("showUCFailDialog", null);
            sendPageAbnormalEvent();
        }
    }

    /**
     * 网络切换监听
     */
    private void initNetWorkListen() {
        // Each network change is forwarded to the web page as h5NetworkChange while a bridge
        // exists; onRelease removes this listener from H5NetworkUtil.
        networkListener = new H5NetworkUtil.NetworkListener() {
            @Override
            public void onNetworkChanged(H5NetworkUtil.Network previousNetwork, H5NetworkUtil.Network currentNetwork) {
                if (getBridge() != null) {
                    H5Log.d(TAG, "H5_NETWORK_CHANGE");
                    getBridge().sendToWeb("h5NetworkChange", null, null);
                }
            }
        };
        H5NetworkUtil.getInstance().addListener(networkListener);
    }

    /**
     * 初始化页面数据
     */
    private void initPageData(Bundle bundle) {
        // appVersion is passed through H5AppUtil.checkLogVersion together with the appId before
        // being stored, so the stored value may differ from the one in the bundle.
        h5PageData.setAppId(H5Utils.getString(bundle, "appId"));
        h5PageData.setPublicId(H5Utils.getString(bundle, "publicId"));

        String appVersion = H5Utils.getString(bundle, "appVersion");
        h5PageData.setAppVersion(H5AppUtil.checkLogVersion(h5PageData.getAppId(), appVersion));

        h5PageData.setOpenAppId(H5Utils.getString(bundle, "openAppId"));
        h5PageData.setShopId(H5Utils.getString(bundle, "shopId"));
        h5PageData.setCustomParams(H5Utils.getString(bundle, "customParams"));
        h5PageData.setReleaseType(H5Utils.getString(bundle, "release_type"));
        h5PageData.setSessionId(H5Utils.getString(bundle, "sessionId"));

        // isTinyApp and isPrerender are booleans in the bundle but are stored as "YES"/"NO" and
        // 1/0, and default to "NO" and 0 when absent.
        if (H5Utils.getBoolean(bundle, "isTinyApp", false)) {
            h5PageData.setIsTinyApp("YES");
        } else {
            h5PageData.setIsTinyApp("NO");
        }

        if (H5Utils.getBoolean(bundle, "isPrerender", false)) {
            h5PageData.setPreRender(1);
        } else {
            h5PageData.setPreRender(0);
        }
    }

    /**
     * 输出启动时的参数
     */
    private void showStartParams() {
        // Logs every start parameter on its own [key ==> value] line; only output, no state
        // changes.
        StringBuilder builder = new StringBuilder();
        builder.append("H5 start params:");
        Set<String> keySet = startParams.keySet();
        for (String key : keySet) {
            Object value = startParams.get(key);
            builder.append("\n[").append(key).append(" ==> ").append(value).append("]");
        }
        String info = builder.toString();
        H5Log.d(TAG, info);
    }

    /**
     * 展示拦截页
     */
    private void showInterceptPage(String apkUrl) {
        // Loads the intercept_apk raw HTML, replaces every #### in it with the HTML-escaped APK
        // URL, and loads the result into this WebView with no base URL.
        String htmlData = H5ResourceManager.getRaw(R.raw.intercept_apk);
        htmlData = htmlData.replace("####", TextUtils.htmlEncode(apkUrl));
        if (h5WebView != null) {
            h5WebView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
        }
    }

    private void handleDownload(boolean jumpToPP, boolean userTriggerApk, String url, String filename, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Applies the same trigger test as onDownloadStart, and sends nothing when it fails;
        // jumpToPP picks ppdownload over h5PageDownload.
        if (userTriggerApk || url.equals(H5Utils.getString(startParams, "url"))
                || (url.equals(getRedirectUrl()) && getLastTouch() == 0)) {
            if (!jumpToPP) {
                sendDownloadEvent(url, filename, userAgent, contentDisposition, mimetype, contentLength);
            } else {
                sendPPDownloadEvent(url, filename, userAgent, contentDisposition, mimetype, contentLength);
            }
        }
    }

    /**
     * Same payload fields as sendDownloadEvent; only the event name differs, so a handler can read
     * both payloads the same way.
     */
    private void sendPPDownloadEvent(String url, String filename, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        JSONObject param = new JSONObject();
        param.put("url", url);
        param.put("fileName", filename);
        param.put("userAgent", userAgent);
        param.put("contentDisposition", contentDisposition);
        param.put("mimeType", mimetype);
        param.put("contentLength", contentLength);

        //发送PP下载事件
        sendEvent(( "ppdownload"), param);
    }

    private void sendDownloadEvent(String url, String filename, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        JSONObject param = new JSONObject();
        param.put("url", url);
        param.put("fileName", filename);
        param.put("userAgent", userAgent);
        param.put("contentDisposition", contentDisposition);
        param.put("mimeType", mimetype);
        param.put("contentLength", contentLength);

        //发送下载事件
        sendEvent("h5PageDownload", param);
    }

    /**
     * An unparsable URL or one without a host is never whitelisted, and an empty h5_ApkWhiteList
     * config allows every host. Otherwise the config is one regex that must match the whole host,
     * because matches is used: the pattern a\.b accepts a.b but not x.a.b. The pattern is compiled
     * on each call, and a malformed one throws PatternSyntaxException.
     */
    private boolean isApkWhiteList(String url) {
        boolean res = true;
        Uri uri = H5UrlHelper.parseUrl(url);
        if (uri == null || TextUtils.isEmpty(uri.getHost())) {
            res = false;
        } else {
            String host = uri.getHost();
            String apkWhiteConfig = H5Environment.getConfig("h5_ApkWhiteList");
            if (!TextUtils.isEmpty(apkWhiteConfig)) {
                Pattern pattern = Pattern.compile(apkWhiteConfig);
                Matcher m = pattern.matcher(host);
                if (m == null || !m.matches())
                    res = false;
            }
        }
        return res;
    }

    /**
     * Tests the main page host from getShareUrl against each regex in the aliWhiteList array
     * inside h5_competitiveList. The first full match returns true, and a missing config, array or
     * host gives false.
     */
    private boolean isInCompetitiveAliWhiteList() {
        String mainFrameHost = H5UrlHelper.getHost(getShareUrl());
        JSONObject comListDataTmp = H5Utils.parseObject(H5Environment.getConfig("h5_competitiveList"));
        if (comListDataTmp != null && !TextUtils.isEmpty(mainFrameHost)) {
            JSONArray competitiveAliWhiteList = H5Utils.parseArray(comListDataTmp.getString("aliWhiteList"));
            if (competitiveAliWhiteList != null) {
                for (int i = 0; i < competitiveAliWhiteList.size(); i++) {
                    String link = competitiveAliWhiteList.getString(i);
                    Pattern pLink = Pattern.compile(link);
                    Matcher mLink = pLink.matcher(mainFrameHost);
                    if (mLink != null && mLink.matches()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Takes the file name from the URL path; when that gives nothing, the current time in
     * milliseconds is used as a string, so the result is never empty.
     */
    private String getFileName(String url) {
        String filename = null;
        String path = H5UrlHelper.getPath(url);
        if (!TextUtils.isEmpty(path)) {
            filename = H5FileUtil.fileName(path);
        }
        if (TextUtils.isEmpty(filename)) {
            filename = "" + System.currentTimeMillis();
        }
        return filename;
    }

    public AlisH5ScriptLoader getScriptLoader() {
        return h5ScriptLoader;
    }

    /**
     * 是否允许访问 file scheme 的 URL
     * 只有 offline package 下的 html 页面才允许访问
     */
    private boolean whetherAllowAccessFromFileURL() {
        // Only a file URL that begins with offlineHost is allowed. Any other scheme, including
        // http and https, and any unparsable URL give false; the prefix test is a plain string
        // comparison on the whole URL.
        String url = H5Utils.getString(startParams, "url");
        Uri uri = H5UrlHelper.parseUrl(url);
        if (uri == null) {
            return false;
        }

        String scheme = uri.getScheme();
        if ("file".equals(scheme)) {
            String offlineHost = H5Utils.getString(startParams, "offlineHost");
            if (!url.startsWith(offlineHost)) {
                H5Log.d(TAG, "NOT ALLOWED to load file scheme " + url);
                return false;
            }
            return true;
        }

        return false;
    }

    @Override
    public void onRelease() {
        Nebula.getProviderManager().removeProvider(H5InputCallback.class.getName());
        Nebula.getProviderManager().removeProvider(H5InputListen.class.getName());

        if (h5ViewClient != null) {
            h5ViewClient.onRelease();
        }
        h5ViewClient = null;
        if (h5ChromeClient != null) {
            h5ChromeClient.onRelease();
        }
        h5ChromeClient = null;

        if (h5Bridge != null) {
            h5Bridge.onRelease();
        }
        h5Bridge = null;

        startParams = null;
        activity = null;
        h5Session = null;

        if (h5WebView != null) {
            h5WebView.setDownloadListener(null);
            h5WebView.onRelease();
        }
        h5WebView = null;
        h5Context = null;
        h5ScriptLoader = null;
        h5PageHandler = null;
        H5NetworkUtil.getInstance().removeListener(networkListener);
        networkListener = null;

        super.onRelease();
    }

    @Override
    public H5Context getContext() {
        return h5Context;
    }

    @Override
    public H5Session getSession() {
        return h5Session;
    }

    @Override
    public String getUrl() {
        // Returns an empty string rather than null once the view client has been released.
        return h5ViewClient != null ? h5ViewClient.getPageUrl() : "";
    }

    @Override
    public String getShareUrl() {
        String h5_ShareUrlConfig = H5Environment.getConfig("h5_ShareUrlConfig");
        // When h5_ShareUrlConfig is exactly NEW, the WebView's current URL is used; any other
        // value uses the view client's share URL. Either way an empty string comes back after
        // release.
        return TextUtils.equals("NEW", h5_ShareUrlConfig) ? (h5WebView != null ? h5WebView.getUrl() : "")
            : (h5ViewClient != null ? h5ViewClient.getShareUrl() : "");
    }

    @Override
    public String getRedirectUrl() {
        return h5ViewClient != null ? h5ViewClient.getRedirectUrl() : "";
    }

    @Override
    public Bundle getParams() {
        return startParams;
    }

    @Override
    public String getTitle() {
        // Prefers the WebView's own title and falls back to the setTitle value when that title is
        // empty or the WebView is gone.
        String t = "";
        if (h5WebView != null) {
            if (TextUtils.isEmpty(h5WebView.getTitle())) {
                t = title;
            } else {
                t = h5WebView.getTitle();
            }
        } else {
            t = title;
        }
        return t;
    }

    @Override
    public H5Bridge getBridge() {
        return h5Bridge;
    }

    @Override
    public H5WebView getWebView() {
        return h5WebView;
    }

    public AlisWebViewClient getWebViewClient() {
        return h5ViewClient;
    }

    public AlisWebChromeClient getWebChromeClient() {
        return h5ChromeClient;
    }

    @Override
    public boolean exitPage() {
        boolean res = false;
        // A page that Nebula.needPageKeepAlive keeps is handed to doKeepAlive instead of exiting,
        // so this returns false and exited stays unset.
        if (Nebula.needPageKeepAlive(this, activity)) {
            Nebula.doKeepAlive(activity, getParams());
        } else {
            res = doExitPage(false);
        }
        return res;
    }

    @Override
    public boolean exitTabPage() {
        // Tab pages skip the keep-alive check and pass tabScene=true on to the fragment manager.
        return doExitPage(true);
    }

    @Override
    public boolean onInterceptError(String url, int errorCode) {
        boolean intercepted = false;
        if (mH5ErrorHandler != null) {
            intercepted = mH5ErrorHandler.shouldInterceptError(url, errorCode);
            if (intercepted) {
                H5Log.w(TAG, "page error intercepted: " + url + ", " + errorCode);
            }
        }
        return intercepted;
    }

    /**
     * The body runs at most once. The host handler can veto it, and the exited flag is set before
     * any teardown, so repeated calls return false, including calls made while the exit is still
     * in progress. Returns true only when a session exists and its removePage accepts this page.
     */
    public boolean doExitPage(boolean tabScene) {
        boolean res = false;
        if (h5PageHandler != null && !h5PageHandler.shouldExit()) {
            H5Log.w(TAG, "page exit intercepted by host!");
            res = false;
        } else if (exited) {
            H5Log.d(TAG, "page already exited!");
            res = false;
        } else {
            exited = true;
            boolean isTinyApp = H5Utils.getBoolean(startParams, "isTinyApp", false);
            boolean isLocalhost = false;
            String url = getUrl();
            Uri uri = H5UrlHelper.parseUrl(url);
            if (uri != null) {
                isLocalhost = TextUtils.equals("localhost", uri.getHost());
            }

            // Only tiny apps and pages on host localhost get beforeunload and then beforeDestroy,
            // both sent before JavaScript is disabled below.
            if ((isTinyApp || isLocalhost) && h5Bridge != null) {
                h5Bridge.sendToWeb("beforeunload", null, null);
                h5Bridge.sendToWeb("beforeDestroy", null, null);
            }

            H5SharePanelProvider h5SharePanelProvider = (H5SharePanelProvider) Nebula.getProviderManager()
                .getProvider(H5SharePanelProvider.class.getName());
            if (h5SharePanelProvider != null) {
                // Share menus are keyed by this object's hashCode, the same value logged on the
                // next line.
                h5SharePanelProvider.removeMenuList(hashCode());
            }
            H5Log.d("H5SharePanelProviderImp", "h5page quit , hashCode = " + hashCode());

            // Pairs with the increment and H5PageCount.addUrl in the constructor.
            H5PAGE_INDEX--;
            H5PageCount.removeUrl(H5Utils.getString(startParams, "url"));
            H5Log.d(TAG, "H5PAGE_INDEX exit " + H5PAGE_INDEX);
            H5Log.d(TAG, "exitPage");
            sendEvent("h5PageClosed", null);
            if (h5WebView != null) {
                try {
                    // JavaScript is turned off and the soft keyboard hidden; any failure here,
                    // such as a missing input method service, is logged and the exit continues.
                    h5WebView.getSettings().setJavaScriptEnabled(false);
                    InputMethodManager imm = (InputMethodManager) H5Environment.getContext().getSystemService(
                        "input_method");
                    imm.hideSoftInputFromWindow(h5WebView.getView().getWindowToken(), 0);
                } catch (Exception e) {
                    H5Log.e(TAG, e);
                }
            }

            if (activity != null) {
                boolean shouldFinish = true;
                // In an H5Activity with a fragment, the session is marked h5_page_resume before
                // the fragment is removed. The activity is finished only when removeFragment
                // returns false. If removal throws, shouldFinish stays true and the activity
                // finishes. Hosts that are not H5Activity are never finished here.
                if (activity instanceof H5Activity) {
                    if (h5Fragment != null) {
                        try {
                            H5Session session = getSession();
                            if (session != null) {
                                session.getData().set("h5_page_resume", "h5_page_resume");
                            }
                            shouldFinish = !((H5Activity) activity).getH5FragmentManager()
                                .removeFragment(h5Fragment, getParams(), tabScene);
                        } catch (Throwable e) {
                            H5Log.e(TAG, "exception detail", e);
                        }
                    }
                }

                if (shouldFinish && activity instanceof H5Activity) {
                    activity.finish();
                }
            }
            res = h5Session != null && h5Session.removePage(this);
        }
        return res;
    }

    /**
     * Registers the page's plugins in a fixed order. Some are conditional: the numeric keyboard
     * plugin when the WebView provides one, H5WalletPageNotifyPlugin outside H5Activity,
     * H5ToastPlugin outside the wallet, a config-created plugin for the page scope, and
     * H5JSInjectPlugin in DEBUG only.
     */
    private void initPlugins() {
        long startTime = System.currentTimeMillis();
        H5PluginManager pm = getPluginManager();
        pm.register(new H5AlertPlugin());
        pm.register(new H5NotifyPlugin());
        pm.register(new H5ShakePlugin());
        pm.register(new AlisH5BridgePlugin(this));
        pm.register(new AlisH5PagePlugin(this));
        pm.register(new AlisH5SnapshotPlugin(this));
        pm.register(new H5DatePlugin());
        pm.register(new AlisH5LongClickPlugin(this));
        pm.register(new H5HttpPlugin());
        pm.register(new H5UrlInterceptPlugin());
        pm.register(new H5PPDownloadPlugin());
        pm.register(new H5ActionSheetPlugin());
        pm.register(new H5ApkLoadPlugin());
        pm.register(new H5PermissionPlugin());

        if (h5WebView != null) {
            H5Plugin h5NumInput = h5WebView.getH5NumInputKeyboard();
            if (h5NumInput != null) {
                pm.register(h5NumInput);
            }
        }

        pm.register(new H5ScreenBrightnessPlugin());
        if (!(activity instanceof H5Activity)) {
            pm.register(new H5WalletPageNotifyPlugin());
        }
        pm.register(new H5LoggerPlugin());
        pm.register(new H5SystemInfoPlugin());
        pm.register(new H5AutoClickPlugin());
        pm.register(new H5SearchPlugin(this));
        pm.register(new H5LoadingPlugin(this));
        pm.register(new H5StartParamPlugin());
        pm.register(new H5EmbedViewPlugin());
        if (!H5Utils.isInWallet()) {
            pm.register(new H5ToastPlugin());
        }
        H5Plugin p = H5PluginConfigManager.getInstance().createPlugin("page", pm);
        if (p != null) {
            pm.register(p);
        }
        if (Nebula.DEBUG) {
            pm.register(new H5JSInjectPlugin());
        }
        H5TimeUtil.timeLog("create_page", "init_plugin", startTime);
    }

    private void initSession() {
        // Looks up the session by the start sessionId, and leaves h5Session null when none is
        // found. With a non-empty bizScenario, a scenario is created only when the session has
        // none, so an existing scenario is kept.
        String sessionId = H5Utils.getString(startParams, "sessionId");
        NebulaService ns = Nebula.getService();
        h5Session = (H5SessionImpl) ns.getSession(sessionId);
        if (h5Session != null) {
            H5Scenario scenario = h5Session.getScenario();
            String bizScenario = H5Utils.getString(startParams, "bizScenario");
            if (!TextUtils.isEmpty(bizScenario)) {
                if (scenario == null) {
                    H5Log.d(TAG, "set session scenario " + bizScenario);
                    scenario = new H5ScenarioImpl(bizScenario);
                    h5Session.setScenario(scenario);
                }
            }
        }
    }



    /**
     * 给启动加上一些特别的特性
     */
    public void applyParams() {
        // Requires the session found by initSession and the view client; with a null session this
        // throws on its first line. Each recognised start key becomes one event: url becomes
        // h5PageLoadUrl, a true showLoading becomes showLoading, and backgroundColor becomes
        // h5PageBackground. Other keys send nothing.
        h5Session.addPage(this);
        h5ViewClient.setWebProvider(h5Session.getWebProvider());
        Set<String> set = startParams.keySet();
        Iterator<String> iterator = set.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String eventType = null;
            JSONObject data = new JSONObject();
            if ("url".equals(key)) {
                String url = H5Utils.getString(startParams, key);
                if (!TextUtils.isEmpty(url)) {
                    if (activity instanceof H5Activity) {
                        // An H5Activity whose url Nebula.enableOpenScheme accepts exits the page
                        // and returns at once, so the remaining keys, the requestPreAuth removal
                        // and initTextSize are all skipped.
                        if (Nebula.enableOpenScheme(url)) {
                            exitPage();
                            return;
                        }
                    }
                    // Only a URL that H5Application.matchAppId maps to no app id is offered to the
                    // AB test provider, and an empty rewritten URL keeps the original.
                    if (TextUtils.isEmpty(H5Application.matchAppId(url))) {
                        H5ABTestProvider abTestProvider = (H5ABTestProvider) H5Utils.getProvider(H5ABTestProvider.class.getName());
                        if (abTestProvider != null) {
                            String handledUrl = abTestProvider.handleURL(this, url);
                            if (!TextUtils.isEmpty(handledUrl)) {
                                url = handledUrl;
                            }
                        }
                    }
                    eventType = "h5PageLoadUrl";
                    data.put("url", url);
                    data.put("requestPreAuth", H5Utils.getBoolean(startParams, "requestPreAuth", false));
                    if (startParams.containsKey("Referer")) {
                        data.put("Referer", H5Utils.getString(startParams, "Referer"));
                    }
                    String publicId = H5Utils.getString(startParams, "publicId", "");
                    data.put("publicId", publicId);
                }
            } else if ("showLoading".equals(key)) {
                boolean loading = H5Utils.getBoolean(startParams, key, false);
                if (loading) {
                    eventType = "showLoading";
                }
            } else if ("backgroundColor".equals(key)) {
                int dfvColor = 0xff000000;
                int backgroundColor = H5Utils.getInt(startParams, key, dfvColor);
                // Forces an opaque alpha byte: 0x336699 becomes 0xff336699, and a missing value
                // gives opaque black, 0xff000000.
                backgroundColor = backgroundColor | 0xff000000;
                data.put(key, backgroundColor);
                eventType = "h5PageBackground";
            }

            if (!TextUtils.isEmpty(eventType)) {
                sendEvent(eventType, data);
            }
        }

        // requestPreAuth has already been copied into the load event, so it is removed here and
        // getParams no longer carries it.
        if (startParams != null) {
            startParams.remove("requestPreAuth");
        }
        initTextSize();
        H5Log.d(TAG, "H5pageImpl applyParam");
    }

    /**
     * Applies the scenario's h5_font_size as an integer text size. A missing session, scenario or
     * value does nothing, and a value that is not a number is logged.
     */
    private void initTextSize() {
        if (h5Session != null) {
            H5Scenario scenario = h5Session.getScenario();
            if (scenario != null && scenario.getData() != null) {
                String h5FontSize = scenario.getData().get("h5_font_size");
                if (!TextUtils.isEmpty(h5FontSize)) {
                    try {
                        int textSize = Integer.parseInt(h5FontSize);
                        setTextSize(textSize);
                    } catch (Exception e) {
                        H5Log.e(TAG, "failed to parse scenario font size.", e);
                    }
                }
            }

        }
    }


    // 显示Loading页面，可以从外部关闭
    public void showLoadingView(String bgColor, String name, String themeColor) {
        // Shows only while needShowLoading is true and nothing is already showing, and only when
        // the fragment's loading view and rootView exist. rootView must be a ViewGroup, because
        // the view is added to it. showingLoading is set before the add, so a repeated call cannot
        // add the view twice.
        if (needShowLoading && !showingLoading) {
            H5Log.d(TAG, "show LoadingView");
            if (h5Fragment != null && h5Fragment.getLoadingView() != null && rootView != null) {
                showingLoading = true;
                h5Fragment.getLoadingView().setLoadingInfo(name, bgColor, themeColor);
                ((ViewGroup)rootView).addView(h5Fragment.getLoadingView());
                h5Fragment.getLoadingView().startLoadingAnimation();
            }
        }
    }

    /**
     * Stops the animation and fades the loading view from alpha 1 to 0 over 500 ms, then removes
     * it from rootView when the fade ends. needShowLoading is cleared even when nothing is
     * showing, so calling this before showLoadingView keeps loading from ever appearing.
     */
    public void hideLoadingView() {
        H5Log.d(TAG, "hide LoadingView");
        needShowLoading = false;//之后不再显示LoadingView
        if (showingLoading && h5Fragment != null &&
                h5Fragment.getLoadingView() != null && rootView != null) {
            showingLoading = false;
            h5Fragment.getLoadingView().stopLoadingAnimation();
            ObjectAnimator oa = ObjectAnimator.ofFloat(h5Fragment.getLoadingView(), "alpha", 1.0f, 0.f);
            oa.setDuration(500L);
            oa.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ((ViewGroup)rootView).removeView(h5Fragment.getLoadingView());
                }
            });
            oa.start();
        }
    }

    /**
     * Ignored when the bitmap, the fragment or its loading view is missing.
     */
    public void setIconForLoadingView(Bitmap bmp) {
        if (bmp != null && h5Fragment != null && h5Fragment.getLoadingView() != null) {
            h5Fragment.getLoadingView().setLoadingBitmap(bmp);
        }
    }

    public boolean isShowingLoading() {
        return showingLoading;
    }

    @Override
    public void setHandler(H5PageHandler h5PageHandler) {
        this.h5PageHandler = h5PageHandler;
    }

    @Override
    public void setH5ErrorHandler(H5ErrorHandler h5ErrorHandler) {
        this.mH5ErrorHandler = h5ErrorHandler;
    }

    @Override
    public View getContentView() {
        // Returns null after onRelease, because the WebView reference is cleared there.
        return h5WebView != null ? h5WebView.getView() : null;
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        // Does not touch the WebView: the five arguments travel in an h5PageShouldLoadData event,
        // so the actual load is done by whichever handler receives that event.
        JSONObject param = new JSONObject();
        param.put("baseUrl", baseUrl);
        param.put("data", data);
        param.put("mimeType", mimeType);
        param.put("encoding", encoding);
        param.put("historyUrl", historyUrl);
        sendEvent("h5PageShouldLoadData", param);
    }

    @Override
    public void loadUrl(String url) {

        // Like loadDataWithBaseURL, this sends h5PageLoadUrl instead of calling the WebView;
        // replace also goes through this path.
        JSONObject param = new JSONObject();
        param.put("url", url);
        sendEvent("h5PageLoadUrl", param);
        H5Log.d(TAG, "page loadurl");
    }

    @Override
    public void execJavaScript4EmbedView(final String script, final IH5EmbedViewJSCallback jsCallback) {
        if (h5WebView != null) {
            h5WebView.execJavaScript4EmbedView(script, jsCallback);
        }
    }

    @Override
    public void setTextSize(int textSize) {
        if (h5WebView != null) {
            h5WebView.setTextSize(textSize);
        }
    }

    public void setH5Fragment(H5Fragment h5Fragment) {
        this.h5Fragment = h5Fragment;
    }

    @Override
    public H5PageData getPageData() {
        return h5PageData;
    }

    @Override
    public H5AvailablePageData getAvailablePageData() {
        return h5AvailablePageData;
    }

    @Override
    public String getVersion() {
        return h5WebView != null ? h5WebView.getVersion() : "";
    }

    @Override
    public long getLastTouch() {
        // Returns 0 until the first touch-down; the download checks treat 0 as meaning the user
        // has not touched the page.
        return lastTouchTime;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void setRootView(View view) {
        this.rootView = view;
    }

    @Override
    public String getPerformance() {
        return pagePerformance;
    }

    @Override
    public void setPerformance(String pagePerformance) {
        this.pagePerformance = pagePerformance;
    }

    @Override
    public boolean scriptbizLoadedAndBridgeLoaded() {
        // True only when the script loader exists and has flagged both the biz script and the
        // bridge as loaded; always false after onRelease.
        return h5ScriptLoader != null && h5ScriptLoader.bizLoaded && h5ScriptLoader.bridgeLoaded;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setH5TitleBar(H5TitleView titleView) {
        this.h5TitleBar = titleView;
    }

    @Override
    public H5TitleView getH5TitleBar() {
        return h5TitleBar;
    }

    @Override
    public H5EmbededViewProvider getEmbededViewProvider() {
        return embededViewProvider;
    }

    @Override
    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    @Override
    public int getPageId() {
        return pageId;
    }

    @Override
    public void setWebViewId(int webViewId) {
        this.webViewId = webViewId;
    }

    @Override
    public int getWebViewId() {
        return webViewId;
    }

    @Override
    public H5TitleBarReadyCallback getTitleBarReadyCallBack() {
        return h5TitleBarReadyCallback;
    }

    @Override
    public void setTitleBarReadyCallBack(H5TitleBarReadyCallback h5TitleBarReadyCallback) {
        this.h5TitleBarReadyCallback = h5TitleBarReadyCallback;
    }

    @Override
    public boolean ifContainsEmbedView() {
        // False from construction until setContainsEmbedView changes it.
        return isEmbedViewScene;
    }

    @Override
    public void setContainsEmbedView(boolean ifContains) {
        this.isEmbedViewScene = ifContains;
    }

    @Override
    public boolean pageIsClose() {
        H5Log.d(TAG, "pageIsClose " + exited);
        // Reports the exited flag, which becomes true at the start of the exit body even if later
        // teardown steps fail.
        return exited;
    }

    @Override
    public ViewGroup getViewGroup() {
        // Root view of the page's view holder, or null when the page was built without a holder.
        return h5ViewHolder != null ? h5ViewHolder.getRootView() : null;
    }

    @Override
    public void replace(String url) {
        // Wraps the URL in a javascript: location.replace call and sends it through loadUrl, so
        // the page navigates without adding a history entry; the URL is placed between single
        // quotes exactly as given.
        loadUrl("javascript:location.replace(\'" + url + "\');");
    }

    /**
     * Sets a flag on the page's window object through a javascript: URL and then sends
     * appearAfterPreRender over the bridge. Each step is skipped when its object is missing, for
     * example after onRelease.
     */
    public void injectPageReady() {
        if (h5WebView != null) {
            h5WebView.loadUrl("javascript:(function(){window.ALIPAYVIEWAPPEARED=1})();");
        }
        if (h5Bridge != null) {
            h5Bridge.sendToWeb("appearAfterPreRender", null, null);
        }
    }
}
