/*
 * Gives app code one static entry point to a passport service that it reaches through a bound
 * IPassportService binder. init binds the service in the main process, or in any process added
 * with addInitProcess. On connection, initInner passes the config to the service, registers a
 * local broadcast receiver for five passport actions and marks the SDK ready. Every public call
 * first passes isInitted, which in other processes binds the service lazily and waits for it;
 * failed remote calls go to handleException and return a fallback such as null, false or "". The
 * package-level on* hooks pass login, logout and token events to a copy of the registered listener
 * list, and all state is static and shared by every caller in the process.
 */
package com.youku.usercenter.passport.api;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.taobao.android.nav.Nav;
import com.taobao.tao.remotebusiness.login.onLoginListener;
import com.taobao.tlog.adapter.AdapterForTLog;
import com.youku.usercenter.passport.api.callback.IRequestCallback;
import com.youku.usercenter.passport.api.result.UserTags;
import com.youku.usercenter.passport.api.util.Statistics;
import com.youku.usercenter.passport.api.util.Util;
import com.youku.usercenter.passport.remote.ICallback;
import com.youku.usercenter.passport.remote.IPassportService;
import com.youku.usercenter.passport.remote.PassportConfig;
import com.youku.usercenter.passport.remote.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import mtopsdk.mtop.intf.Mtop;

import org.json.JSONObject;

/**
 * 护照提供的功能API
 */
public final class Passport {

    /**
     * 成功码
     */
    public static final int SUCCESS = 0;

    /**
     * 服务连接超时时间
     */
    public static final int SERVICE_CONNECT_TIMEOUT = 10000;

    /**
     * Class name of the service bound by both init and lazyInit; ComponentName resolves it inside
     * the application's own package.
     */
    private static final String PASSPORT_SERVICE = "com.youku.usercenter.passport.remote.PassportService";

    /**
     * Threshold used by isInitted: once an init process has seen more than this many not-ready
     * calls, each further not-ready call logs a custom event, and the first such call also uploads
     * the log file unless that already happened.
     */
    private static final int MAX_UNINIT_CALL = 20;

    //TLog日志标签
    private static final String TAG = "YKLogin.PassportSDK-Api";

    //Logcat日志标签
    private static final String LOG_TAG = "PassportSDK-Api";

    /**
     * 所有注册的监听器
     */
    private static List<IPassportListener> sListenerList = new ArrayList<IPassportListener>();

    //拥有护照客户端的应用中其他进程名
    private static HashSet<String> sInitProcesses = new HashSet<String>();

    //是否已完成初始化流程
    private static boolean sPassportInitted = false;

    //关联应用的上下文
    private static Context sContext;

    /**
     * Kept so that lazyInit, started from isInitted, can bind again later with the same
     * configuration that init received.
     */
    private static PassportConfig sConfig;

    //跨进程消息广播
    private static PassportBroadCastReceiver sReceiver;

    /**
     * Monitor for lazy binding: onServiceConnected sets the service under it and calls notifyAll,
     * which wakes the thread blocked in waitUntilConnected.
     */
    private static final Object sLock = new Object();

    //是否开启debug模式
    private static boolean sDebug = false;

    /**
     * Counts not-ready calls in init processes and is never reset, so once it passes
     * MAX_UNINIT_CALL every later not-ready call reports again.
     */
    private static int sUnInitCall = 0;

    /**
     * Shared by isInitted and handleException; it is set after the first upload, so later paths
     * skip uploading the log file.
     */
    private static boolean sTloguploaded = false;
    //是否已处理过初始化回调
    private static boolean sReInit = false;

    /**
     * Provides the onLoginListener that onUserLogin and onLoginCancel fire once and then clear.
     */
    private static LoginImpl sLoginImpl;


    /**
     * Stores the application context and config, then binds only in the main process or a process
     * registered with addInitProcess; other processes return here and are bound later by lazyInit.
     * The callback is not called here; it runs once initWithCallback reports back, and only for
     * the first report in the process. Any exception, including one from a null config, is printed
     * and swallowed, so init never throws.
     */
    public static void init(final Context aContext, final PassportConfig aConfig, final IPassportCallBack aCallback) {
        try {
            Context applicationContext = aContext.getApplicationContext();
            sContext = applicationContext;
            sDebug = aConfig.mDebug;
            sConfig = aConfig;
            // A secondary process binds here only if addInitProcess was called with its name
            // before init.
            if (isMainProcess(aContext) || sInitProcesses.contains(Util.getProcessName(aContext))) {
                // Clears the service reference and releases any earlier connection, so calling
                // init again does not leave the old binding in place.
                unBindService(applicationContext);
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(applicationContext, PASSPORT_SERVICE));
                sServiceConnection = new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder service) {
                        AdapterForTLog.logi(TAG, Util.getProcessName(sContext) + " onServiceConnected");
                        //initialise service.
                        sPassportService = IPassportService.Stub.asInterface(service);
                        // The binder exists only from this callback onward, so the remote
                        // initialisation has to wait until here rather than run right after
                        // bindService.
                        initInner(aContext, aConfig, aCallback);
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                        AdapterForTLog.logi(TAG, Util.getProcessName(sContext) + " onServiceDisconnected");
                        // Only non-main processes reset their state here; the main process keeps
                        // both the stale reference and the ready flag until init runs again.
                        if (!isMainProcess(sContext)) {
                            synchronized (sLock) {
                                sPassportService = null;
                                sPassportInitted = false;
                            }
                        }
                    }
                };
                // BIND_AUTO_CREATE creates the service if it is not running. The boolean result of
                // bindService is ignored, so a failed bind only shows up later as isInitted
                // reporting not ready.
                applicationContext.bindService(intent, sServiceConnection, Context.BIND_AUTO_CREATE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or empty names are ignored, and a duplicate name is stored once because the set holds
     * each name only once.
     */
    public synchronized static void addInitProcess(String aProcessName) {
        if (!TextUtils.isEmpty(aProcessName)) {
            sInitProcesses.add(aProcessName);
        }
    }

    /**
     * Package-level setter; onUserLogin and onLoginCancel read the stored implementation.
     */
    static void setLoginImpl(LoginImpl aLoginImpl) {
        sLoginImpl = aLoginImpl;
    }

    /**
     * Blocking form of init for processes that were not bound at startup: it binds, waits on the
     * calling thread for the connection, then runs initInner with no callback. It must not run on
     * the main thread, because the connection callback is delivered there and the wait would then
     * always run into the timeout. A timeout throws TimeoutException, which handleException
     * records, and the SDK stays not ready.
     */
    private static void lazyInit(Context aContext, PassportConfig aConfig) {
        if (aContext == null || aConfig == null) {
            return;
        }
        try {
            Context applicationContext = aContext.getApplicationContext();
            unBindService(applicationContext);
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(applicationContext, PASSPORT_SERVICE));
            sServiceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    AdapterForTLog.logi(TAG, Util.getProcessName(sContext) + " onServiceConnected");
                    // Setting the field under the lock before notifyAll means that a waiter which
                    // wakes always sees the new reference.
                    synchronized (sLock) {
                        sPassportService = IPassportService.Stub.asInterface(service);
                        sLock.notifyAll();
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    AdapterForTLog.logi(TAG, Util.getProcessName(sContext) + " onServiceDisconnected");
                    // Clearing both fields makes the next isInitted call in this process start
                    // lazyInit again.
                    synchronized (sLock) {
                        sPassportService = null;
                        sPassportInitted = false;
                    }
                }
            };
            applicationContext.bindService(intent, sServiceConnection, Context.BIND_AUTO_CREATE);
            // With SERVICE_CONNECT_TIMEOUT at 10000, a service that connects after about 3 s
            // releases the wait at that point; if none connects in time, the wait throws and
            // initInner is skipped.
            waitUntilConnected(SERVICE_CONNECT_TIMEOUT);
            initInner(aContext, aConfig, null);
        } catch (Exception e) {
            handleException(e, "lazyInit");
        }
    }

    /**
     * Holds the latest connection so that unBindService can release it before a new bind; init and
     * lazyInit both overwrite it.
     */
    private static ServiceConnection sServiceConnection;

    /**
     * Set on connection and cleared by unBindService and by disconnects; every forwarder reads it
     * without taking a lock.
     */
    private static IPassportService sPassportService;

    /**
     * Compares the package name with the current process name. If either is empty, or if the
     * lookup throws, it returns true, so an unknown process counts as main. Example: package
     * "com.a" running as process "com.a:remote" is not main.
     */
    private static boolean isMainProcess(Context aContext) {
        boolean result = true;
        try {
            String packageName = aContext.getPackageName();
            String processName = Util.getProcessName(aContext);
            if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(processName)) {
                result = TextUtils.equals(packageName, processName);
            }
        } catch (Exception e) {
            handleException(e, "isMainProcess");
        }
        return result;
    }

    /**
     * Checks the field once outside the lock as a fast path, then waits in a loop so that any
     * wakeup checks the field again. Elapsed time is measured from the first wait: each wait lasts
     * up to the timeout, and it throws at the first wakeup that finds the service still missing
     * after more than the timeout. Example: a wakeup at 4000 ms with no service waits again; a
     * wakeup at 14000 ms then throws.
     */
    private static void waitUntilConnected(long timeout) throws InterruptedException, TimeoutException {
        if (sPassportService == null) {
            synchronized (sLock) {
                final long start = SystemClock.uptimeMillis();
                while (sPassportService == null) {
                    sLock.wait(timeout);
                    if ((SystemClock.uptimeMillis() - start) > timeout) {
                        throw new TimeoutException();
                    }
                }
            }
        }
    }

    /********************************** HOST PROCESS API ************************************/


    static boolean startLoginActivity() {
        // Returns true only when isInitted passed and navigation was requested; it uses the stored
        // application context rather than an Activity.
        boolean isSuccess = false;
        if (isInitted()) {
            Nav.from(sContext).toUri("passport://login");
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * 打开登陆界面
     *
     * @param context
     */
    public static void startLoginActivity(Context context) {
        if (isInitted()) {
            Nav.from(context).toUri("passport://login");
        }
    }

    /**
     * 带参跳转
     *
     * @param context
     */
    public static void startLoginActivity(Context context, int aFrom) {
        if (isInitted()) {
            Nav.from(context).toUri("passport://login");
        }
    }

    /**
     * 打开登陆界面
     *
     * @param context
     * @param aRequestCode
     */
    public static void startLoginActivityForResult(Activity context, int aRequestCode) {
        if (isInitted()) {
            Nav.from(context).forResult(aRequestCode).toUri("passport://login");
        }
    }

    /**
     * 打开注册界面
     *
     * @param context
     */
    public static void startRegisterActivity(Activity context) {
        if (isInitted()) {
            Nav.from(context).toUri("passport://register");
        }
    }

    /**
     * 打开注册界面
     *
     * @param context
     * @param aRequestCode
     */
    public static void startRegisterActivityForResult(Activity context, int aRequestCode) {
        if (isInitted()) {
            Nav.from(context).forResult(aRequestCode).toUri("passport://register");
        }
    }

    /**
     * 带参跳转
     *
     * @param aContext
     * @param aShortUrl
     * @param aAuthCode
     * @param aAuthUrl
     */
    public static void startAuthActivity(Context aContext, String aShortUrl,
                                         String aAuthCode, String aAuthUrl) {
        if (isInitted()) {
            // The three values travel as extras under these keys, the same keys that
            // startAuthActivityForResult uses, so the two stay interchangeable for the qrauth
            // page.
            Bundle bundle = new Bundle();
            bundle.putString("short_url", aShortUrl);
            bundle.putString("auth_code", aAuthCode);
            bundle.putString("auth_url", aAuthUrl);
            Nav.from(aContext).withExtras(bundle).toUri("passport://qrauth");
        }
    }

    /**
     * 带参跳转
     *
     * @param aContext
     * @param aShortUrl
     * @param aAuthCode
     * @param aAuthUrl
     * @param aRequestCode
     */
    public static void startAuthActivityForResult(Activity aContext, String aShortUrl,
                                                  String aAuthCode, String aAuthUrl, int aRequestCode) {
        if (isInitted()) {
            Bundle bundle = new Bundle();
            bundle.putString("short_url", aShortUrl);
            bundle.putString("auth_code", aAuthCode);
            bundle.putString("auth_url", aAuthUrl);
            Nav.from(aContext).withExtras(bundle).forResult(aRequestCode).toUri("passport://qrauth");
        }
    }

    /**
     * 登出操作
     */
    public static void logout() {
        // The isLogin calls before and after also go through isInitted, so in a process that is
        // not ready they can start lazy init and add to the not-ready count.
        AdapterForTLog.logi(TAG, "logout start! isLogin = " + Passport.isLogin());
        try {
            if (isInitted()) {
                // Unlike most forwarders, this one catches every Exception, not only
                // RemoteException.
                sPassportService.logout();
            }
        } catch (Exception e) {
            handleException(e, "logout");
        }
        AdapterForTLog.logi(TAG, "logout end! isLogin = " + Passport.isLogin());
    }

    /**
     * get cookies from passport.
     */
    public static String getCookie() {
        // Returns null both when the SDK is not ready and when the remote call fails, so a caller
        // cannot tell those cases from an empty cookie.
        try {
            if (isInitted()) {
                return sPassportService.getCookie();
            }
        } catch (RemoteException e) {
            handleException(e, "getCookie");
        }
        return null;
    }

    /**
     * get former token from passport.
     */
    @Deprecated
    public static String getYktk() {
        // Falls back to "" rather than null, unlike getCookie and getSToken.
        try {
            if (isInitted()) {
                return sPassportService.getYktk();
            }
        } catch (RemoteException e) {
            handleException(e, "getYktk");
        }
        return "";
    }

    /**
     * get stoken from passport.
     */
    public static String getSToken() {
        try {
            if (isInitted()) {
                return sPassportService.getSToken();
            }
        } catch (RemoteException e) {
            handleException(e, "getSToken");
        }
        return null;
    }

    /**
     * 是否已经登录
     */
    public static boolean isLogin() {
        // A false result can also mean the SDK is not ready or the remote call failed, not only
        // that the user is logged out.
        try {
            if (isInitted()) {
                return sPassportService.isLogin();
            }
        } catch (RemoteException e) {
            handleException(e, "isLogin");
        }
        return false;
    }

    /**
     * 是否正在登录
     */
    static boolean isLogining() {
        try {
            if (isInitted()) {
                return sPassportService.isLogining();
            }
        } catch (RemoteException e) {
            handleException(e, "isLogining");
        }
        return false;
    }


    /**
     * 获得用户相关信息
     */
    public static UserInfo getUserInfo() {
        try {
            if (isInitted()) {
                return sPassportService.getUserInfo();
            }
        } catch (RemoteException e) {
            handleException(e, "getUserInfo");
        }
        return null;
    }


    /**
     * 校验passport是否有效
     *
     * @param aYtid YTID
     * @param aYktk YKTK
     */
    public static void validatePassport(String aYtid, String aYktk) {
        try {
            // Fire and forget: no result comes back to the caller, and nothing is sent when the
            // SDK is not ready.
            if (isInitted()) {
                sPassportService.validatePassport(aYtid, aYktk);
            }
        } catch (RemoteException e) {
            handleException(e, "validatePassport");
        }
    }

    /**
     * 接受最外层activity的onActivityResult中获得的结果
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (isInitted()) {
                sPassportService.onActivityResult(requestCode, resultCode, data);
            }
        } catch (RemoteException e) {
            handleException(e, "onActivityResult");
        }
    }

    /**
     * 处理MM授权码
     */
    public static void handleMMAuth(String aAuthCode) {
        try {
            if (isInitted()) {
                sPassportService.handleMMAuth(aAuthCode);
            }
        } catch (RemoteException e) {
            handleException(e, "handleMMAuth");
        }
    }

    /**
     * 添加sns绑定
     */
    public static void SNSAddBind(final IPassportCallBack aCallBack, String aTlsite) {
        try {
            if (isInitted()) {
                // Turns the remote code into onSuccess for SUCCESS (0) and into onFailure for any
                // other code. Exceptions thrown by the caller's callback are passed to
                // handleException, so they do not travel back to the service.
                sPassportService.SNSAddBind(new IRemoteCallBack() {
                    @Override
                    public void onResult(int aCode, String aMessage) throws RemoteException {
                        try {
                            if (aCallBack == null) {
                                return;
                            }
                            if (aCode == SUCCESS) {
                                aCallBack.onSuccess(aCode, aMessage);
                            } else {
                                aCallBack.onFailure(aCode, aMessage);
                            }
                        } catch (Exception e) {
                            handleException(e, "SNSAddBind onResult");
                        }
                    }
                }, aTlsite);
            }
        } catch (RemoteException e) {
            handleException(e, "SNSAddBind");
        }
    }

    /**
     * 删除sns绑定
     */
    public static void SNSDeleteBind(final IPassportCallBack aCallBack, String aTlsite) {
        try {
            if (isInitted()) {
                // Same code translation and exception handling as SNSAddBind.
                sPassportService.SNSDeleteBind(new IRemoteCallBack() {
                    @Override
                    public void onResult(int aCode, String aMessage) throws RemoteException {
                        try {
                            if (aCallBack == null) {
                                return;
                            }
                            if (aCode == SUCCESS) {
                                aCallBack.onSuccess(aCode, aMessage);
                            } else {
                                aCallBack.onFailure(aCode, aMessage);
                            }
                        } catch (Exception e) {
                            handleException(e, "SNSDeleteBind onResult");
                        }
                    }
                }, aTlsite);
            }
        } catch (RemoteException e) {
            handleException(e, "SNSDeleteBind");
        }
    }

    /**
     * h5与客户端的拦截url交互
     *
     * @param aUrl
     */
    public static boolean shouldOverrideUrlLoading(final WebView aWebView, String aUrl) {
        try {
            // Makes two remote calls: the first asks whether the service takes this URL, and only
            // then does it start h5ToNativeLogin and return true so that the WebView does not load
            // it. It returns false when the SDK is not ready, when the service declines the URL,
            // or on RemoteException.
            if (isInitted() && sPassportService.shouldOverrideUrlLoading(aUrl)) {
                sPassportService.h5ToNativeLogin(new IRemoteCallBack() {
                    @Override
                    public void onResult(int aCode, String aResult) throws RemoteException {
                        if (aWebView == null) {
                            return;
                        }
                        // An empty result reloads the current page; a non-empty result is loaded
                        // as the next URL.
                        if (TextUtils.isEmpty(aResult)) {
                            aWebView.reload();
                        } else {
                            aWebView.loadUrl(aResult);
                        }

                    }
                });
                return true;
            }
        } catch (RemoteException e) {
            handleException(e, "shouldOverrideUrlLoading");
        }
        return false;
    }

    /**
     * aCallback must be non-null, because every result path calls it. On a success code, the
     * message is parsed as JSON into a UserTags object.
     */
    public static void getUserTags(final IRequestCallback<UserTags> aCallback,
                                   String aUserIdType, String aUserId, String aReqId) {
        try {
            if (isInitted()) {
                sPassportService.getUserTags(new IRemoteCallBack() {
                    @Override
                    public void onResult(int aCode, String aMessage) throws RemoteException {
                        // Example: code 0 with {"userId":"1","reqId":"r"} succeeds, with an empty
                        // userIdType and null tags. Code 0 with a missing userId or reqId, or a
                        // message that is not JSON, becomes a failure with code -101.
                        UserTags result = new UserTags();
                        if (aCode == SUCCESS) {
                            try {
                                JSONObject content = new JSONObject(aMessage);
                                result.mUserIdType = content.optString("userIdType");
                                result.mUserId = content.getString("userId");
                                result.mReqId = content.getString("reqId");
                                result.mTags = content.optJSONObject("tags");
                                result.mTagValues = content.optJSONObject("tagValues");
                                result.mResultKey = content.optString("resultKey");
                                result.setResultCode(aCode);
                            } catch (Exception e) {
                                result.setResultCode(-101);
                                result.setResultMsg("系统开小差，请重试");
                                aCallback.onFailure(result);
                                return;
                            }
                            aCallback.onSuccess(result);
                        } else {
                            // Non-zero remote codes reach the caller unchanged, with the raw
                            // message as the result message.
                            result.setResultCode(aCode);
                            result.setResultMsg(aMessage);
                            aCallback.onFailure(result);
                        }
                    }
                }, aUserIdType, aUserId, aReqId);
            }
        } catch (RemoteException e) {
            handleException(e, "getUserTags");
        }
    }


    public static void refreshSToken() {
        try {
            if (isInitted()) {
                sPassportService.refreshSToken();
            }
        } catch (RemoteException e) {
            handleException(e, "refreshSToken");
        }
    }

    /**
     * Falls back to true when the SDK is not ready or the remote call fails, unlike the other
     * forwarders, which fall back to false or null.
     */
    static boolean handleCookieError(int aErrorCode, long aTimeStamp) {
        try {
            if (isInitted()) {
                return sPassportService.handleCookieError(aErrorCode, aTimeStamp);
            }
        } catch (RemoteException e) {
            handleException(e, "handleCookieError");
        }
        return true;
    }

    /********************************** HOST PROCESS API END ************************************/

    /********************************** PASSPORT PROCESS INNER INTERFACE ************************************/

    /**
     * 注册监听器
     */
    public synchronized static void registerListener(IPassportListener aListener) {
        // Null is ignored, but duplicates are kept, so a listener registered twice is called twice
        // for each event; unregister removes only one of the copies.
        if (aListener != null) {
            sListenerList.add(aListener);
        }
    }

    /**
     * 注销监听器
     */
    public synchronized static void unregisterListener(IPassportListener aListener) {
        if (aListener != null) {
            sListenerList.remove(aListener);
        }
    }


    /**
     * Fires the one-shot login listener first and clears it, so a later login does not call it
     * again, then notifies each registered listener. A failing listener does not stop the others.
     */
    static void onUserLogin(){
        if (sLoginImpl != null) {
            onLoginListener listener = sLoginImpl.getOnLoginListener();
            if (listener != null) {
                listener.onLoginSuccess();
                sLoginImpl.setOnLoginListener(null);
            }
        }
        for (IPassportListener listener : listeners()) {
            try {
                listener.onUserLogin();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** A copy of the registered listeners, so a listener may register or unregister while they are called. */
    private static synchronized List<IPassportListener> listeners() {
        return new ArrayList<IPassportListener>(sListenerList);
    }

    /**
     * Reaches only the one-shot login listener; registered IPassportListeners are not told about a
     * cancel.
     */
    static void onLoginCancel() {
        if (sLoginImpl != null) {
            onLoginListener listener = sLoginImpl.getOnLoginListener();
            if (listener != null) {
                listener.onLoginCancel();
                sLoginImpl.setOnLoginListener(null);
            }
        }
    }

    static void onUserLogout() {
        // Only the main process ends the session on the "INNER" Mtop instance; other processes
        // only notify listeners.
        if (isMainProcess(sContext)) {
            Mtop.instance("INNER", sContext).logout();
        }

        for (IPassportListener listener : listeners()) {
            try {
                listener.onUserLogout();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as onUserLogout, but the listeners receive onExpireLogout.
     */
    static void onExpireLogout() {
        if (isMainProcess(sContext)) {
            Mtop.instance("INNER", sContext).logout();
        }

        for (IPassportListener listener : listeners()) {
            try {
                listener.onExpireLogout();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * aYtid is used only for the Mtop session in the main process; listeners receive just the
     * stoken.
     */
    static void onTokenRefreshed(String aSToken, String aYtid) {
        if (isMainProcess(sContext)) {
            Mtop.instance("INNER", sContext).registerSessionInfo(aSToken, aYtid);
        }
        for (IPassportListener listener : listeners()) {
            try {
                listener.onTokenRefreshed(aSToken);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Has no Mtop step; it only notifies listeners of the new cookie.
     */
    static void onCookieRefreshed(String aCookie) {
        for (IPassportListener listener : listeners()) {
            try {
                listener.onCookieRefreshed(aCookie);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the config to the service through initWithCallback, then replaces the local broadcast
     * receiver and sets the ready flag. The flag is set even when the service reference is null,
     * but isInitted still requires both. A RemoteException from the remote call skips the receiver
     * setup and leaves the flag unchanged.
     */
    private static void initInner(final Context aContext, final PassportConfig aPassportConfig, final IPassportCallBack aCallback) {
        try {
            if (sPassportService != null) {
                sPassportService.initWithCallback(new IRemoteCallBack() {
                    @Override
                    public void onResult(int aCode, String aMessage) throws RemoteException {
                        try {
                            AdapterForTLog.logi(TAG, Util.getProcessName(sContext) + " initWithCallBack aCode = " + aCode + ", aMessage = " + aMessage);
                            // sReInit is static and never reset, so only the first
                            // initWithCallback result in the process reaches a callback; results
                            // from later init or lazyInit calls are only logged.
                            if (sReInit) {
                                //第一次初始化完成，后续所有callback不用走了
                                return;
                            }
                            sReInit = true;
                            if (aCallback == null) {
                                return;
                            }
                            if (aCode == SUCCESS) {
                                aCallback.onSuccess(SUCCESS, aMessage);
                            } else {
                                aCallback.onFailure(aCode, aMessage);
                            }
                        } catch (Exception e) {
                            handleException(e, "initWithCallback onResult");
                        }
                    }
                }, aPassportConfig);
            }
            // Unregistering the old receiver before adding a new one keeps a single receiver per
            // process, so the five actions are not delivered twice after another init.
            if (sReceiver != null) {
                LocalBroadcastManager.getInstance(aContext).unregisterReceiver(sReceiver);
            }
            sReceiver = new PassportBroadCastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("passport_user_login");
            filter.addAction("passport_user_logout");
            filter.addAction("passport_expire_logout");
            filter.addAction("passport_token_refreshed");
            filter.addAction("passport_cookie_refreshed");
            LocalBroadcastManager.getInstance(aContext).registerReceiver(sReceiver, filter);
            sPassportInitted = true;
        } catch (RemoteException e) {
            handleException(e, "initInner");
        }
    }

    /**
     * Clears the reference before unbinding, so isInitted reports not ready at once.
     * sServiceConnection is not cleared, so a repeated call unbinds the same connection again; the
     * IllegalArgumentException that unbindService throws for an unregistered connection is caught
     * here.
     */
    private static void unBindService(Context aContext) {
        try {
            sPassportService = null;
            if (sServiceConnection != null) {
                AdapterForTLog.logi(TAG, Util.getProcessName(sContext) + " unBindService");
                aContext.unbindService(sServiceConnection);
            }
        } catch (Exception e) {
            handleException(e, "unBindService");
        }
    }

    /**
     * The SDK counts as ready only when both the binder and the flag are set. In init processes a
     * not-ready call only logs and counts, because the binding must come from init. In other
     * processes it runs lazyInit synchronously off the main thread and checks again; on the main
     * thread it starts lazyInit on the thread pool and returns false, so this call fails but a
     * later one may succeed.
     */
    private static boolean isInitted() {
        boolean isSuccess = false;
        if (sPassportService != null && sPassportInitted) {
            isSuccess = true;
        } else {
            if (sDebug) {
                Log.e(LOG_TAG, Util.getProcessName(sContext) + " passport not init yet!");
            }
            if (isMainProcess(sContext) || sInitProcesses.contains(Util.getProcessName(sContext))) {
                AdapterForTLog.logi(TAG, "PassportSDK not ready! sPassportService is null = "
                        + (sPassportService == null) + " sPassportInitted = " + sPassportInitted);
                AdapterForTLog.logi(TAG, "PassportSDK not ready! Trace = " + Util.readThreadStack());
                sUnInitCall += 1;
                // Example: the 21st not-ready call exceeds MAX_UNINIT_CALL of 20 and logs the
                // custom event.
                if (sUnInitCall > MAX_UNINIT_CALL) {
                    Map<String, String> args = new HashMap<String, String>();
                    args.put("spm", "a2h21.8530716.1.1");
                    Statistics.CustomEvent("page_sdkelseinfo", "YKUninitializationOverTen", args);
                    if (!sTloguploaded) {
                        Util.uploadTlogFile(sContext, "PassportSDK-Api 超过20次调用还是未初始化状态");
                        sTloguploaded = true;
                    }
                }
            } else {
                if (Looper.getMainLooper() != Looper.myLooper()) {
                    lazyInit(sContext, sConfig);
                    if (sPassportService != null && sPassportInitted) {
                        isSuccess = true;
                    } else {
                        Log.e(LOG_TAG, Util.getProcessName(sContext) + " passport lazyinit fail!");
                    }
                } else {
                    Log.e(LOG_TAG, Util.getProcessName(sContext) + " passport called in Main Thread!");
                    // Each main-thread call made before the connection arrives starts its own
                    // task, and each lazyInit unbinds the previous attempt before binding again.
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... aVoids) {
                            lazyInit(sContext, sConfig);
                            return null;
                        }
                    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        }
        return isSuccess;
    }

    /**
     * Logs the failure and records a custom event for every failed remote call, and uploads the
     * log file at most once, using the flag it shares with isInitted.
     */
    private static void handleException(Exception e, String aMethod) {
        if (sDebug) {
            e.printStackTrace();
        }
        AdapterForTLog.logi(TAG, Util.getProcessName(sContext) + aMethod + " Exception: " + e.toString());
        Map<String, String> args = new HashMap<String, String>();
        args.put("spm", "a2h21.8530716.1.3");
        Statistics.CustomEvent("page_sdkelseinfo", "YKFarCallException", args);
        if (!sTloguploaded) {
            Util.uploadTlogFile(sContext, "PassportSDK Service API调用异常");
            sTloguploaded = true;
        }
    }

    /********************************** PASSPORT PROCESS INNER INTERFACE END ************************************/

    /**
     * 内部回调接口
     */
    static abstract class IRemoteCallBack extends ICallback.Stub {
    }

}
