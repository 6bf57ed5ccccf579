/*
 * Exposes native features as JavaScript bridge actions to web pages running in the Alipay H5
 * container. onPrepare registers the action names on the event filter. handleEvent then sends each
 * incoming event, by its action string, to one handler. Each handler reads its arguments from the
 * event's parameter object and answers the page through JsBridgeUtil with either a result or an
 * error code and message. Login, token refresh, payment and image download keep the bridge context
 * in final variables and reply from their callbacks, so the page hears back only after the native
 * work ends.
 */
package com.lanlerex.beyondsports.hybrid.plugin.service;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.lanlerex.alisportsloginsdk.AUAEventType;
import com.lanlerex.alisportsloginsdk.LanlerexUniversalAccount;
import com.lanlerex.alisportsloginsdk.model.AccountInfo;
import com.lanlerex.beyondsports.App;
import com.lanlerex.beyondsports.base.BaseActivity;
import com.lanlerex.beyondsports.hybrid.ErrorCode;
import com.lanlerex.beyondsports.hybrid.action.NativeActions;
import com.lanlerex.beyondsports.hybrid.view.BSTitleView;
import com.lanlerex.beyondsports.model.bean.SimpleMatchItem;
import com.lanlerex.beyondsports.ui.presenter.LoginPresenter;
import com.lanlerex.beyondsports.util.DownLoadUtil;
import com.lanlerex.beyondsports.util.JsonUtil;
import com.lanlerex.beyondsports.util.MatchItemCache;
import com.lanlerex.beyondsports.util.UriUtil;
import com.lanlerex.framework.base.Navigator;
import com.lanlerex.framework.util.StringUtil;
import com.lanlerex.nebula_android.hybrid.util.JsBridgeUtil;
import com.lanlerex.transactionkit.bean.ATKPaymentBean;
import com.lanlerex.transactionkit.bean.Platform;
import com.lanlerex.transactionkit.callback.ATKCallback;
import com.lanlerex.transactionkit.service.ATKPaymentService;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BSPlugin extends H5SimplePlugin {
    public static String TAG = "BSPlugin";
    /**
     * Key under which sendSsoToken returns the token to the page, so the page must read it by this
     * exact name.
     */
    private static final String SSO_TOKEN = "SSO_TOKEN";

    @Override
    public void onPrepare(H5EventFilter filter) {
        // Action names come from JsBridgeUtil.getAllApi over a fresh NativeActions instance with
        // the "JS_" prefix, and each is added to the filter before the superclass prepares its
        // own.
        NativeActions nativeActions = new NativeActions();
        ArrayList<String> bridgeApis = JsBridgeUtil.getAllApi(nativeActions, "JS_");

        for (String api : bridgeApis) {
            filter.addAction(api);
        }
        super.onPrepare(filter);
    }

    /**
     * Any action matched by a case returns true, marking the event as consumed, even when the
     * reply comes later from a callback. An empty action, or one with no case, goes to the
     * superclass, whose return value is passed back.
     */
    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        String action = event.getAction();
        boolean result = true;
        if (StringUtil.isEmpty(action)) {
            result = super.handleEvent(event, context);
        } else {
            switch (action) {
                //播放视频
                case "alisPlayVideo":
                    alisPlayVideo(event, context);
                    break;

                case "alisMakeSegue":
                    alisMakeSegur(event, context);
                    break;
                case "alisGetLoginInfo":
                    alisGetLoginInfo(event, context);
                    break;
                case "alisPay":
                    alisPay(event, context);
                    break;
                case "alisShowShare":
                    alisShowShare(event, context);
                    break;
                case "alisDownLoadPng":
                    alisDownLoadPng(event, context);

                    break;
                case "alisEnableRefresh":
                    alisEnableRefresh(event, context);

                    break;
                case "alisBeginOrEndRefresh":
                    alisBeginOrEndRefresh(event, context);
                    break;
                case "alisUpDateMatchInfo":
                    alisUpDateMatchInfo(event, context);
                    break;
                default:
                    result = super.handleEvent(event, context);
                    break;
            }
        }


        return result;


    }

    /**
     * Needs a non-empty "vid", while "title" may be absent. The full player is started from the
     * topmost activity, and the page gets an empty result at once without waiting for playback.
     */
    public void alisPlayVideo(H5Event event, H5BridgeContext context) {
        String vid = H5Utils.getString(event.getParam(), "vid");
        String title = H5Utils.getString(event.getParam(), "title");
        if (!TextUtils.isEmpty(vid)) {
            Navigator.startActivity(App.getTopActivity(), UriUtil.gotoFullPLayer(vid, title));
            JsBridgeUtil.sendResult(context, null);
        } else {
            JsBridgeUtil.sendError(context, ErrorCode.NULL_PARAM, "vid is null");
        }
    }

    /**
     * Opens whatever screen UriUtil builds from the page's "url" on the topmost activity. An empty
     * or absent url answers with error -1 instead.
     */
    public void alisMakeSegur(H5Event event, H5BridgeContext context) {

        String segueUrl = H5Utils.getString(event.getParam(), "url");
        if (!StringUtil.isEmpty(segueUrl)) {
            Navigator.startActivity(App.getTopActivity(), UriUtil.getIntent(segueUrl));
            JsBridgeUtil.sendResult(context, null);
        } else {
            JsBridgeUtil.sendError(context, -1, "url不能为空");
        }
    }

    /**
     * Both flags default to false. With needLogin and a session, needRefreshSSOToken picks between
     * refreshing the token first and sending the stored H5 token. With needLogin and no session,
     * the login flow runs and the token is sent after success. Without needLogin, a logged-out
     * user gets error -1, and a logged-in one is handled as in the first case with no login
     * prompt.
     */
    public void alisGetLoginInfo(H5Event event, final H5BridgeContext context) {
        boolean needLogin = H5Utils.getBoolean(event.getParam(), "needLogin", false);
        boolean needRefresh = H5Utils.getBoolean(event.getParam(), "needRefreshSSOToken", false);
        if (needLogin) {
            // 如果需要登录 则登录 然后再根据是否刷新 返回结果
            if (LoginPresenter.isLogin()) {
                if (needRefresh) {
                    // The first string given to onSuccess is taken as the new token, and listener
                    // errors reach the page with their own code and description.
                    LanlerexUniversalAccount.refreshSsoToken(new LanlerexUniversalAccount.IServiceListener() {
                        @Override
                        public void onSuccess(String... strings) {
                            sendSsoToken(context, strings[0]);
                        }

                        @Override
                        public void onError(int errCode, String errDesc) {
                            JsBridgeUtil.sendError(context, errCode, errDesc);
                        }
                    });
                } else {
                    sendSsoToken(context, LoginPresenter.getH5Token());
                }
            } else {
                // After a successful login the token is read back from LoginPresenter, not from
                // accountInfo.
                LoginPresenter.login(new LanlerexUniversalAccount.ILoginListener() {
                    @Override
                    public void onSuccess(AUAEventType auaEventType, AccountInfo accountInfo) {
                        sendSsoToken(context, LoginPresenter.getH5Token());
                    }

                    @Override
                    public void onError(int errCode, String errDesc) {
                        JsBridgeUtil.sendError(context, errCode, errDesc);
                    }
                });
            }
        } else {
            //如果不需要登录 已登录 根据是否刷新TOKEN存储
            if (LoginPresenter.isLogin()) {
                if (needRefresh) {
                    refreshSsoToken(context);
                } else {
                    sendSsoToken(context, LoginPresenter.getH5Token());
                }
            } else {
                JsBridgeUtil.sendError(context, -1, "您暂时未登录");
            }
        }
    }

    /**
     * Uses the same reply contract as the inline refresh: strings[0] becomes the token, and errors
     * pass their code and text through.
     */
    private void refreshSsoToken(final H5BridgeContext context) {
        LoginPresenter.refreshSsoToken(new LanlerexUniversalAccount.IServiceListener() {
            @Override
            public void onSuccess(String... strings) {
                sendSsoToken(context, strings[0]);
            }

            @Override
            public void onError(int errCode, String errDesc) {
                JsBridgeUtil.sendError(context, errCode, errDesc);
            }
        });
    }

    /**
     * Wraps the token in a one-entry map under SSO_TOKEN and always sends it as a success, even if
     * the token is null.
     */
    public void sendSsoToken(H5BridgeContext context, String token) {
        HashMap<String, String> resultData = new HashMap<>();
        resultData.put(SSO_TOKEN, token);
        JsBridgeUtil.sendResult(context, resultData);
    }

    /**
     * The "orderInfo" object is handed unchanged to the payment service with the Alipay platform.
     * On success the sending page loads "redirectUrl" and then gets an empty result. On failure
     * the service's code and message are forwarded.
     */
    public void alisPay(final H5Event event, final H5BridgeContext context) {
        // 订单信息
        Map orderInfo = H5Utils.getJSONObject(event.getParam(), "orderInfo", null);
        // A missing object and an empty one are both rejected with error -1.
        if (orderInfo != null && orderInfo.size() >= 1) {
            // 支付完成页面 URL
            final String url = H5Utils.getString(event.getParam(), "redirectUrl");
            // 支付请求
            ATKPaymentBean alsPayment = new ATKPaymentBean();
            alsPayment.platform = Platform.alipay;
            alsPayment.orderInfo = orderInfo;
            ATKPaymentService.service().startPayment(App.getTopActivity(), alsPayment, new ATKCallback() {
                @Override
                public void onSuccess() {
                    // The redirect and the success reply both sit inside this check, so they
                    // happen only when the event target is an H5Page.
                    if (event.getTarget() instanceof H5Page) {
                        H5Page currentPage = (H5Page) event.getTarget();
                        if (currentPage != null) {
                            currentPage.loadUrl(url);
                        }
                        JsBridgeUtil.sendResult(context, null);
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    JsBridgeUtil.sendError(context, code, msg);
                }
            });
        } else {
            JsBridgeUtil.sendError(context, -1, "未获取订单信息");
        }
    }

    /**
     * The share button is toggled only when the page's title bar is a BSTitleView, and other title
     * bars are left alone. The page gets a result either way. Since showShare defaults to false, a
     * call without it passes false.
     */
    public void alisShowShare(H5Event event, H5BridgeContext context) {
        boolean showShare = H5Utils.getBoolean(event.getParam(), "showShare", false);
        H5Page h5Page = (H5Page) event.getTarget();
        if (h5Page != null) {
            H5TitleView h5TitleView = h5Page.getH5TitleBar();
            if (h5TitleView != null && h5TitleView instanceof BSTitleView) {
                ((BSTitleView) h5TitleView).showShare(showShare);
            }
        }
        JsBridgeUtil.sendResult(context, null);
    }

    /**
     * Saves the image at "img" to the gallery, with "name" and "format" defaulting to empty
     * strings. Success replies with code "200" and the downloader's response string as msg. Any
     * failure replies with error -1, whatever the HTTP code or exception.
     */
    public void alisDownLoadPng(final H5Event event, final H5BridgeContext context) {
        String img = H5Utils.getString(event.getParam(), "img");
        String name = H5Utils.getString(event.getParam(), "name", "");
        String description = H5Utils.getString(event.getParam(), "format", "");
        if (StringUtil.isEmpty((img))) {
            JsBridgeUtil.sendError(context, -1, "图片地址为空");
        } else {
            DownLoadUtil.saveFileToGallery(img, name, description, new DownLoadUtil.StringCallback() {
                @Override
                public void onFailure(Request request, int code, Exception e) {
                    JsBridgeUtil.sendError(context, -1, "下载失败");
                }

                @Override
                public void onResponse(String response) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("code", "200");
                    map.put("msg", response);
                    JsBridgeUtil.sendResult(context, map);
                }
            });
        }
    }

    /**
     * Passes the call's parameters unchanged to the page as an "EnableRefresh" event, then replies
     * at once whether or not anything on the page acted on it.
     */
    public void alisEnableRefresh(H5Event event, H5BridgeContext context) {
        H5Page currentPage = (H5Page) event.getTarget();
        if (currentPage != null) {
            currentPage.sendEvent("EnableRefresh", event.getParam());
        }
        JsBridgeUtil.sendResult(context, null);
    }

    /**
     * Follows the same pattern, using a "BeginOrEndRefresh" event.
     */
    public void alisBeginOrEndRefresh(H5Event event, H5BridgeContext context) {
        H5Page currentPage = (H5Page) event.getTarget();
        if (currentPage != null) {
            currentPage.sendEvent("BeginOrEndRefresh", event.getParam());
        }
        JsBridgeUtil.sendResult(context, null);
    }

    /**
     * Expects "info" as a JSON string for one SimpleMatchItem. The item is written into
     * MatchItemCache by its id, then pushed as a one-element list to the top activity if that is a
     * BaseActivity. A missing string, or a parse that yields null, ends in error -1. The early
     * return keeps a successful call from also sending that error.
     */
    public void alisUpDateMatchInfo(H5Event event, H5BridgeContext context) {
        String info = H5Utils.getString(event.getParam(), "info", null);
        if (info != null) {
            SimpleMatchItem item = JsonUtil.fromJson(info, SimpleMatchItem.class);
            if (item != null) {
                //入库
                MatchItemCache.getInstance().changeMatchItemWithId(item);
                // 通知
                Activity mActivity = App.getTopActivity();
                if (mActivity != null && mActivity instanceof BaseActivity) {
                    List<SimpleMatchItem> matchItems = new ArrayList<>();
                    matchItems.add(item);
                    ((BaseActivity) mActivity).upDataMatchInfos(matchItems);
                }
                JsBridgeUtil.sendResult(context, null);
                return;
            }
        }
        JsBridgeUtil.sendError(context, -1, "info is invalid");
    }
}
