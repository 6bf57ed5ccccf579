/*
 * A title bar for an H5 page container. It inflates its layout into itself, routes taps on back,
 * close, share and title to onClick, and forwards them to the H5Page given through setH5Page. Back
 * first asks the page script lanlerex.getBackType whether to close: a "true" answer finishes the
 * hosting Activity, and otherwise backButton steps back through web history or closes at its first
 * entry. Taps are ignored until an H5Page is set, and back and close need the view's context to be
 * an Activity.
 */
package com.lanlerex.beyondsports.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.webview.APWebBackForwardList;
import com.alipay.mobile.nebula.webview.APWebView;
import com.lanlerex.beyondsports.R;
import com.lanlerex.framework.util.StringUtil;

public class WebTitleView extends FrameLayout implements View.OnClickListener {
    private View mRootView;
    private View btBack;
    private View btClose;
    private View btShare;
    private TextView tvTitle;
    private ProgressBar pbLoading;
    private H5Page h5Page;
    /**
     * Remembers whether close may appear, so that showBackButton can hide close together with back
     * and bring it back only when allowed.
     */
    private boolean showCloseButton;

    public WebTitleView(@NonNull Context context) {
        super(context);
        initView();
    }

    public WebTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WebTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WebTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * The constructors already call initView, so mRootView is normally set here; the guard stops a
     * second copy of the layout from being inflated.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (mRootView == null) {
            initView();
        }
    }

    /**
     * Inflating with this view as parent attaches the layout and returns the parent, so mRootView
     * is this view. Every child lookup below needs those ids to exist in view_layout_title_web.
     */
    private void initView() {
        mRootView = makeControllerView();
        tvTitle = mRootView.findViewById(R.id.tv_title);
        tvTitle.setOnClickListener(this);
        btBack = mRootView.findViewById(R.id.lin_back);
        btClose = mRootView.findViewById(R.id.tv_close);
        btShare = mRootView.findViewById(R.id.tv_share);
        pbLoading = mRootView.findViewById(R.id.nav_loading);
        // A maximum of 100 lets setTitleLoadingProgress take a plain percentage.
        pbLoading.setMax(100);
        pbLoading.setVisibility(GONE);
        btBack.setOnClickListener(this);
        btClose.setOnClickListener(this);
        // Share stays hidden until showShare(true) is called.
        btShare.setVisibility(GONE);
        btShare.setOnClickListener(this);
    }

    protected View makeControllerView() {
        return ((LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_layout_title_web, this);
    }

    public CharSequence getTitle() {
        return tvTitle != null ? tvTitle.getText().toString() : null;
    }

    public void setTitle(String title) {
        if (tvTitle != null && enableSetTitle(title)) {
            tvTitle.setText(title.trim());
            tvTitle.setVisibility(VISIBLE);
        }
    }

    private boolean enableSetTitle(String title) {
        return !StringUtil.isEmpty(title) && !title.startsWith("http://") && !title.startsWith("https://");
    }

    public void showCloseButton(boolean visible) {
        showCloseButton = visible;
        btClose.setVisibility(visible ? VISIBLE : GONE);
    }

    public View getContentView() {
        return mRootView;
    }

    /**
     * Close follows back. After showCloseButton(true), showBackButton(false) hides both, and
     * showBackButton(true) shows both again. Without that call, close stays hidden.
     */
    public void showBackButton(boolean visible) {
        btBack.setVisibility(visible ? VISIBLE : GONE);
        btClose.setVisibility(visible && showCloseButton ? VISIBLE : GONE);
    }

    /**
     * Runs the same onClick path as a real tap. A listener is always attached in initView, so the
     * result is true.
     */
    public boolean onClickBackButton() {
        return btBack.callOnClick();
    }


    public void showTitleLoading(boolean visible) {
        pbLoading.setVisibility(visible ? VISIBLE : GONE);
    }


    public void setTitleLoadingProgress(int progress) {
        pbLoading.setProgress(progress);
    }

    public void setH5Page(H5Page h5Page) {
        this.h5Page = h5Page;
    }

    public H5Page getH5Page() {
        return h5Page;
    }

    public void resetTitleColor(int color) {
        if (mRootView != null) {
            mRootView.setBackgroundColor(color);
        }
    }

    public void setTitleTxtColor(int color) {
        // ORing in 0xff000000 forces full opacity, so 0x336699 becomes 0xff336699.
        tvTitle.setTextColor(0xff000000 | color);
    }

    public void showShare(boolean show) {
        if (btShare != null) {
            btShare.setVisibility(show ? VISIBLE : GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (h5Page == null) {
            return;
        }
        JSONObject data = null;
        switch (v.getId()) {
            case R.id.lin_back:
                final APWebView h5WebView = h5Page.getWebView();
                if (h5WebView != null) {
                    // The script result arrives later in this callback. Boolean.parseBoolean is
                    // true only for "true" in any case. Any other value, null included, takes the
                    // history path.
                    h5WebView.execJavaScript4EmbedView("javascript:lanlerex.getBackType()", value -> {
                        boolean close = Boolean.parseBoolean(value);
                        if (close) {
                            backClose();
                        } else {
                            backButton(h5Page, h5WebView);
                        }
                    });
                } else {
                    // With no web view, backButton takes its else branch: it sends h5PageClose and
                    // finishes the Activity.
                    backButton(h5Page, h5WebView);
                }
                break;
            case R.id.tv_close:
                backClose();
                break;
            case R.id.tv_share:
                APWebView h5WebView2 = h5Page.getWebView();
                if (h5WebView2 != null) {
                    h5WebView2.execJavaScript4EmbedView("javascript:lanlerex.shareWeb()", null);
                }
                break;
            case R.id.tv_title:
                // data is never assigned, so the titleClick event always carries null.
                h5Page.sendEvent("titleClick", data);
                break;
            default:
                break;
        }
    }

    /**
     * An index of 0 or less means the web view is on its first history entry, so the page closes
     * instead of going back. At index 2, for example, goBack moves to entry 1.
     */
    private void backButton(H5Page h5Page, APWebView h5WebView) {
        if (h5Page != null && h5WebView != null && h5WebView.canGoBack()) {
            APWebBackForwardList list = h5WebView.copyBackForwardList();
            int currentIndex = list.getCurrentIndex();
            if (currentIndex <= 0) {
                h5Page.sendEvent("h5PageClose", null);
                ((Activity) getContext()).finish();
            } else {
                h5WebView.goBack();
            }
        } else {
            h5Page.sendEvent("h5PageClose", null);
            ((Activity) getContext()).finish();
        }
    }

    /**
     * Unlike backButton, this finishes the Activity without sending h5PageClose.
     */
    private void backClose() {
        ((Activity) getContext()).finish();
    }

}
