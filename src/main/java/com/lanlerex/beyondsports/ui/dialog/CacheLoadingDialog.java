/*
 * Shows a themed dialog with an optional rotating image and an optional message, kept as one
 * static instance tied to the top activity. Callers get it through getInstance() and store
 * settings with setMsg, setImgVisibility and setCelable. show() applies those settings and starts
 * an endlessly repeating rotation when the image is visible, and dismiss() stops it. showPostHide
 * shows the dialog and schedules hideLoading on a main-looper Handler after a delay. The image
 * starts hidden because the stored visibility defaults to GONE.
 */
package com.lanlerex.beyondsports.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlerex.beyondsports.App;
import com.lanlerex.beyondsports.R;
import com.lanlerex.framework.util.StringUtil;
import com.lanlerex.framework.util.ThreadUtil;

/**
 * @Description: 旋转类型loading
 */

public class CacheLoadingDialog extends Dialog {

    private Context mContext;

    public ImageView loadingView;
    /**
     * Loaded lazily by getAnimation() and reused across shows, so it stays null until the first
     * show with a visible image.
     */
    public Animation animation;
    private TextView tvMsg;
    private String msg;


    private boolean cancelable = true;
    /**
     * Because this defaults to GONE, the spinner appears only after
     * setImgVisibility(View.VISIBLE).
     */
    private int visibility = View.GONE;
    private static volatile CacheLoadingDialog instance;

    public CacheLoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading_cache);
        setCancelable(cancelable);
        loadingView = findViewById(R.id.ivLoading);
        tvMsg = findViewById(R.id.tvLoadingText);
        loadingView.setImageResource(R.drawable.icon_loading);
        // Applies the visibility requested before the view existed.
        loadingView.setVisibility(visibility);
        if (!StringUtil.isEmpty(msg)) {
            tvMsg.setText(msg);
        }
    }

    public CacheLoadingDialog setMsg(String msg) {
        if (!StringUtil.isEmpty(msg)) {
            if (null != tvMsg) {
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(msg);
            }
        }
        this.msg = msg;
        return this;
    }


    /**
     * Any value other than VISIBLE, INVISIBLE included, hides the image as GONE and stops its
     * animation. The raw value is still stored, and onCreate and show() later apply that stored
     * value rather than GONE.
     */
    public CacheLoadingDialog setImgVisibility(int visibility) {
        if (loadingView != null) {
            if (visibility == View.VISIBLE) {
                // Making the image visible here does not start the rotation; only show() starts
                // it.
                loadingView.setVisibility(View.VISIBLE);
            } else {
                if (animation != null) {
                    loadingView.clearAnimation();
                }
                loadingView.setVisibility(View.GONE);
            }
        }
        this.visibility = visibility;
        return this;
    }

    public CacheLoadingDialog setCelable(boolean cancelable) {
        this.setCancelable(cancelable);
        this.cancelable = cancelable;
        return this;
    }

    /**
     * The rotate animation is loaded once and forced to INFINITE repeats, so the spinner turns
     * until clearAnimation is called.
     */
    public Animation getAnimation() {
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.fm_rotate);
            animation.setRepeatCount(Animation.INFINITE);
        }
        return animation;
    }

    /**
     * Created lazily on the main looper, so delayed hides are queued on the UI thread whichever
     * thread calls showPostHide.
     */
    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    @Override
    public void show() {
        super.show();
        if (loadingView != null) {
            loadingView.setVisibility(visibility);
            // This reads the view's actual visibility after the stored value is applied, so
            // INVISIBLE or GONE skip the animation.
            if (loadingView.getVisibility() == View.VISIBLE) {
                loadingView.startAnimation(getAnimation());
            }
        }
        if (null != tvMsg) {
            if (!StringUtil.isEmpty(msg)) {
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(msg);
            }
        }
    }

    private Handler handler;

    /**
     * Delay in milliseconds used by showPostHide().
     */
    private static final long DEFAULT_TIME = 800;

    /**
     * The time is in milliseconds; with the default of 800 the dialog closes about 0.8 seconds
     * after show(). The callback calls the static hideLoading(), which acts on whatever instance
     * is current when it fires, not necessarily this object.
     */
    public void showPostHide(long time) {
        show();
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                    }
                });
            }
        }, time);
    }

    public void showPostHide() {
        showPostHide(DEFAULT_TIME);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (loadingView != null) {
            // The animation is cleared only when the image is visible, which is the only case in
            // which show() starts it.
            if (loadingView.getVisibility() == View.VISIBLE) {
                loadingView.clearAnimation();
            }
        }
    }

    /**
     * The same reuse rule as the other dialogs applies: a new instance is built whenever the top
     * activity instance differs or the old context is finishing or not an Activity.
     */
    public static CacheLoadingDialog getInstance() {
        if (instance == null) {
            synchronized (MsgTextTipDialog.class) {
                if (instance == null) {
                    instance = new CacheLoadingDialog(App.getTopActivity(), R.style.CustomProgressBarStyle);
                }
            }
        } else {
            Context mContext = instance.mContext;
            String topName = instance.mContext.getClass().getName();
            String activityName = App.getTopActivity().getClass().getName();
            // A mismatch in class name or object identity means the cached dialog belongs to
            // another screen. It is dismissed and replaced with a new one using the
            // CustomProgressBarStyle theme.
            if (!topName.equals(activityName) || mContext != App.getTopActivity()) {
                Destroy();
                instance = new CacheLoadingDialog(App.getTopActivity(), R.style.CustomProgressBarStyle);
            } else {
                if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
                    Destroy();
                    instance = new CacheLoadingDialog(App.getTopActivity(), R.style.CustomProgressBarStyle);
                } else {
                    return instance;
                }
            }
        }
        return instance;
    }


    public static void hideLoading() {
        if (null != instance && instance.isShowing()) {
            instance.dismiss();
        }
    }

    /**
     * Clearing the reference lets the next getInstance() rebuild against the current top activity.
     */
    public static void Destroy() {
        hideLoading();
        instance = null;
    }
}
