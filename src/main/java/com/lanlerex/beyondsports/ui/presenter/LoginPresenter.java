/*
 * Wraps the account SDK's static login state in static helpers for the rest of the app. Each login
 * ends with a fetch of VIP data through the injected user-info use case, and the result is cached
 * in JsonCache. A login runs the SDK login, then an optional bind-mobile screen, then the VIP
 * fetch, and the caller's listener fires only after that fetch ends. The use case sits in a static
 * field set by the constructor, so the fetching helpers need a LoginPresenter to have been built
 * first. getVipUserInfo() merges that cache with the SDK's current UserInfo into the one object
 * callers read for display and VIP checks.
 */
package com.lanlerex.beyondsports.ui.presenter;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import com.lanlerex.alisportsloginsdk.AUAEventType;
import com.lanlerex.alisportsloginsdk.LanlerexUniversalAccount;
import com.lanlerex.alisportsloginsdk.model.AccountInfo;
import com.lanlerex.alisportsloginsdk.model.UserInfo;
import com.lanlerex.alisportsloginsdk.network.LoginApi;
import com.lanlerex.beyondsports.App;
import com.lanlerex.beyondsports.model.bean.VipUserInfo;
import com.lanlerex.beyondsports.model.subscriber.CBaseSubscriber;
import com.lanlerex.beyondsports.model.usecase.UserInfoUseCase;
import com.lanlerex.beyondsports.ui.dialog.CLoadingDialog;
import com.lanlerex.beyondsports.util.JsonCache;
import com.lanlerex.beyondsports.util.ToastUtilEx;
import com.lanlerex.beyondsports.util.UMCountUtil;
import com.lanlerex.framework.util.L;
import com.lanlerex.framework.util.StringUtil;
import com.lanlerex.framework.util.ToastUtil;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

import thirdparty.hwangjr.rxbus.RxBus;

public class LoginPresenter {
    public static final String TAG = LoginPresenter.class.getSimpleName();

    /**
     * Shared by every static method that fetches VIP data; it stays null until the constructor
     * runs, and each new instance replaces it.
     */
    public static UserInfoUseCase userInfoUseCase;

    @Inject
    public LoginPresenter(UserInfoUseCase userInfoUsecase) {
        userInfoUseCase = userInfoUsecase;
    }


    /**
     * Null when logged out; otherwise read from the SDK's current account info.
     */
    public static String getAliuid() {

        return isLogin() ? LanlerexUniversalAccount.getAccountInfo().getAliuid() : null;
    }

    /**
     * Same rule as getAliuid: null when logged out, else the account's SSO token.
     */
    public static String getH5Token() {
        return isLogin() ? LanlerexUniversalAccount.getAccountInfo().getSso_token() : null;
    }

    /**
     * Default login flow. It toasts on success and posts the merged VIP info on the RxBus under
     * the tag "LoginSuccess". A user cancel ends with no message, and other errors show the SDK
     * message.
     */
    public static void login() {
        L.d(TAG, "loginAction");
        UMCountUtil.myLogin(App.getTopActivity());
        login(new LanlerexUniversalAccount.ILoginListener() {
            @Override
            public void onSuccess(AUAEventType auaEventType, AccountInfo accountInfo) {
                ToastUtilEx.showToast("用户登录成功");
                // This runs after the VIP fetch has already cached its response, so subscribers
                // receive the fresh VIP data.
                RxBus.get().post("LoginSuccess", getVipUserInfo());
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // A user cancel produces no toast; any other code shows errorMsg.
                if (errorCode == LoginApi.userCancel) {
                } else
                    ToastUtil.showToast(errorMsg);
            }
        });


    }

    /**
     * Shows the loading dialog, then runs the SDK login. The listener is told only after the VIP
     * fetch ends, and every path hides the dialog before calling it.
     */
    public static void login(final LanlerexUniversalAccount.ILoginListener listener) {
        L.d(TAG, "loginAction");

        CLoadingDialog.getInstance().setMsg("登录中, 请稍候...").show();
        UMCountUtil.myLogin(App.getTopActivity());
        LanlerexUniversalAccount.login(App.getInstance(), new LanlerexUniversalAccount.ILoginListener() {
            @Override
            public void onSuccess(final AUAEventType lAuaEventType, final AccountInfo lAccountInfo) {
                // A missing or too-short mobile number sends the user through the bind screen
                // first; otherwise the VIP fetch starts at once.
                if (!needBindMobile()) {
                    // Error code 0 and an empty message are what the caller receives if the VIP
                    // fetch fails, so callers cannot rely on the message text. MyFragmentPresenter
                    // shows "登录失败" in that case.
                    getVipUserInfo(listener, lAuaEventType, lAccountInfo, 0, "");
                } else {
                    // The dialog is hidden before the bind screen opens, and it is not shown again
                    // during the later VIP fetch.
                    CLoadingDialog.hideLoading();
                    LanlerexUniversalAccount.enterBindMobile(App.getTopActivity(), new LanlerexUniversalAccount.ILoginListener() {
                        @Override
                        public void onSuccess(AUAEventType auaEventType, AccountInfo accountInfo) {
                            // Continues with the login's own event type and account info, not the
                            // values from the bind step.
                            getVipUserInfo(listener, lAuaEventType, lAccountInfo, 0, "");
                        }

                        @Override
                        public void onError(int errorCode, String msg) {
                            // A failed bind still completes the login with the original account
                            // info.
                            getVipUserInfo(listener, lAuaEventType, lAccountInfo, 0, "");
                        }
                    });
                }
            }

            @Override
            public void onError(final int errorCode, final String errorMsg) {
                // SDK login failures skip the VIP fetch and pass the SDK's code and message
                // straight through.
                CLoadingDialog.hideLoading();
                listener.onError(errorCode, errorMsg);
            }
        });
    }


    /**
     * Finishes a login. On success it caches the VIP info, binds the push alias to the aliuid, and
     * reports success. On failure it logs out and reports the given errorCode/errorMsg instead of
     * the Throwable.
     */
    public static void getVipUserInfo(final LanlerexUniversalAccount.ILoginListener listener,
                               final AUAEventType auaEventType,
                               final AccountInfo accountInfo,
                               final int errorCode,
                               final String errorMsg) {
        // Requires userInfoUseCase to be set; otherwise this line throws a NullPointerException.
        userInfoUseCase.getUserInfo(new CBaseSubscriber<VipUserInfo>() {
            @Override
            public void onResponse(final VipUserInfo vipUserInfo) {
                // The cache is written before the listener runs, so getVipUserInfo() in the
                // success callback reads this response.
                JsonCache.saveVipUserInfo(vipUserInfo);
                CLoadingDialog.hideLoading();
                App.bindAlias(getAliuid());
                listener.onSuccess(auaEventType, accountInfo);
            }

            @Override
            public void onErrors(Throwable e) {
                super.onErrors(e);
                // The SDK session is dropped after a failed VIP fetch. The no-op listener means
                // the logout result is neither awaited nor checked.
                logout(new LanlerexUniversalAccount.IServiceListener() {
                    @Override
                    public void onSuccess(String... strings) {

                    }

                    @Override
                    public void onError(int errorCode, String msg) {

                    }
                });
                CLoadingDialog.hideLoading();
                listener.onError(errorCode, errorMsg);
            }
        });
    }


    /**
     * Fetches VIP data, caches it, then forwards the response or the error to the given
     * subscriber. The cache is written first so the subscriber can read it through
     * getVipUserInfo().
     */
    public static void upDataVipInfo(final CBaseSubscriber<VipUserInfo> baseSubscriber) {
        userInfoUseCase.getUserInfo(new CBaseSubscriber<VipUserInfo>() {
            @Override
            public void onResponse(final VipUserInfo vipUserInfo) {
                JsonCache.saveVipUserInfo(vipUserInfo);
                baseSubscriber.onResponse(vipUserInfo);
            }

            @Override
            public void onErrors(Throwable e) {
                super.onErrors(e);
                baseSubscriber.onErrors(e);
            }
        });
    }

    /**
     * Refreshes the SDK user profile, then the VIP data, and reports the VIP result. When logged
     * out nothing is requested and the subscriber is never called.
     */
    public static void upDataUserInfo(final CBaseSubscriber<VipUserInfo> baseSubscriber) {
        if (isLogin()) {
            LanlerexUniversalAccount.refreshUserInfo(new LanlerexUniversalAccount.IUserInfoListener() {

                @Override
                public void onSuccess(UserInfo userInfo) {
                    upDataVipInfo(new CBaseSubscriber<VipUserInfo>() {
                        @Override
                        public void onResponse(VipUserInfo vipUserInfo) {
                            baseSubscriber.onResponse(vipUserInfo);
                        }

                        @Override
                        public void onErrors(Throwable e) {
                            super.onErrors(e);
                            baseSubscriber.onErrors(e);
                        }
                    });
                }

                @Override
                public void onError(int errorCode, String msg) {
                    // An SDK refresh error carries only a message, so it is wrapped in a Throwable
                    // and the error code is dropped.
                    baseSubscriber.onErrors(new Throwable(msg));
                }
            });
        }
    }


    public static boolean isLogin() {
        return LanlerexUniversalAccount.isLogin();
    }


    /**
     * Logged-out users are never VIP. For logged-in users the merged info decides, and it uses a
     * fresh VipInfo with vip 0 when the cache belongs to another account.
     */
    public static boolean isVip() {
        return isLogin() ? (getVipUserInfo().isVip()) : false;
    }


    public static void refreshUserInfo(LanlerexUniversalAccount.IUserInfoListener listener) {
        LanlerexUniversalAccount.refreshUserInfo(listener);
    }


    /**
     * Returns an empty string, not null, when the SDK has no account info; unlike getAliuid it
     * does not check isLogin().
     */
    public static String getLanleRexToken() {
        String token = "";
        if (LanlerexUniversalAccount.getAccountInfo() != null) {
            token = LanlerexUniversalAccount.getAccountInfo().getToken();
        }
        return token;
    }

    /**
     * True when there is no user info or the mobile is empty or at most two characters. For
     * example, "" or "86" needs binding, while an eleven-digit number does not.
     */
    public static boolean needBindMobile() {
        UserInfo userInfo = getUserInfo();
        return userInfo == null || (StringUtil.isEmpty(userInfo.mobile) || userInfo.mobile.length() <= 2);
    }


    public static UserInfo getUserInfo() {
        return LanlerexUniversalAccount.getUserInfo();
    }


    /**
     * Never returns null. Logged out gives an empty VipUserInfo; logged in gives a new object
     * built from the SDK user info plus the VIP data.
     */
    public static VipUserInfo getVipUserInfo() {
        VipUserInfo retUser = null;
        if (!isLogin()) {
            retUser = new VipUserInfo();
        } else {
            // A missing cache is replaced by an empty object, so the aliuid check below simply
            // fails.
            VipUserInfo localUser = JsonCache.getVipUserInfo();
            if (localUser == null) {
                localUser = new VipUserInfo();
            }
            VipUserInfo newVip = new VipUserInfo();
            UserInfo newInfo = getUserInfo();
            newVip.userInfo = newInfo;
            // reuse the cached VIP data only when it belongs to the current user
            if (localUser.user != null && !StringUtil.isEmpty(localUser.user.aliuid) && newInfo != null &&
                    localUser.user.aliuid.equals(newInfo.aliuid)) {
                newVip.user = localUser.user;
            } else {
                // For another account or no cache, the VIP data is reset to the SDK's aliuid, no
                // rights time and vip 0. Example: a cache for aliuid A while B is logged in gives
                // B vip 0.
                VipUserInfo.VipInfo info = new VipUserInfo.VipInfo();
                info.aliuid = newInfo != null ? newInfo.aliuid : null;
                info.rights_time = null;
                info.vip = 0;
                newVip.user = info;
            }
            retUser = newVip;
        }

        return retUser;
    }


    /**
     * Default bind-mobile flow, with a toast for success and one for the error message.
     */
    public static void bindMobile() {

        UMCountUtil.myInfoIphone(App.getTopActivity());
        bindMobile(new LanlerexUniversalAccount.ILoginListener() {
            @Override
            public void onSuccess(AUAEventType auaEventType, AccountInfo accountInfo) {
                ToastUtilEx.showToast("绑定成功");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtil.showToast(errorMsg);
            }
        });

    }


    /**
     * Opens the SDK bind-mobile screen over the top activity; the listener gets the SDK result
     * directly, with no VIP refresh.
     */
    public static void bindMobile(LanlerexUniversalAccount.ILoginListener listener) {
        UMCountUtil.myInfoIphone(App.getTopActivity());
        LanlerexUniversalAccount.enterBindMobile(App.getTopActivity(), listener);
    }


    /**
     * Default change-password flow, with a toast for success and one for the error message.
     */
    public static void modifyPassword() {
        UMCountUtil.myInfoPwd(App.getTopActivity());
        modifyPassword(new LanlerexUniversalAccount.ILoginListener() {
            @Override
            public void onSuccess(AUAEventType auaEventType, AccountInfo accountInfo) {
                ToastUtilEx.showToast("修改密码成功");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtil.showToast(errorMsg);
            }
        });

    }


    /**
     * Opens the SDK change-password screen over the top activity and passes its result straight to
     * the listener.
     */
    public static void modifyPassword(LanlerexUniversalAccount.ILoginListener listener) {
        UMCountUtil.myInfoPwd(App.getTopActivity());
        LanlerexUniversalAccount.enterModifyPassword(App.getTopActivity(), listener);
    }

    /**
     * Sends a single-entry update map with the key "nick"; the SDK reports the outcome through the
     * listener.
     */
    public static void modifyNickName(String nickName, LanlerexUniversalAccount.IServiceListener listener) {
        final HashMap<String, String> map = new HashMap<String, String>();
        map.put("nick", nickName);
        LanlerexUniversalAccount.setUserInfo(listener, map);
    }


    public static void modifyPhoto(File file,
                                   LanlerexUniversalAccount.IServiceListener listener) {
        LanlerexUniversalAccount.uploadAvatar(listener, file);
    }


    /**
     * Default Taobao binding flow, with a toast for success and one for the error message.
     */
    public static void bindTaobao() {
        bindTaobao(new LanlerexUniversalAccount.IServiceListener() {
            @Override
            public void onSuccess(String... strings) {
                ToastUtilEx.showToast("淘宝绑定成功");
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }


    public static void bindTaobao(LanlerexUniversalAccount.IServiceListener listener) {
        L.d(TAG, "bindTaobao");
        LanlerexUniversalAccount.bindOauth(App.getTopActivity(), listener);
    }


    /**
     * Taobao SSO in which success is only logged and errors are toasted.
     */
    public static void ssoTaobao() {
        L.d(TAG, "ssoTaobao");
        ssoTaobao(new LanlerexUniversalAccount.IServiceListener() {
            @Override
            public void onSuccess(String... strings) {
                L.d(TAG, "淘宝免登成功");
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtilEx.showToast(msg);
            }
        });
    }

    public static void ssoTaobao(LanlerexUniversalAccount.IServiceListener iServiceListener) {
        L.d(TAG, "ssoTabao");
        LanlerexUniversalAccount.sso(App.getTopActivity(), iServiceListener);

    }

    public static void refreshSsoToken(LanlerexUniversalAccount.IServiceListener iServiceListener) {
        LanlerexUniversalAccount.refreshSsoToken(iServiceListener);
    }

    /**
     * Ends the SDK session, then clears every WebView cookie, so web pages no longer send the old
     * session cookies.
     */
    public static void logout(LanlerexUniversalAccount.IServiceListener listener) {
        LanlerexUniversalAccount.logout(listener);
        // removeAllCookies with a callback exists from API 21; older devices use the synchronous
        // removeAllCookie. The empty callback means nothing waits for the removal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {

                }
            });
        } else {
            CookieManager.getInstance().removeAllCookie();
        }


    }


}
