/*
 * Supplies the web container's title bar from a layout with back, close and share buttons, a
 * title, a loading bar, a divider and a status-bar spacer. Views are looked up once when the class
 * is built, and only if a root view exists. Many interface methods do nothing or return null.
 * Clicks become events on the H5Page given to setH5Page, and without a page they are ignored. The
 * back button asks the page's script whether to close or go back.
 */
package com.lanlerex.beyondsports.hybrid.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Param;
import com.alipay.mobile.nebula.util.H5StatusBarUtils;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.alipay.mobile.nebula.webview.APWebView;
import com.lanlerex.beyondsports.R;
import com.lanlerex.framework.util.StringUtil;

import java.util.List;

public class BSTitleView implements H5TitleView, View.OnClickListener {
    private View btBack;
    private View btClose;

    private TextView tvTitle;
    private ProgressBar pbLoading;

    private View hDivider;
    private View statusBarAdjustView;
    private Context mContext;
    private View mRootView;

    private H5Page h5Page;

    /**
     * Remembers the last showCloseButton request so that showBackButton can show or hide the close
     * button to match it.
     */
    private boolean showCloseButton;
    private View btShare;
    private RelativeLayout titleBarLayout;

    public BSTitleView(Context context) {
        this.mContext = context;
        // With no parent passed to inflate, the layout_ attributes on the XML root are not applied
        // here.
        mRootView = LayoutInflater.from(context).inflate(R.layout.view_layout_web_title, null);
        initView();
    }

    /**
     * The supplied view must contain the same view IDs that initView looks up.
     */
    public BSTitleView(Context context, View view) {
        this.mContext = context;
        mRootView = view;
        initView();
    }

    /**
     * If the root is null, every view field stays null and later calls that touch those views will
     * fail.
     */
    private void initView() {
        if (mRootView != null) {
            tvTitle = mRootView.findViewById(R.id.tv_title);
            statusBarAdjustView = mRootView.findViewById(R.id.status_bar_adjust_view);

            tvTitle.setOnClickListener(this);

            btBack = mRootView.findViewById(R.id.lin_back);
            btClose = mRootView.findViewById(R.id.tv_close);
            btShare = mRootView.findViewById(R.id.tv_share);
            hDivider = mRootView.findViewById(R.id.divider_intitle);
            pbLoading = mRootView.findViewById(R.id.nav_loading);
            // With a maximum of 100, setTitleLoadingProgress takes a percentage, so 40 fills 40%
            // of the bar.
            pbLoading.setMax(100);
            pbLoading.setVisibility(View.GONE);

            btBack.setOnClickListener(this);
            btClose.setOnClickListener(this);
            // The share button stays hidden until showShare(true) is called.
            btShare.setVisibility(View.GONE);
            btShare.setOnClickListener(this);

            titleBarLayout = mRootView.findViewById(R.id.title_bar_layout);
        }
    }

    @Override
    public CharSequence getTitle() {
        // Returns a String copy of the shown text, or null when there is no title view.
        return tvTitle != null ? tvTitle.getText().toString() : null;
    }

    @Override
    public void setTitle(String s) {
        // A rejected title leaves the text already on screen unchanged.
        if (tvTitle != null && enableSetTitle(s)) {
            tvTitle.setText(s.trim());
            tvTitle.setVisibility(View.VISIBLE);
        }
    }

    private boolean enableSetTitle(String title) {
        return !StringUtil.isEmpty(title) && !title.startsWith(
                "http://") && !title.startsWith("https://");

    }

    @Override
    public void setSubTitle(String s) {

    }

    @Override
    public void setImgTitle(Bitmap bitmap) {
    }

    @Override
    public void setBackButton(String s) {

    }

    @Override
    public void showCloseButton(boolean show) {
        showCloseButton = show;
        btClose.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public View getContentView() {
        return mRootView;
    }

    @Override
    public View getContentBgView() {
        return mRootView;
    }

    @Override
    public TextView getMainTitleView() {
        return tvTitle;
    }

    @Override
    public TextView getSubTitleView() {
        return null;
    }

    @Override
    public void showBackButton(boolean show) {
        btBack.setVisibility(show ? View.VISIBLE : View.GONE);
        // Close shows only when back is shown and close was requested. After
        // showCloseButton(true), showBackButton(false) hides both buttons, and
        // showBackButton(true) shows both again.
        btClose.setVisibility(show && showCloseButton ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showOptionMenu(boolean b) {

    }

    @Override
    public void setOptionType(H5Param.OptionType optionType) {

    }

    @Override
    public void setOptionType(H5Param.OptionType optionType, int i, boolean b) {

    }

    @Override
    public void showTitleLoading(boolean show) {
        // Changes only visibility, so the last progress value is kept while the bar is hidden.
        pbLoading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTitleLoadingProgress(int progress) {
        pbLoading.setProgress(progress);
    }

    @Override
    public void setBtIcon(Bitmap bitmap) {

    }

    @Override
    public void setBtIcon(Bitmap bitmap, int i) {

    }

    @Override
    public void setH5Page(H5Page page) {
        h5Page = page;
    }

    public H5Page getH5Page() {
        return h5Page;
    }

    @Override
    public View getOptionMenu() {
        return null;
    }

    @Override
    public List<View> getOptionMenuList() {
        return null;
    }

    @Override
    public void setOptionMenu(JSONObject jsonObject) {

    }

    @Override
    public View getDivider() {
        return null;
    }

    @Override
    public View getHdividerInTitle() {
        return hDivider;
    }

    @Override
    public View getPopAnchor() {
        return null;
    }

    @Override
    public void resetTitleColor(int color) {
        if (mRootView != null) {
            // The color goes on the root, so it also covers the status-bar spacer when that is
            // visible.
            mRootView.setBackgroundColor(color);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void switchToWhiteTheme() {
        // The casts require the back and close views in the layout to be ImageButtons.
        tvTitle.setTextColor(Color.WHITE);
        ((ImageButton) btBack).setImageResource(R.drawable.h5_white_title_bar_back_btn_selector);
        ((ImageButton) btClose).setImageResource(R.drawable.h5_white_title_bar_close_btn_selector);

        Drawable loadingDrawable = mContext.getResources().getDrawable(R.drawable.h5_title_bar_progress_white);
        // The drawable is given explicit 48x48 bounds before it becomes the spinner.
        loadingDrawable.setBounds(0, 0, 48, 48);
        pbLoading.setIndeterminateDrawable(loadingDrawable);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void switchToBlueTheme() {
        // Sets opaque near-black text and swaps the spinner, but leaves the back and close icons
        // as they are.
        tvTitle.setTextColor(0xff111111);
        Drawable loadingDrawable = mContext.getResources().getDrawable(R.drawable.h5_title_bar_progress);
        loadingDrawable.setBounds(0, 0, 48, 48);
        pbLoading.setIndeterminateDrawable(loadingDrawable);
    }

    @Override
    public void releaseViewList() {

    }

    @Override
    public void openTranslucentStatusBarSupport(int backgroundColor) {
        if (H5StatusBarUtils.isSupport()) {
            int statusHeight = H5StatusBarUtils.getStatusBarHeight(mContext);
            // The spacer is resized only when the helper reports support and a nonzero height, so
            // the title content sits below the translucent status bar.
            if (statusHeight != 0) {
                // The cast requires the spacer's parent to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBarAdjustView.getLayoutParams();
                layoutParams.height = statusHeight;
                statusBarAdjustView.setLayoutParams(layoutParams);
                statusBarAdjustView.setVisibility(View.VISIBLE);
                try {
                    // This needs mContext to be an Activity. Any exception, including a failed
                    // cast, is swallowed, and the spacer stays visible.
                    H5StatusBarUtils.setTransparentColor((Activity) mContext, backgroundColor);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void switchToTitleBar() {
        titleBarLayout.setVisibility(View.VISIBLE);
        try {
            // Hides the soft keyboard tied to the root's window. Any failure is ignored so that
            // the bar is still shown.
            InputMethodManager imm = (InputMethodManager) mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mRootView.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    @Override
    public View setTitleBarSearch(Bundle bundle) {
        return null;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setBackCloseBtnImage(String theme) {
        // Only "yellow", in any letter case, switches to the gold icons and spinner. Any other
        // value changes nothing.
        if ("yellow".equalsIgnoreCase(theme)) {//title bar theme
            ((ImageButton) btBack).setImageResource(R.drawable.h5_gold_title_bar_back_btn_selector);
            ((ImageButton) btClose).setImageResource(R.drawable.h5_gold_title_bar_close_btn_selector);

            Drawable loadingDrawable = mContext.getResources().getDrawable(R.drawable.h5_title_bar_progress_gold);
            loadingDrawable.setBounds(0, 0, 48, 48);
            pbLoading.setIndeterminateDrawable(loadingDrawable);
        }
    }

    @Override
    public void setTitleTxtColor(int i) {
        // OR-ing with 0xff000000 forces full opacity, so 0x00FF0000 becomes opaque red 0xFFFF0000
        // and any alpha the caller passes is replaced.
        tvTitle.setTextColor(0xff000000 | i);
    }

    @Override
    public View getOptionMenuContainer() {
        return null;
    }

    public void showShare(boolean show){
        // The button can be null when the root view was null.
        if(btShare != null){
            btShare.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Without a page there is nowhere to send events, so the click is dropped.
        if(h5Page != null){
            // Every event is sent with a null parameter object.
            JSONObject param = null;
            switch (view.getId()) {
                case R.id.lin_back:
                    APWebView webview = h5Page.getWebView();
                    if(webview != null){
                        // the page decides whether back closes the window or navigates back
                        webview.execJavaScript4EmbedView("javascript:lanlerex.getBackType()", value -> {
                            // Boolean.parseBoolean returns true only for "true" in any case. Null
                            // or any other result leads to a back event.
                            Boolean result = Boolean.parseBoolean(value);
                            if(result != null && result.booleanValue()){
                                h5Page.sendEvent("h5ToolbarClose", param);
                            }else{
                                h5Page.sendEvent("h5ToolbarBack", param);
                            }
                        });
                    }else{
                        // With no web view to ask, back falls back to a plain back event.
                        h5Page.sendEvent("h5ToolbarBack", param);
                    }
                    break;
                case R.id.tv_close:
                    h5Page.sendEvent("h5ToolbarClose", param);
                    break;
                case R.id.tv_title:
                    h5Page.sendEvent("titleClick", param);
                    break;
                case R.id.tv_share: {
                    APWebView apWebView = h5Page.getWebView();
                    if (null != apWebView) {
                        // Sharing is handed to page script, and with a null callback its result is
                        // ignored.
                        apWebView.execJavaScript4EmbedView("javascript:lanlerex.shareWeb()", null);
                    }
                }
            }
        }
    }
}
