/*
 * Implements the account and sharing bridge calls from the H5 layer, answering through
 * JsBridgeUtil on the given bridge context. Most methods wrap account SDK calls in listeners whose
 * success sends a result and whose failure sends the error code and message. When a first step
 * fails, these listeners chain login, logout and token refresh. alisShare instead opens the shared
 * share dialog and replies at once.
 */
package com.lanlerex.beyondsports.hybrid.plugin.service;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.lanlerex.alisportsloginsdk.AUAEventType;
import com.lanlerex.alisportsloginsdk.LanlerexUniversalAccount;
import com.lanlerex.alisportsloginsdk.model.AccountInfo;
import com.lanlerex.alisportsloginsdk.model.UserInfo;
import com.lanlerex.beyondsports.App;
import com.lanlerex.beyondsports.model.bean.ParamShareInfo;
import com.lanlerex.beyondsports.ui.dialog.ShareDialog;
import com.lanlerex.beyondsports.ui.presenter.LoginPresenter;
import com.lanlerex.framework.util.L;
import com.lanlerex.framework.util.ToastUtil;
import com.lanlerex.nebula_android.hybrid.helper.AlisServicePluginHelper;
import com.lanlerex.nebula_android.hybrid.util.JsBridgeUtil;

import java.util.HashMap;

public class AlisServicePlugin implements AlisServicePluginHelper {
    @Override
    public void alisLogin(final H5BridgeContext context) {
        // Reused by both the direct login and the retry after logout, so either path ends in one
        // result or error on the same context.
        final LanlerexUniversalAccount.ILoginListener loginListener = new LanlerexUniversalAccount.ILoginListener() {
            @Override
            public void onSuccess(AUAEventType auaEventType, AccountInfo accountInfo) {
                JsBridgeUtil.sendResult(context, null);
            }

            @Override
            public void onError(int error, String errorMsg) {
                JsBridgeUtil.sendError(context, error, errorMsg);
            }
        };

        // When logged in, a successful token refresh counts as logged in. A failed refresh
        // triggers logout and then a fresh login; if logout itself fails, the page still gets a
        // success result after a toast.
        if (LoginPresenter.isLogin()) {
            // Refresh is tried first so an already logged-in user is not asked to log in again.
            LanlerexUniversalAccount.refreshSsoToken(new LanlerexUniversalAccount.IServiceListener() {
                @Override
                public void onSuccess(String... params) {
                    JsBridgeUtil.sendResult(context, null);
                }

                @Override
                public void onError(int error, String errorMsg) {
                    LoginPresenter.logout(new LanlerexUniversalAccount.IServiceListener() {
                        @Override
                        public void onSuccess(String... params) {
                            LoginPresenter.login(loginListener);
                        }

                        @Override
                        public void onError(int error, String errorMsg) {
                            ToastUtil.showToast("注销失败");
                            L.d("nebula", "已登录, 刷新ssoToken失败, 登出失败");
                            JsBridgeUtil.sendResult(context, null);
                        }
                    });
                }
            });
        } else {
            LoginPresenter.login(loginListener);
        }
    }

    @Override
    public void alisBindMobile(final H5BridgeContext context) {
        // Mobile binding goes through LoginPresenter, and on failure the page gets the SDK's own
        // error code.
        LanlerexUniversalAccount.ILoginListener loginListener = new LanlerexUniversalAccount.ILoginListener() {
            @Override
            public void onSuccess(AUAEventType auaEventType, AccountInfo accountInfo) {
                JsBridgeUtil.sendResult(context, null);
            }

            @Override
            public void onError(int error, String errorMsg) {
                JsBridgeUtil.sendError(context, error, errorMsg);
            }
        };

        LoginPresenter.bindMobile(loginListener);
    }

    @Override
    public void alisBindCitizenId(final H5BridgeContext context, final int id) {
        // Shared by both branches, so the toast and result come from one place whether or not a
        // login was needed first.
        final LanlerexUniversalAccount.IServiceListener bindListener = new LanlerexUniversalAccount.IServiceListener() {
            @Override
            public void onSuccess(String... params) {
                ToastUtil.showToast("绑定身份证成功");
                JsBridgeUtil.sendResult(context, null);
            }

            @Override
            public void onError(int error, String errorMsg) {
                JsBridgeUtil.sendError(context, error, errorMsg);
            }
        };

        if (LoginPresenter.isLogin()) {
            // The id is sent as its decimal string alongside "1"; for example, id 42 becomes "42".
            LanlerexUniversalAccount.setUserInfo(bindListener, UserInfo.Builder().card("1", String.valueOf(id)).build());
        } else {
            LoginPresenter.login(new LanlerexUniversalAccount.ILoginListener() {
                @Override
                public void onSuccess(AUAEventType auaEventType, AccountInfo accountInfo) {
                    LanlerexUniversalAccount.setUserInfo(bindListener, UserInfo.Builder().card("1", String.valueOf(id)).build());
                }

                @Override
                public void onError(int error, String errorMsg) {
                    // A failed login reports the fixed code 101 and its own message instead of the
                    // SDK's error.
                    JsBridgeUtil.sendError(context, 101, "用户登录失败");
                }
            });

        }
    }

    @Override
    public void alisShare(String title, String desc, String preview, String url, H5BridgeContext h5BridgeContext) {
        // Fields are copied onto the share info as given, with no empty checks.
        ParamShareInfo shareInfo = new ParamShareInfo();
        shareInfo.setShareUrl(url);
        shareInfo.setPreview(preview);
        shareInfo.setTitle(title);
        shareInfo.setDesc(desc);

        ShareDialog.getInstance().setShareInfo(shareInfo).show();
        // The result is sent as soon as the dialog is shown, not after the user shares.
        JsBridgeUtil.sendResult(h5BridgeContext, null);
    }

    @Override
    public void alisGetCurrentLocation(H5BridgeContext h5BridgeContext, int i) {
    }

    @Override
    public void alisShareInfo(H5BridgeContext h5BridgeContext) {

    }

    @Override
    public void alisAlipay(String payStr, String redirectUrl, final H5BridgeContext context) {

    }

    @Override
    public void alisRefreshSsoToken(final H5BridgeContext context) {
        LanlerexUniversalAccount.refreshSsoToken(new LanlerexUniversalAccount.IServiceListener() {
            @Override
            public void onSuccess(String... params) {
                // params[0] is taken as the new token and returned to the page under the key
                // ssoToken.
                L.d("sportsman", "alisRefreshSsoToken result = " + params[0]);
                HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("ssoToken", params[0]);
                JsBridgeUtil.sendResult(context, hashMap);
            }

            @Override
            public void onError(int error, String errorMsg) {
                // Only error code 20 leads to logout and a fresh login, whose new token is
                // returned; other codes go straight back to the page.
                if (error == 20) {
                    LanlerexUniversalAccount.logout(new LanlerexUniversalAccount.IServiceListener() {
                        @Override
                        public void onSuccess(String... params) {
                            // Calls the SDK login with App.getTopActivity() directly rather than
                            // LoginPresenter.login, and reads the token from the returned account
                            // info.
                            LanlerexUniversalAccount.login(App.getTopActivity(), new LanlerexUniversalAccount.ILoginListener() {
                                @Override
                                public void onSuccess(AUAEventType auaEventType, AccountInfo accountInfo) {
                                    HashMap<String, String> hashMap = new HashMap<>();
                                    hashMap.put("ssoToken", accountInfo.getSso_token());
                                    JsBridgeUtil.sendResult(context, hashMap);
                                }

                                @Override
                                public void onError(int error, String errorMsg) {
                                    JsBridgeUtil.sendError(context, error, errorMsg);
                                }
                            });
                        }

                        @Override
                        public void onError(int error, String errorMsg) {
                            // A failed logout reports its own error, so in that case the page
                            // never sees the original refresh error.
                            JsBridgeUtil.sendError(context, error, errorMsg);
                        }
                    });
                } else {
                    JsBridgeUtil.sendError(context, error, errorMsg);
                }
            }
        });
    }

    @Override
    public void alisGetSsoToken(final H5BridgeContext context) {
        // Same reply shape as alisRefreshSsoToken, but it fetches the current token with no
        // refresh and no logout retry.
        LanlerexUniversalAccount.getSsoToken(new LanlerexUniversalAccount.IServiceListener() {
            @Override
            public void onSuccess(String... params) {
                L.d("sportsman", "alisRefreshSsoToken result = " + params[0]);
                HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("ssoToken", params[0]);
                JsBridgeUtil.sendResult(context, hashMap);
            }

            @Override
            public void onError(int error, String errorMsg) {
                JsBridgeUtil.sendError(context, error, errorMsg);
            }
        });
    }
}
