/*
 * Static entry point for host apps. Most public calls log a marker line through LogUtil and
 * forward to Login, LoginApi, AccountIO or Pay, passing the caller's listener along so that
 * results come back asynchronously through the nested callback interfaces. init should run first,
 * since isLogin throws when ContextReference holds no context. Layout setters only record resource
 * ids in AUAConstant or LayoutMapping for the screens to read later. Screen flows report through
 * ILoginListener with an AUAEventType, one-off requests through IServiceListener, and user-info
 * refreshes through IUserInfoListener.
 */
package com.lanlerex.alisportsloginsdk;

import android.app.Activity;
import android.content.Context;

import com.alibaba.sdk.android.openaccount.ui.LayoutMapping;
import com.alibaba.sdk.android.openaccount.ui.widget.OauthWidget;
import com.lanlerex.alisportsloginsdk.login.Login;
import com.lanlerex.alisportsloginsdk.login.LoginConstant;
import com.lanlerex.alisportsloginsdk.model.AccountInfo;
import com.lanlerex.alisportsloginsdk.model.UserInfo;
import com.lanlerex.alisportsloginsdk.network.LoginApi;
import com.lanlerex.alisportsloginsdk.network.LoginBaseSubscriber;
import com.lanlerex.alisportsloginsdk.pay.Pay;
import com.lanlerex.alisportsloginsdk.utils.LogUtil;
import com.lanlerex.alisportsloginsdk.utils.io.AccountIO;
import com.lanlerex.framework.util.ContextReference;
import com.lanlerex.framework.util.L;

import java.io.File;
import java.util.Map;

public class LanlerexUniversalAccount {

    /**
     * Values for init's env argument, passed on unchanged to Login.init.
     */
    public static final int ENV_DAILY = 0;
    public static final int ENV_PREP = 1;
    public static final int ENV_ONLINE = 2;

    /**
     * Sets LoginConstant.debug and switches L to level 1 when logging is on, or to level 5 when it
     * is off.
     */
    public static void showLog(boolean showLog) {
        LoginConstant.debug = showLog;
        if (showLog) {
            L.setLevel(1);
        } else {
            L.setLevel(5);
        }
    }

    /**
     * 对sdk进行初始化
     *
     * @param context     应用程序的context
     * @param initListener 对应的实现类去处理sdk初始化完成的回调
     * @param env         日常环境通过常量ENV_DAILY，预发环境通过ENV_PREP，线上环境通过ENV_ONLINE
     */
    public static void init(Context context, IInitListener initListener, int env) {
        LogUtil.d("------------init------------");
        // Login is a singleton, so repeated init calls reach the same instance; completion arrives
        // through initListener.
        Login login = Login.getInstance();
        login.init(context, initListener, env);
    }

    /**
     * 设置第三方登陆控件的布局,如：
     * LanlerexUniversalAccount.setThirdLogin(R.layout.item_auth_list_login);
     *
     * @param layoutRes 布局资源id
     */
    public static void setThirdLogin(int layoutRes) {
        // Registers the layout in the shared LayoutMapping table, keyed by OauthWidget's class.
        LayoutMapping.put(OauthWidget.class, layoutRes);
    }

    /**
     * 设置修改密码界面的布局
     */
    public static void putModifyPwdLayout(int layout) {
        AUAConstant.layout_modifypwd = layout;
    }

    /**
     * 进入登陆页
     *
     * @param loginListener 用来处理登陆响应结果的类
     */
    public static void login(Context context, ILoginListener loginListener) {
        LogUtil.d("------------login------------");
        // If Login.locked returns true for this listener, the login page is not opened and nothing
        // else happens here.
        if (!Login.locked(loginListener)) {
            Login.enterSMSQuickLoginPage(context, loginListener);
        }
    }

    /**
     * 返回用户是否已经登录
     *
     * @return true, 已登录   false, 未登录
     */
    public static boolean isLogin() {
        LogUtil.d("------------isLogin------------");
        // Before a context is stored in ContextReference, this throws IllegalStateException rather
        // than returning false.
        if (ContextReference.getContext() == null) {
            throw new IllegalStateException("请先初始化");
        }
        return Login.isLogin();
    }

    /**
     * 返回用户登陆的帐号信息
     *
     * @return AccountInfo对象
     */
    public static AccountInfo getAccountInfo() {
        LogUtil.d("------------getAccountInfo------------");
        // Read synchronously from AccountIO storage; this method makes no request.
        return AccountIO.getAccount();
    }

    /**
     * 获取已绑定的手机号
     *
     * @return 绑定的手机号
     */
    public static String getMobile() {
        LogUtil.d("------------getMobile------------");
        return AccountIO.getMobile();
    }


    /**
     * 获取已经绑定的site帐号
     *
     * @param listener 对应的实现类去处理查询的回调
     */
    public static void queryBindOauth(IServiceListener listener) {
        LogUtil.d("------------queryBindOauth------------");
        Login.queryBindOauth(listener);
    }

    /**
     * 绑定第三方帐号
     *
     * @param activity 在哪个页面绑定site就传那个页面的context
     * @param listener 对应的实现类去处理绑定的回调
     */
    public static void bindOauth(Activity activity, IServiceListener listener) {
        LogUtil.d("------------bindOauth------------");
        Login.bindOauth(activity, listener);
    }

    /**
     * 单点登陆业务
     *
     * @param context               applicationcontext
     * @param listener              单点登陆的响应结果回调
     */
    public static void sso(Context context, IServiceListener listener) {
        LogUtil.d("------------sso------------");
        Login.ssoTao(context, listener);
    }

    /**
     * 登出功能
     *  @param iServiceListener 登出的响应结果回调
     *
     */
    public static void logout(IServiceListener iServiceListener) {
        LogUtil.d("------------logout------------");
        Login.logout(iServiceListener);
    }

    /**
     * 换绑手机号
     *
     * @param iServiceListener 接口调用结果响应结果回调
     * @param token            原手机号短信验证通过后返回的token
     * @param newMobile        新手机号
     * @param newCode          新手机号收到的验证码
     */
    public static void exchangeMobile(IServiceListener iServiceListener, String token, String newMobile, String newCode) {
        LogUtil.d("------------exchangeMobile------------");
        // The arguments are reordered for Login.bindNewPhone, which takes the listener last. The
        // token is what LanlerexChangeMobileActivity obtains from validateChangePhoneCode after
        // checking the old number's code.
        Login.bindNewPhone(token, newMobile, newCode, iServiceListener);
    }

    /**
     * 异步请求用户信息
     *
     * @param listener 获取用户信息的响应结果回调
     */
    public static void refreshUserInfo(IUserInfoListener listener) {
        LogUtil.d("------------refreshUserInfo------------");
        // The asynchronous counterpart of getUserInfo: the result arrives in listener instead of
        // being returned.
        Login.getUserInfo(listener);
    }

    /**
     * 同步获取本地用户信息
     *
     * @return 用户信息
     */
    public static UserInfo getUserInfo() {
        LogUtil.d("------------getUserInfo------------");
        // A synchronous read from Login; refreshUserInfo is the asynchronous path.
        return Login.getUserInfoLocal();
    }

    /**
     * 绑定手机号
     *
     * @param activity          绑定手机号执行进入页的context
     * @param loginListener 绑定手机号的响应结果回调
     */
    public static void enterBindMobile(Activity activity, ILoginListener loginListener) {
        LogUtil.d("------------enterBindMobile------------");
        Login.enterBindMobile(activity, loginListener);
    }


    /**
     * Unlike login, this does not consult Login.locked before handing loginListener to
     * Login.enterModifyPwd.
     */
    public static void enterModifyPassword(Activity activity, ILoginListener loginListener) {
        LogUtil.d("------------enterModifyPassword------------");
        Login.enterModifyPwd(activity, loginListener);
    }

    /**
     * 刷新sso令牌
     *
     * @param iServiceListener 刷新sso令牌的响应结果回调
     */
    public static void refreshSsoToken(IServiceListener iServiceListener) {
        LogUtil.d("------------refreshSsoToken------------");
        Login.refreshSsoToken(iServiceListener);
    }

    /**
     * Goes to Login.getSsoToken, whereas refreshSsoToken above calls Login.refreshSsoToken; both
     * report through IServiceListener.
     */
    public static void getSsoToken(IServiceListener iServiceListener) {
        LogUtil.d("------------getSsoToken------------");
        Login.getSsoToken(iServiceListener);
    }


    /**
     * 刷新登陆token
     *
     * @param iServiceListener 获取Token的响应结果回调
     */
    public static void refreshAccessToken(IServiceListener iServiceListener) {
        LogUtil.d("------------refreshAccessToken------------");
        Login.refreshAccessToken(iServiceListener);
    }

    /**
     * 修改用户信息
     *
     * @param iServiceListener 修改用户信息的响应结果回调
     * @param params           需要修改的用户信息
     */
    public static void setUserInfo(IServiceListener iServiceListener, Map<String, String> params) {
        LogUtil.d("------------setUserInfo------------");
        // params maps field names to new values and comes first in Login.setUserInfo's argument
        // order.
        Login.setUserInfo(params, iServiceListener);
    }

    /**
     * 获取服务器地区信息
     *
     * @param iServiceListener 获取地址信息的响应回调结果
     */
    public static void getAddrList(IServiceListener iServiceListener, String md5) {
        LogUtil.d("------------getAddrList------------");
        LoginApi.getAddrList(md5, new LoginBaseSubscriber<Object>() {
            @Override
            public void onResponse(Object data) {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * 上传头像
     *
     * @param iServiceListener 调用结果回调
     * @param avatarFile       头像文件
     */
    public static void uploadAvatar(IServiceListener iServiceListener, File avatarFile) {
        LogUtil.d("------------uploadAvatar------------");
        // avatarFile is passed as is; reading and uploading it happen inside Login.uploadAvatar.
        Login.uploadAvatar(avatarFile, iServiceListener);
    }

    /**
     * 支付宝支付
     * @param activity
     * @param orderInfo
     * @param iServiceListener
     */
    public static void aliPay(Activity activity, String orderInfo, IServiceListener iServiceListener) {
        LogUtil.d("------------aliPay------------");
        // orderInfo goes to Pay.aliPay unchanged, together with the activity and the listener.
        Pay.aliPay(activity, orderInfo, iServiceListener);
    }

    /**
     * The completion callback for init: onSuccess when setup finishes, otherwise onError with a
     * code and a message.
     */
    public interface IInitListener {
        void onSuccess();

        void onError(int code, String message);
    }

    public interface IUserInfoListener {
        void onSuccess(UserInfo userInfo);

        void onError(int code, String message);
    }

    /**
     * A generic result callback. The number and meaning of the msg strings depend on the call that
     * fires it, and the bind screens ignore them.
     */
    public interface IServiceListener {
        void onSuccess(String... msg);

        void onError(int code, String message);
    }

    /**
     * Reports finished screen flows; the bind screens pass BIND_MOBILE or MODIFY_PASSWORD with the
     * account read from AccountIO.
     */
    public interface ILoginListener {
        void onSuccess(AUAEventType eventType, AccountInfo accountInfo);

        void onError(int code, String msg);
    }
}
