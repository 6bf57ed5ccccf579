/*
 * Static entry points for the SDK's account screens and calls. A screen flow is a Flow held in
 * currentFlow: begin swaps in a new one for a new listener, and pushStack and popStack record
 * which open Activity belongs to which flow. A login screen's success goes through the OpenAccount
 * callback to LoginSubscriber and ends the flow; closing its last screen without that reports
 * userCancel to the same Flow, whose done flag silences whichever report comes second. Calls
 * without screens go straight to LoginApi and, on a change, reload the stored profile through
 * getUserInfo before reporting success.
 */
package com.lanlerex.alisportsloginsdk.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;
import com.alibaba.sdk.android.openaccount.ui.ui.LoginBaseActivity;
import com.lanlerex.alisportsloginsdk.AUAEventType;
import com.lanlerex.alisportsloginsdk.LanlerexUniversalAccount;
import com.lanlerex.alisportsloginsdk.activity.LanlerexBindMobileActivity;
import com.lanlerex.alisportsloginsdk.activity.LanlerexChangeMobileActivity;
import com.lanlerex.alisportsloginsdk.activity.LanlerexLoginActivity;
import com.lanlerex.alisportsloginsdk.activity.LanlerexModifyPwdActivity;
import com.lanlerex.alisportsloginsdk.activity.LanlerexRegisterActivity;
import com.lanlerex.alisportsloginsdk.activity.LanlerexSMSQuickLoginActivity;
import com.lanlerex.alisportsloginsdk.model.AccountInfo;
import com.lanlerex.alisportsloginsdk.model.ImageUploadInfo;
import com.lanlerex.alisportsloginsdk.model.Token;
import com.lanlerex.alisportsloginsdk.model.UserInfo;
import com.lanlerex.alisportsloginsdk.network.LoginApi;
import com.lanlerex.alisportsloginsdk.network.LoginBaseSubscriber;
import com.lanlerex.alisportsloginsdk.subscriber.LoginSubscriber;
import com.lanlerex.alisportsloginsdk.utils.io.AccountIO;
import com.lanlerex.framework.util.ContextReference;
import com.lanlerex.framework.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The SDK's flows. A flow starts at one of the enter... calls with the caller's listener and holds
 * the SDK screens that open while it runs; it reports once, and a cancel when its last screen
 * closes without a result.
 */
public class Login {

    public static final int REQUEST_CODE_BIND = 0x0B1D;

    private static Login instance;
    /**
     * Starts as a Flow with no listener, so getCurrentListener and pushStack never hand out null;
     * reports to it are dropped, but they still release Lock.
     */
    private static Flow currentFlow = new Flow(null);
    /**
     * Insertion-ordered map from each open SDK screen to the flow that was current when the screen
     * was pushed; popStack searches its values to learn whether a flow still has a screen open.
     */
    private static final Map<Activity, Flow> stack = new LinkedHashMap<>();

    public static Login getInstance() {
        if (instance == null) {
            instance = new Login();
        }
        return instance;
    }

    /**
     * Every environment is served at the address of the setting "server" (LoginConfig).
     */
    public void init(Context context, LanlerexUniversalAccount.IInitListener initListener, int env) {
        // Only the context is stored; env is not read, and the listener, when given, hears success
        // at once.
        ContextReference.setContext(context);
        if (initListener != null) {
            initListener.onSuccess();
        }
    }

    /**
     * True, after telling the listener, while another login flow is open.
     */
    public static boolean locked(LanlerexUniversalAccount.ILoginListener listener) {
        // Checks and takes the lock in one call: false means this caller now holds it, and it is
        // released when the current Flow reports. The listener must not be null when the lock is
        // already held.
        if (Lock.isLocked()) {
            listener.onError(LoginApi.processing, "正在登录中");
            return true;
        }
        Lock.lock();
        return false;
    }

    /**
     * Returned as the listener type so that callers such as LoginNotify report through the Flow's
     * once-only guard and never straight to the app's listener.
     */
    public static LanlerexUniversalAccount.ILoginListener getCurrentListener() {
        return currentFlow;
    }

    public static void enterSMSQuickLoginPage(Context context, LanlerexUniversalAccount.ILoginListener listener) {
        enterLogin(context, listener, AUAEventType.LOGIN, LanlerexSMSQuickLoginActivity.class);
    }

    public static void enterLoginPage(Context context, LanlerexUniversalAccount.ILoginListener listener) {
        enterLogin(context, listener, AUAEventType.LOGIN, LanlerexLoginActivity.class);
    }

    public static void enterRegisterPage(Context context, LanlerexUniversalAccount.ILoginListener listener) {
        enterLogin(context, listener, AUAEventType.REGISTER, LanlerexRegisterActivity.class);
    }

    /**
     * Shared by the three login entries; only the screen class and the event type reported on
     * success differ.
     */
    private static void enterLogin(Context context, LanlerexUniversalAccount.ILoginListener listener,
                                   final AUAEventType eventType, Class<? extends Activity> page) {
        begin(listener);
        // Captured now, so the callback keeps reporting to this flow even after a later begin
        // replaces currentFlow.
        final Flow flow = currentFlow;
        LoginBaseActivity.setLoginCallback(new LoginCallback() {
            @Override
            public void onSuccess(OpenAccountSession session) {
                // The session token is checked with the SDK's server; LoginSubscriber then stores
                // the account, loads the profile and ends the flow.
                LoginApi.validate(session.getToken(), new LoginSubscriber(flow, eventType));
            }

            // A failure only shows a toast and leaves the flow open, so the user can try again on
            // the same screen.
            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
        start(context, new Intent(context, page));
    }

    /**
     * To the change of the bound mobile when there is one, else to binding one.
     */
    public static void enterBindMobile(Activity activity, LanlerexUniversalAccount.ILoginListener listener) {
        begin(listener);
        // Reads the locally stored profile, so the choice follows the last login or getUserInfo,
        // not the server's current state.
        UserInfo userInfo = getUserInfoLocal();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.mobile)) {
            start(activity, new Intent(activity, LanlerexChangeMobileActivity.class));
        } else {
            start(activity, new Intent(activity, LanlerexBindMobileActivity.class)
                    .putExtra(LanlerexBindMobileActivity.INTENT_BIND, LanlerexBindMobileActivity.BIND_MODE_NEW));
        }
    }

    /**
     * With no mobile the password is set while one is bound; else it is set or changed by a code
     * sent to the bound mobile.
     */
    public static void enterModifyPwd(Activity activity, LanlerexUniversalAccount.ILoginListener listener) {
        begin(listener);
        UserInfo userInfo = getUserInfoLocal();
        // A null profile counts the same as an empty mobile and opens binding in BIND_MODE_PWD.
        if (userInfo == null || TextUtils.isEmpty(userInfo.mobile)) {
            start(activity, new Intent(activity, LanlerexBindMobileActivity.class)
                    .putExtra(LanlerexBindMobileActivity.INTENT_BIND, LanlerexBindMobileActivity.BIND_MODE_PWD));
        } else {
            // has_password chooses between the two intents LanlerexModifyPwdActivity builds.
            start(activity, userInfo.has_password ? LanlerexModifyPwdActivity.fromDirect() : LanlerexModifyPwdActivity.fromSetPwd());
        }
    }

    /**
     * Passing currentFlow itself, as a screen can after getCurrentListener, continues the open
     * flow. Any other listener, even the same app listener passed again, gets a fresh Flow with
     * done false.
     */
    private static void begin(LanlerexUniversalAccount.ILoginListener listener) {
        if (listener != currentFlow) {
            currentFlow = new Flow(listener);
        }
    }

    /**
     * A context that is not an Activity has no task to start the screen in, so
     * FLAG_ACTIVITY_NEW_TASK is added; an Activity starts it in its own task.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void pushStack(Activity activity) {
        // Pushing an Activity that is already in the map binds it to the current flow and keeps
        // its place in the order.
        stack.put(activity, currentFlow);
    }

    public static void popStack(Activity activity) {
        // The flow is cancelled only when its last screen leaves. For example, login screen A and
        // code screen B both map to flow F: popping B leaves A, so nothing is reported, and
        // popping A then reports userCancel. After a success, Flow's done flag makes this report
        // do nothing.
        Flow flow = stack.remove(activity);
        if (flow != null && !stack.containsValue(flow)) {
            flow.onError(LoginApi.userCancel, "用户取消");
        }
    }

    /**
     * Closes every SDK screen that is open.
     */
    public static void finishStack() {
        // Iterates over a copy of the keys so the map can change while screens finish; entries
        // leave the map only through popStack.
        for (Activity activity : new ArrayList<>(stack.keySet())) {
            activity.finish();
        }
    }

    public static boolean isLogin() {
        return AccountIO.isLogin();
    }

    public static UserInfo getUserInfoLocal() {
        return AccountIO.getUserInfo();
    }

    public static void getUserInfo(final LanlerexUniversalAccount.IUserInfoListener listener) {
        LoginApi.getUserInfo(new LoginBaseSubscriber<UserInfo>() {
            @Override
            public void onResponse(UserInfo userInfo) {
                // Stored before the listener hears, so getUserInfoLocal already returns the new
                // profile inside onSuccess.
                AccountIO.saveUserInfo(userInfo);
                listener.onSuccess(userInfo);
            }

            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }
        });
    }

    public static void logout(LanlerexUniversalAccount.IServiceListener listener) {
        // Success is reported as soon as LoginApi.logout returns; no server answer is awaited
        // here.
        LoginApi.logout();
        listener.onSuccess();
    }

    public static void bindMobile(String mobile, String code, final LanlerexUniversalAccount.IServiceListener listener) {
        LoginApi.bindMobile(mobile, code, new LoginBaseSubscriber<Token>() {
            @Override
            public void onResponse(Token token) {
                // The answer carries a new login Token, which replaces the whole stored account
                // before the profile is reloaded.
                AccountIO.saveAccount(new AccountInfo(token));
                refreshThen(listener);
            }

            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }
        });
    }

    public static void bindNewPhone(String token, String newMobile, String newCode, final LanlerexUniversalAccount.IServiceListener listener) {
        // The token argument goes to the server as given; the stored account is left unchanged and
        // only the profile is reloaded.
        LoginApi.changeMobile(token, newMobile, newCode, new LoginBaseSubscriber<Object>() {
            @Override
            public void onResponse(Object data) {
                refreshThen(listener);
            }

            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }
        });
    }

    public static void setUserInfo(Map<String, String> userInfoMap, final LanlerexUniversalAccount.IServiceListener listener) {
        LoginApi.setUserInfo(userInfoMap, new LoginBaseSubscriber<Object>() {
            @Override
            public void onResponse(Object data) {
                // Success waits for the profile reload, so local data already matches the server
                // when the listener hears.
                refreshThen(listener);
            }

            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }
        });
    }

    /**
     * Uploads the image, then makes its address the account's avatar.
     */
    public static void uploadAvatar(File file, final LanlerexUniversalAccount.IServiceListener listener) {
        LoginApi.uploadAvatar(file, new LoginBaseSubscriber<ImageUploadInfo>() {
            @Override
            public void onResponse(ImageUploadInfo imageUploadInfo) {
                Map<String, String> userInfoMap = new HashMap<>();
                userInfoMap.put("avatar_url", imageUploadInfo.url);
                // Chains into setUserInfo, so the listener hears exactly once: an upload error, an
                // update error, or success after the reload.
                setUserInfo(userInfoMap, listener);
            }

            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }
        });
    }

    /**
     * Refreshes the local profile, then reports success.
     */
    private static void refreshThen(final LanlerexUniversalAccount.IServiceListener listener) {
        // A failed profile fetch turns the whole operation into a failure, even though the server
        // change before it has already succeeded.
        getUserInfo(new LanlerexUniversalAccount.IUserInfoListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                listener.onSuccess();
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }
        });
    }

    /**
     * Succeeds with the new SSO token; fails with LoginApi.invalidateToken when no one is logged in
     * or the server no longer takes the account's access token.
     */
    public static void refreshSsoToken(final LanlerexUniversalAccount.IServiceListener listener) {
        final AccountInfo accountInfo = AccountIO.getAccount();
        if (accountInfo == null) {
            listener.onError(LoginApi.invalidateToken, "请先登录");
            return;
        }
        LoginApi.refreshSsoToken(accountInfo.getAccess_token(), new LoginBaseSubscriber<Token>() {
            @Override
            public void onResponse(Token token) {
                // Only the SSO token of the stored account is replaced; the other fields keep
                // their values.
                accountInfo.setSso_token(token.sso_token);
                AccountIO.saveAccount(accountInfo);
                listener.onSuccess(token.sso_token);
            }

            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }
        });
    }

    /**
     * The kept SSO token, or a new one when none is kept.
     */
    public static void getSsoToken(LanlerexUniversalAccount.IServiceListener listener) {
        AccountInfo accountInfo = AccountIO.getAccount();
        // An empty stored token counts as none. A null account also falls through to
        // refreshSsoToken, which then reports invalidateToken.
        if (accountInfo != null && !TextUtils.isEmpty(accountInfo.getSso_token())) {
            listener.onSuccess(accountInfo.getSso_token());
        } else {
            refreshSsoToken(listener);
        }
    }

    public static void refreshAccessToken(final LanlerexUniversalAccount.IServiceListener listener) {
        LoginApi.refreshAccessToken(new LoginBaseSubscriber<Token>() {
            @Override
            public void onResponse(Token token) {
                // Unlike refreshSsoToken, this passes no stored token itself, and the answer
                // replaces the whole stored account.
                AccountIO.saveAccount(new AccountInfo(token));
                listener.onSuccess(token.access_token);
            }

            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }
        });
    }

    /**
     * Third-party accounts come through the sign-in service's OAuth, which is not offered here.
     */
    public static void queryBindOauth(LanlerexUniversalAccount.IServiceListener listener) {
        oauthMissing(listener);
    }

    public static void bindOauth(Activity activity, LanlerexUniversalAccount.IServiceListener listener) {
        oauthMissing(listener);
    }

    public static void ssoTao(Context context, LanlerexUniversalAccount.IServiceListener listener) {
        oauthMissing(listener);
    }

    /**
     * All three third-party entries fail here at once with code 999; their context and activity
     * arguments are not read.
     */
    private static void oauthMissing(LanlerexUniversalAccount.IServiceListener listener) {
        listener.onError(999, "暂不支持第三方帐号");
    }

    /**
     * One flow's listener: it hears once, and the login lock is released then.
     */
    private static class Flow implements LanlerexUniversalAccount.ILoginListener {
        /**
         * Null only for the placeholder flow; its reports are dropped, but the lock is still
         * released.
         */
        private final LanlerexUniversalAccount.ILoginListener listener;
        /**
         * Set by the first report of either kind; later reports, such as a cancel from popStack
         * after a success, do nothing.
         */
        private boolean done;

        Flow(LanlerexUniversalAccount.ILoginListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(AUAEventType eventType, AccountInfo accountInfo) {
            if (!done) {
                done = true;
                // The lock is released before the listener runs, so the listener can start a new
                // login from inside its callback without being told one is in progress.
                Lock.init();
                if (listener != null) {
                    listener.onSuccess(eventType, accountInfo);
                }
            }
        }

        @Override
        public void onError(int code, String msg) {
            if (!done) {
                done = true;
                Lock.init();
                if (listener != null) {
                    listener.onError(code, msg);
                }
            }
        }
    }
}
