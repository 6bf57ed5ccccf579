/*
 * Hosts a web page in a Nebula H5 container inside a fragment. initView reads the url and progress
 * flag from the arguments and creates the H5 page. It adds the page's content view, sets up either
 * the full-page title bar or the tab title, and registers pull-to-refresh, full-screen video and
 * back-press handling on that page. The page object is shared by these handlers and by the
 * match-update and back-key methods, and it is released and cleared in onDestroyView. The
 * BSH5TitleView callbacks forward to the bound title view, guarded against it being cleared.
 */
package com.lanlerex.beyondsports.ui.fragment;

import android.content.pm.ActivityInfo;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.webview.APWebChromeClient;
import com.alipay.mobile.nebula.webview.APWebView;
import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.base.BaseActivity;
import com.lanlerex.beyondsports.base.BaseFragment;
import com.lanlerex.beyondsports.hybrid.action.H5Actions;
import com.lanlerex.beyondsports.hybrid.h5page.AlisH5PageImpl;
import com.lanlerex.beyondsports.hybrid.plugin.page.BSH5TitlePlugin;
import com.lanlerex.beyondsports.hybrid.plugin.page.BSH5TitleView;
import com.lanlerex.beyondsports.hybrid.plugin.page.H5RefreshPlugin;
import com.lanlerex.beyondsports.hybrid.plugin.page.ReceivedTitlePlugin;
import com.lanlerex.beyondsports.hybrid.util.AlisWebChromeClient;
import com.lanlerex.beyondsports.hybrid.util.WebViewUtil;
import com.lanlerex.beyondsports.model.bean.Setting;
import com.lanlerex.beyondsports.model.bean.SimpleMatchItem;
import com.lanlerex.beyondsports.util.JsonCache;
import com.lanlerex.beyondsports.util.JsonUtil;
import com.lanlerex.beyondsports.util.UMCountUtil;
import com.lanlerex.beyondsports.widget.BaseLoadinglayout;
import com.lanlerex.beyondsports.widget.WebTitleView;
import com.lanlerex.framework.presenter.Presenter;
import com.lanlerex.framework.util.StringUtil;
import com.lanlerex.nebula_android.hybrid.helper.NebulaHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class WebViewFragment extends BaseFragment implements BSH5TitleView {

    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.view_title)
    WebTitleView titleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private H5Page h5Page;
    /**
     * Set only through setShowFull and read in initView, so it must be set before the view is
     * created.
     */
    private boolean showFull = false;
    /**
     * Copied from the arguments in initView; the tab-title check and the analytics in onResume and
     * onPause compare it against URLs in the cached settings.
     */
    private String url;

    public static WebViewFragment getWebViewFragment(String url) {
        WebViewFragment webViewFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        // The url factory always asks for the progress indicator; initView passes it to the page
        // as "YES" or "NO" under the "sp" key.
        bundle.putBoolean("showProgress", true);
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    /**
     * Stores no arguments, only the full-page flag.
     */
    public static WebViewFragment getWebViewFragment(boolean showFull) {
        WebViewFragment webViewFragment = new WebViewFragment();
        webViewFragment.setShowFull(showFull);
        return webViewFragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        H5Service h5Service = NebulaHelper.getH5Service();

        Bundle params = new Bundle();
        // The url must be read here, before initTabMatch and later addUMCount compare against it.
        url = getArguments().getString("url");
        boolean sp = getArguments().getBoolean("showProgress", true);
        params.putString("url", url);
        params.putString("sp", sp ? "YES" : "NO");

        H5Bundle bundle = new H5Bundle();
        bundle.setParams(params);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, 0, 0);
        h5Page = h5Service.createPage(getActivity(), bundle);

        linContent.addView(h5Page.getContentView(), layoutParams);
        // Full mode shows the title bar with a back button but no close button and lets
        // BSH5TitlePlugin drive it; tab mode decides title visibility in initTabMatch.
        if (showFull) {
            titleView.setVisibility(View.VISIBLE);
            setH5Page(h5Page);
            showBackButton(true);
            showCloseButton(false);
            h5Page.getPluginManager().register(new BSH5TitlePlugin(this));
        } else {
            initTabMatch();
        }
        // All three register on the page created above, so they must run after createPage.
        initRefreshView();
        addShowFull();
        initBackPressInterface();
    }

    private void initBackPressInterface() {
        // The plugin claims the page's "onBackPressed" action and turns it into the host
        // activity's back press; it returns true for every event it receives.
        h5Page.getPluginManager().register(new H5SimplePlugin() {
            @Override
            public void onPrepare(H5EventFilter filter) {
                filter.addAction("onBackPressed");
            }

            @Override
            public boolean handleEvent(H5Event event, H5BridgeContext context) {
                if (TextUtils.equals(event.getAction(), "onBackPressed")) {
                    WebViewFragment.this.requireActivity().onBackPressed();
                }
                return true;
            }
        });
    }

    @Override
    public void onActive() {
        super.onActive();
    }

    @Override
    public void onInactive() {
        super.onInactive();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is false on resume and true on pause, so each resume is paired with the
        // following pause for a matched URL.
        addUMCount(false);
    }

    @Override
    public void upDataMatchInfos(List<SimpleMatchItem> items) {
        // A null or empty list sends nothing; otherwise the items are serialised to JSON, wrapped
        // in a script built by H5Actions and run in the page.
        if (items != null && items.size() > 0) {
            if (h5Page != null) {
                WebViewUtil.execJavaScript(h5Page, H5Actions.GTE_UPDATE_MATCH_STATES(JsonUtil.toJson(items)), null);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        addUMCount(true);
    }

    @Override
    public void onDestroyView() {
        // The page is exited and, for AlisH5PageImpl, released before the view goes; nulling it
        // makes later match updates and back-key checks skip the page.
        if (h5Page != null) {
            h5Page.exitPage();
            if (h5Page instanceof AlisH5PageImpl) {
                ((AlisH5PageImpl) h5Page).onRelease();
            }
            h5Page = null;
        }
        super.onDestroyView();
    }

    private void initRefreshView() {
        // Pull-down refresh starts enabled and load-more disabled; the page may change both
        // through enableRefresh.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        h5Page.getPluginManager().register(new H5RefreshPlugin() {
            @Override
            public void enableRefresh(boolean refresh, boolean loadMore) {
                refreshLayout.setEnableRefresh(refresh);
                refreshLayout.setEnableLoadMore(loadMore);
            }

            @Override
            public void beginOrEndRefresh(int refrshType) {
                // Codes 1 and 2 start load-more or refresh only when that gesture is enabled, 3
                // and 4 end them, and any other code is ignored.
                switch (refrshType) {
                    case 1:
                        if (refreshLayout.isEnableLoadMore()) {
                            refreshLayout.autoLoadMore();
                        }
                        break;
                    case 2:
                        if (refreshLayout.isEnableRefresh()) {
                            refreshLayout.autoRefresh();
                        }
                        break;
                    case 3:
                        refreshLayout.finishLoadMore();
                        break;
                    case 4:
                        refreshLayout.finishRefresh();
                        break;
                }
            }
        });
        // A pull asks the page's script to refresh itself. If the script call fails, the web view
        // is reloaded and the header is closed after a 1000 ms delay, so a failed call does not
        // leave it spinning.
        refreshLayout.setOnRefreshListener(
                refreshLayout -> WebViewUtil.execJavaScript(h5Page, "javascript:lanlerex.downRefreshPage()", new WebViewUtil.JavaScriptCallBack() {
                    @Override
                    public void onSuccess(APWebView webView, String value) {
                    }

                    @Override
                    public void onFail(APWebView webView) {
                        if (webView != null) {
                            webView.reload();
                        }
                        refreshLayout.finishRefresh(1000);
                    }
                }));
        // The load-more gesture calls the page's upward script; on failure only the footer is
        // closed after 1000 ms, with no reload.
        refreshLayout.setOnLoadMoreListener(
                refreshLayout -> WebViewUtil.execJavaScript(h5Page, "javascript:lanlerex.upRefreshPage()", new WebViewUtil.JavaScriptCallBack() {
                    @Override
                    public void onSuccess(APWebView webView, String value) {
                    }

                    @Override
                    public void onFail(APWebView webView) {
                        refreshLayout.finishLoadMore(1000);
                    }
                }));
    }

    private void addShowFull() {
        APWebView webView = h5Page.getWebView();
        if (webView != null) {
            // Replaces the web view's chrome client so that full-screen custom views, such as
            // video, go into the activity's full view container. When the host is not a
            // BaseActivity or offers no container, the default AlisWebChromeClient behaviour is
            // used.
            webView.setWebChromeClient(new AlisWebChromeClient(h5Page) {
                @Override
                public void onShowCustomView(View view, APWebChromeClient.CustomViewCallback callback) {
                    if (getActivity() == null || !(getActivity() instanceof BaseActivity)) {
                        super.onShowCustomView(view, callback);
                        return;
                    }
                    BaseActivity mActivity = (BaseActivity) getActivity();
                    FrameLayout fullView = mActivity.showFullView();
                    if (fullView == null) {
                        super.onShowCustomView(view, callback);
                        return;
                    }
                    // Landscape plus the full-screen window flag; onHideCustomView undoes both by
                    // returning to portrait and clearing the flag.
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    // Any earlier custom view is removed so the container holds only the new one.
                    fullView.removeAllViews();
                    fullView.addView(view);
                }

                @Override
                public void onHideCustomView() {
                    if (getActivity() == null || !(getActivity() instanceof BaseActivity)) {
                        super.onHideCustomView();
                        return;
                    }
                    BaseActivity mActivity = (BaseActivity) getActivity();
                    FrameLayout fullView = mActivity.showFullView();
                    if (fullView == null) {
                        super.onHideCustomView();
                        return;
                    }
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mActivity.hideFullView();
                }
            });
        }
    }

    /**
     * Counts only when the url equals one of the cached tab URLs; if both cached URLs equal it,
     * both counters fire.
     */
    private void addUMCount(boolean pause) {
        if (!StringUtil.isEmpty(url)) {
            Setting setting = JsonCache.getSettingInfo();
            if (setting != null && setting.data != null) {
                if (!StringUtil.isEmpty(setting.data.home_tab_live_url)) {
                    if (url.equals(setting.data.home_tab_live_url)) {
                        UMCountUtil.liveList(getActivity(), pause);
                    }
                }

                if (!StringUtil.isEmpty(setting.data.home_tab_data_url)) {
                    if (url.equals(setting.data.home_tab_data_url)) {
                        UMCountUtil.matchList(getActivity(), pause);
                    }
                }
            }
        }
    }

    private void initTabMatch() {
        // Only the data-tab URL gets a visible title bar with a fixed title, no back button and no
        // loading indicator, and registers ReceivedTitlePlugin; any other tab hides the title bar.
        if (isTabMatchList()) {
            titleView.setVisibility(View.VISIBLE);
            setTitle("赛事报名");
            showBackButton(false);
            showTitleLoading(false);
            h5Page.getPluginManager().register(new ReceivedTitlePlugin(this));
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    private boolean isTabMatchList() {
        if (!StringUtil.isEmpty(url)) {
            Setting setting = JsonCache.getSettingInfo();
            if (setting != null && setting.data != null && !StringUtil.isEmpty(setting.data.home_tab_data_url)) {
                if (url.equals(setting.data.home_tab_data_url)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isShowFull() {
        return showFull;
    }

    public void setShowFull(boolean showFull) {
        this.showFull = showFull;
    }

    @Override
    public boolean onKeyDownBack() {
        // In a tab, back goes back in the page's history; at its first page the host takes the key.
        if (!showFull) {
            APWebView webView = h5Page == null ? null : h5Page.getWebView();
            if (webView == null || !webView.canGoBack()) {
                return false;
            }
            webView.goBack();
            return true;
        }
        // Full mode: the title bar's back decides, and the key is always consumed.
        return titleView.onClickBackButton();
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.fragment_webview;
    }

    @Override
    protected BaseLoadinglayout provideLoadingLayout() {
        return null;
    }

    @Override
    public void injectComponent() {

    }

    @Override
    public Presenter getPresenter() {
        return null;
    }

    @Nullable
    @Override
    protected ViewDataBinding createDataBinding() {
        return null;
    }

    /**
     * These title-bar methods do nothing once the bound title view has been cleared.
     */
    @Override
    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setTitle(title);
        }
    }

    @Override
    public void showCloseButton(boolean show) {
        if (titleView != null) {
            titleView.showCloseButton(show);
        }
    }

    @Override
    public void showBackButton(boolean show) {
        if (titleView != null) {
            titleView.showBackButton(show);
        }
    }

    @Override
    public void showTitleLoading(boolean show) {
        if (titleView != null) {
            titleView.showTitleLoading(show);
        }
    }

    @Override
    public void setH5Page(H5Page h5Page) {
        if (titleView != null) {
            titleView.setH5Page(h5Page);
        }
    }

    @Override
    public void setTitleLoadingProgress(int progress) {
        if (titleView != null) {
            titleView.setTitleLoadingProgress(progress);
        }
    }

    /**
     * Acts only in full mode, where the title bar handles back.
     */
    @Override
    public void setToolBarBack() {
        if (titleView != null && showFull) {
            titleView.onClickBackButton();
        }
    }

    /**
     * Acts only in full mode and only when the title view holds a page; it sends "h5PageClose" to
     * that page and then finishes the host activity.
     */
    @Override
    public void setToolBarClose() {
        if (titleView != null && titleView.getH5Page() != null && showFull) {
            titleView.getH5Page().sendEvent("h5PageClose", null);
            getActivity().finish();
        }
    }

    @Override
    public void onH5PageFinished() {

    }
}
