/*
 * Shows a modal dialog with an animated GIF and an optional line of text through one static
 * instance bound to an activity context. Callers get it with getInstance(), chain setMsg and
 * setCelable, then call show(). hideLoading() or Destroy() close it from anywhere. Settings made
 * before the first show are kept in fields, and onCreate applies them once the layout is inflated.
 */
package com.lanlerex.beyondsports.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlerex.beyondsports.App;
import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.util.BImageLoadUtil;
import com.lanlerex.framework.util.StringUtil;

/**
 * describe：gif loading对话框，可附带文字
 */
public class CLoadingDialog extends Dialog {
    private ImageView ivLoading;
    private TextView tvLoading;
    private String msg;
    private boolean cancelable = true;

    private Context mContext;
    private static volatile CLoadingDialog instance;

    public CLoadingDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sport_loading);
        ivLoading = findViewById(R.id.iv_loading);
        tvLoading = findViewById(R.id.tv_loading);
        BImageLoadUtil.showResourceGif(ivLoading, R.drawable.alis_icon_page_loading);
        setCancelable(cancelable);
        // With an empty or null message the text view keeps the visibility the layout gives it.
        if (!StringUtil.isEmpty(msg)) {
            tvLoading.setVisibility(View.VISIBLE);
            tvLoading.setText(msg);
        }
    }

    /**
     * Before onCreate, tvLoading is null, so the text is only stored for later. After onCreate the
     * view is updated at once. An empty message is stored but does not hide text that is already
     * visible.
     */
    public CLoadingDialog setMsg(String msg) {
        if (!StringUtil.isEmpty(msg)) {
            if (tvLoading != null) {
                tvLoading.setVisibility(View.VISIBLE);
                tvLoading.setText(msg);
            }
        }
        this.msg = msg;
        return this;
    }

    public CLoadingDialog setCelable(boolean cancelable) {
        this.setCancelable(cancelable);
        this.cancelable = cancelable;
        return this;
    }

    @Override
    public void show() {
        if (null != this) {
            if (isShowing()) {
                dismiss();
            }
            super.show();
            // This runs after super.show(), by which point onCreate has created tvLoading, so a
            // message set earlier is written to the view here.
            setMsg(msg);
        }
    }

    @Override
    public void dismiss() {
        // Only a showing dialog is dismissed, so hideLoading and Destroy can be called any number
        // of times.
        if (null != this && isShowing()) {
            super.dismiss();
        }
    }

    /**
     * The instance is reused only if its context is the top activity instance itself, is
     * an Activity and is not finishing. Otherwise the old one is dismissed and a new one is built
     * on the top activity.
     */
    public static CLoadingDialog getInstance() {
        if (instance == null) {
            synchronized (CLoadingDialog.class) {
                if (instance == null) {
                    instance = new CLoadingDialog(App.getTopActivity());
                }
            }
        } else {
            Context mContext = instance.mContext;
            // A different activity class fails this test, and so does a second object of the same
            // class. Either way the old dialog is closed and a new one is built on the top
            // activity.
            String topName = instance.mContext.getClass().getName();
            String activityName = App.getTopActivity().getClass().getName();
            if (!topName.equals(activityName) || mContext != App.getTopActivity()) {
                Destroy();
                instance = new CLoadingDialog(App.getTopActivity());
            } else {
                if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
                    Destroy();
                    instance = new CLoadingDialog(App.getTopActivity());
                } else {
                    return instance;
                }
            }
        }
        return instance;
    }

    public static CLoadingDialog getInstance(Context mContext) {
        // The previous instance is closed and dropped first. A null context then falls back to
        // getInstance(), which finds no instance and builds one on the top activity.
        Destroy();
        if (mContext != null) {
            instance = new CLoadingDialog(mContext);
        } else {
            getInstance();
        }
        return instance;
    }

    public static void hideLoading() {
        if (null != instance && instance.isShowing()) {
            instance.dismiss();
        }
    }

    public static void Destroy() {
        // Clearing the reference after dismissing makes the next getInstance() call construct a
        // fresh dialog.
        hideLoading();
        instance = null;
    }
}
