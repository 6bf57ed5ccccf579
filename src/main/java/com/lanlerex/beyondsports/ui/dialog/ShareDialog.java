/*
 * Shows a full-width sharing sheet with five platform entries and a cancel entry; each platform
 * entry publishes a web link through the Umeng ShareAction API. Callers get an instance from
 * getInstance(), supply content with setShareInfo and optionally an outer UMShareListener with
 * setShareListener, then call show(). onCreate sizes the window, and initView wires the click
 * handlers. Each handler calls goShare, which builds a UMWeb from the stored ParamShareInfo and
 * forwards the share callbacks to the outer listener. Success and error also show a toast, and
 * success, error and cancel all dismiss the sheet. The static instance follows the same
 * top-activity reuse rule as the other dialogs here.
 */
package com.lanlerex.beyondsports.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lanlerex.beyondsports.App;
import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.model.bean.ParamShareInfo;
import com.lanlerex.beyondsports.util.AppAvilibleUtil;
import com.lanlerex.beyondsports.util.CScreenUtil;
import com.lanlerex.beyondsports.util.MiscUtils;
import com.lanlerex.beyondsports.util.ToastUtilEx;
import com.lanlerex.beyondsports.util.UriUtil;
import com.lanlerex.framework.base.Navigator;
import com.lanlerex.framework.util.StringUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * describe：分享弹框
 */
public class ShareDialog extends Dialog {
    private Context mContext;
    private static volatile ShareDialog instance;

    public ShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sport_share);
        WindowManager.LayoutParams lay = getWindow().getAttributes();
        Rect rect = new Rect();
        View view = getWindow().getDecorView();
        view.getWindowVisibleDisplayFrame(rect);
        // Width is computed by CScreenUtil.getWidth with the extra true argument and written into
        // the window attributes.
        lay.width = CScreenUtil.getWidth(mContext, true);
        // Neither outside touches nor the back key close the sheet. Only the cancel entry, a
        // missing-app branch or a share callback dismisses it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    /**
     * The WEIXIN, WEIXIN_CIRCLE, QQ and QZONE entries first check that the matching client app is
     * installed, while SINA is shared without a check. When the app is missing, the sheet closes,
     * a toast says so and a system web page is opened through Navigator.
     */
    private void initView() {
        findViewById(R.id.lin_weixin_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppAvilibleUtil.isWeixinAvilible(mContext)) {
                    // The shareListener field is read when the click happens, so a listener set
                    // after show() is still used.
                    goShare(SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
                } else {
                    dismiss();
                    ToastUtilEx.showToast("未安装微信");
                    Navigator.startActivity(mContext, UriUtil.gotoSystemWeb("http://weixin.qq.com"));
                }
            }
        });

        findViewById(R.id.lin_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppAvilibleUtil.isWeixinAvilible(mContext)) {
                    goShare(SHARE_MEDIA.WEIXIN, shareListener);
                } else {
                    dismiss();
                    ToastUtilEx.showToast("未安装微信");
                    Navigator.startActivity(mContext, UriUtil.gotoSystemWeb("http://weixin.qq.com"));
                }
            }
        });

        findViewById(R.id.lin_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goShare(SHARE_MEDIA.SINA, shareListener);
            }
        });

        findViewById(R.id.lin_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppAvilibleUtil.isQQAvailable(mContext)) {
                    goShare(SHARE_MEDIA.QQ, shareListener);
                } else {
                    dismiss();
                    ToastUtilEx.showToast("未安装QQ");
                    Navigator.startActivity(mContext, UriUtil.gotoSystemWeb("http://im.qq.com"));
                }
            }
        });

        findViewById(R.id.lin_qq_qzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppAvilibleUtil.isQQAvailable(mContext)) {
                    goShare(SHARE_MEDIA.QZONE, shareListener);
                } else {
                    dismiss();
                    ToastUtilEx.showToast("未安装QQ");
                    Navigator.startActivity(mContext, UriUtil.gotoSystemWeb("http://im.qq.com"));
                }
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * @param platform 分享平台
     */
    public void goShare(SHARE_MEDIA platform, UMShareListener shareListener) {
        // Stops with a toast when no ParamShareInfo or no share URL has been set, so setShareInfo
        // must be called before a platform is tapped.
        if (bean == null) {
            ToastUtilEx.showToast("无分享内容");
            return;
        }
        if (bean == null || StringUtil.isEmpty(bean.getShareUrl())) {
            ToastUtilEx.showToast("无分享内容");
            return;
        }
        //网页分享
        UMWeb umWeb = new UMWeb(bean.getShareUrl());
        UMImage umImage;
        String preview = bean.getPreview();
        // The preview is used as the thumbnail only if it is non-empty and passes MiscUtils.isUrl.
        // Otherwise the launcher icon is used.
        if (!StringUtil.isEmpty(preview) && MiscUtils.isUrl(preview)) {
            umImage = new UMImage(mContext, bean.getPreview());
        } else {
            umImage = new UMImage(mContext, R.mipmap.ic_launcher);//没有预览图就用应用的logo
        }
        umWeb.setThumb(umImage);
        umWeb.setTitle(bean.getTitle());

        //微博：将网址拼接到描述中一起发出
        if ("SINA".equals(platform.name())) {
            // For SINA the link goes inside the description, capped so that description plus URL
            // total at most 1024 characters. Example: a 100-character URL leaves 924, so a
            // 1000-character description is cut to 924 and the sent text is exactly 1024 long.
            if (!StringUtil.isEmpty(bean.getDesc())) {
                //截取描述，使描述加链接的长度不超过1024
                int leng = 1024 - bean.getShareUrl().length();
                // A URL longer than 1024 characters makes leng negative, and the share stops
                // before anything is sent. At exactly 1024, leng is 0, the description is cut to
                // empty and only the URL is sent.
                if (leng < 0) {
                    ToastUtilEx.showToast("分享内容不合法");
                    return;
                } else {
                    if (bean.getDesc().length() > leng) {
                        // The shortened text is written back into the bean, so later shares from
                        // the same info object see the cut description.
                        bean.setDesc(bean.getDesc().substring(0, leng));
                    }
                    umWeb.setDescription(bean.getDesc() + bean.getShareUrl());
                }
            } else {
                // With no description the SINA text is just the URL, and no length limit is
                // applied.
                umWeb.setDescription(bean.getShareUrl());
            }
        } else {
            umWeb.setDescription(bean.getDesc());
        }

        // The share is launched from the current top activity, not from mContext.
        new ShareAction(App.getTopActivity())
                .setPlatform(platform)
                .withMedia(umWeb)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Log.i("ShareDialog", "Share--onStart-->" + share_media.name());
                        if (shareListener != null)
                            shareListener.onStart(share_media);
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Log.i("ShareDialog", "Share--onResult-->" + share_media.name());
                        if (shareListener != null)
                            shareListener.onResult(share_media);
                        ToastUtilEx.showToast("分享成功");
                        dismiss();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Log.i("ShareDialog", "Share--onError-->" + share_media.name() + throwable.getMessage());
                        if (shareListener != null)
                            shareListener.onError(share_media, throwable);
                        ToastUtilEx.showToast("分享失败");
                        dismiss();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Log.i("ShareDialog", "Share--onError-->" + share_media.name());
                        if (shareListener != null)
                            shareListener.onCancel(share_media);
                        dismiss();
                    }
                }).share();
    }

    private UMShareListener shareListener;
    /**
     * Neither field is cleared on dismiss, so a reused instance keeps the previous content and
     * listener.
     */
    private ParamShareInfo bean;

    public ShareDialog setShareListener(UMShareListener shareListener) {
        this.shareListener = shareListener;
        return this;
    }

    public ShareDialog setShareInfo(ParamShareInfo bean) {
        this.bean = bean;
        return this;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * An instance is reused only while its context is the top activity instance itself and is an
     * unfinished Activity. Otherwise the old one is dismissed and replaced.
     */
    public static ShareDialog getInstance() {
        if (instance == null) {
            synchronized (ShareDialog.class) {
                if (instance == null) {
                    instance = new ShareDialog(App.getTopActivity(), R.style.popupDialog);
                }
            }
        } else {
            Context mContext = instance.mContext;
            String topName = instance.mContext.getClass().getName();
            String activityName = App.getTopActivity().getClass().getName();
            // If the class name or object identity differs from the top activity, the cached sheet
            // belongs to another screen and is dismissed and rebuilt.
            if (!topName.equals(activityName) || mContext != App.getTopActivity()) {
                Destroy();
                instance = new ShareDialog(App.getTopActivity(), R.style.popupDialog);
            } else {
                if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
                    Destroy();
                    instance = new ShareDialog(App.getTopActivity(), R.style.popupDialog);
                } else {
                    return instance;
                }
            }
        }
        return instance;
    }

    /**
     * Destroy runs only when a context is given. With null, the top-activity rule of getInstance()
     * decides, which may keep and return the current instance.
     */
    public static ShareDialog getInstance(Context mContext) {
        if (mContext != null) {
            Destroy();
            instance = new ShareDialog(mContext, R.style.popupDialog);
        } else {
            instance = ShareDialog.getInstance();
        }
        return instance;
    }

    public static void hideLoading() {
        if (null != instance && instance.isShowing()) {
            instance.dismiss();
        }
    }

    /**
     * Dismisses the sheet if it is showing and drops the reference, which also discards its share
     * info and listener.
     */
    public static void Destroy() {
        hideLoading();
        instance = null;
    }
}
