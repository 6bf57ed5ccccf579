/*
 * Shows a full-width text dialog with a confirm view that closes it, held as one static instance
 * bound to the top activity. Callers get it from getInstance(), set the text with setMsg and
 * cancelability with setCelable, then call show(). Values set before the first show are kept in
 * fields and applied in onCreate after the layout is inflated. Later setMsg calls update the text
 * view directly.
 */
package com.lanlerex.beyondsports.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanlerex.beyondsports.App;
import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.util.CScreenUtil;
import com.lanlerex.framework.util.StringUtil;

/**
 * describe：文字提示dialog
 */
public class MsgTextTipDialog extends Dialog {
    private TextView tvMsg;
    private TextView tvSure;
    private String msg;
    private boolean cancelable = true;

    private Context mContext;
    private static volatile MsgTextTipDialog instance;

    public MsgTextTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_text_msg_tip);
        WindowManager.LayoutParams lay = getWindow().getAttributes();
        Rect rect = new Rect();
        View view = getWindow().getDecorView();
        view.getWindowVisibleDisplayFrame(rect);
        // The width comes from CScreenUtil.getWidth and is written into the window's attribute
        // object.
        lay.width = CScreenUtil.getWidth(mContext);
        // Outside touches never close the dialog. Whether the back key does is settled by the
        // stored flag applied below, which replaces the false set on the next line.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        tvMsg = findViewById(R.id.tv_msg);
        tvSure = findViewById(R.id.tv_sure);
        setCancelable(cancelable);
        if (!StringUtil.isEmpty(msg)) {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(msg);
        }
        // Tapping the confirm view only dismisses the dialog; nothing is reported back to the
        // caller.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Only a non-empty message touches the view. Before onCreate the value is just stored.
     */
    public MsgTextTipDialog setMsg(String msg) {
        if (!StringUtil.isEmpty(msg)) {
            if (tvMsg != null) {
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(msg);
            }
        }
        this.msg = msg;
        return this;
    }

    public MsgTextTipDialog setCelable(boolean cancelable) {
        this.setCancelable(cancelable);
        this.cancelable = cancelable;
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
     * unfinished Activity. Otherwise it is replaced.
     */
    public static MsgTextTipDialog getInstance() {
        if (instance == null) {
            synchronized (MsgTextTipDialog.class) {
                if (instance == null) {
                    instance = new MsgTextTipDialog(App.getTopActivity(), R.style.popupDialog);
                }
            }
        } else {
            Context mContext = instance.mContext;
            String topName = instance.mContext.getClass().getName();
            String activityName = App.getTopActivity().getClass().getName();
            // A screen of another class, or a new object of the same class, no longer matches the
            // cached context, so the old tip is closed and rebuilt with the popupDialog theme.
            if (!topName.equals(activityName) || mContext != App.getTopActivity()) {
                Destroy();
                instance = new MsgTextTipDialog(App.getTopActivity(), R.style.popupDialog);
            } else {
                if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
                    Destroy();
                    instance = new MsgTextTipDialog(App.getTopActivity(), R.style.popupDialog);
                } else {
                    return instance;
                }
            }
        }
        return instance;
    }

    /**
     * Closes the current instance if it is showing but keeps the reference, so the same object can
     * be shown again.
     */
    public static void hideLoading() {
        if (null != instance && instance.isShowing()) {
            instance.dismiss();
        }
    }

    /**
     * Dismisses and forgets the instance, so the next getInstance() constructs a new one.
     */
    public static void Destroy() {
        hideLoading();
        instance = null;
    }
}
