/*
 * Shows a web page in a WebViewFragment and builds that page's address and options from the
 * launching uri. Links with the "alisportcsport" scheme carry the page in a url parameter, while
 * any other uri is itself the page. In both cases the display flags are stripped from the query
 * and the rest is kept. The fragment then receives the final url and a progress flag as arguments.
 * The back key goes to the fragment first, and showFullView and hideFullView swap the full-screen
 * container with the fragment's container.
 */
package com.lanlerex.beyondsports.ui.activity;

import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.base.BaseActivity;
import com.lanlerex.beyondsports.model.bean.SimpleMatchItem;
import com.lanlerex.beyondsports.model.bean.WebBean;
import com.lanlerex.beyondsports.ui.fragment.WebViewFragment;
import com.lanlerex.framework.presenter.Presenter;
import com.lanlerex.framework.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Set;

public class WebViewActivity extends BaseActivity {

    private WebViewFragment webFragment;
    @BindView(R.id.full_video)
    FrameLayout fullView;
    @BindView(R.id.fl)
    FrameLayout showView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window shrinks when the keyboard opens, and the keyboard stays hidden on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // No data binding is used here, so the layout is set directly.
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        webFragment = WebViewFragment.getWebViewFragment(true);
        // handleIntentUri sets this fragment's arguments, so the fragment must exist before a uri
        // is handled; commitAllowingStateLoss does not throw if state has already been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.fl, webFragment).show(webFragment).commitAllowingStateLoss();
        initData();
    }

    @Override
    public void injectComponent() {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void handleIntentUri(Uri uri) {
        super.handleIntentUri(uri);
        Bundle bundle = new Bundle();
        WebBean.Builder builder = WebBean.Builder();
        if ("alisportcsport".equals(uri.getScheme())) {
            Set<String> set = uri.getQueryParameterNames();
            // A link without a url gets an empty page. gotoWebView encodes the url a second time,
            // so it alone is decoded once more here.
            String pageUrl = uri.getQueryParameter("url");
            if (pageUrl != null) {
                try {
                    pageUrl = URLDecoder.decode(pageUrl, "UTF-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            Uri.Builder uriBuilder = (pageUrl == null ? Uri.EMPTY : Uri.parse(pageUrl)).buildUpon();
            if (set != null && set.size() > 1) {
                for (String key : set) {
                    if (key.equals("title") ||
                            key.equals("web_enable_title") ||
                            key.equals("web_enable_progress") ||
                            key.equals("needlogin") ||
                            key.equals("url") ||
                            key.equals("hasvideo")) {
                        continue;
                    }
                    // getQueryParameter returns only the first value, so a name repeated in the
                    // link is appended once, with its first value.
                    uriBuilder.appendQueryParameter(key, uri.getQueryParameter(key));
                }
            }
            String url = uriBuilder.build().toString();
            builder = builder.url(url);
        } else {
            Uri.Builder uriBuilder = Uri.parse(uri.getScheme() + "://" + uri.getHost() + uri.getPath()).buildUpon();
            Set<String> set = uri.getQueryParameterNames();
            if (set != null && set.size() > 0) {
                for (String key : set) {
                    if (key.equals("title") ||
                            key.equals("web_enable_title") ||
                            key.equals("web_enable_progress") ||
                            key.equals("needlogin") ||
                            key.equals("hasvideo")) {
                        continue;
                    }
                    uriBuilder.appendQueryParameter(key, uri.getQueryParameter(key));
                }
            }
            builder = builder.url(uriBuilder.build().toString());
        }
        // Absent flags fall back to the defaults given, and a present one reads false only for
        // "false" or "0". needlogin is on only when it is exactly "1".
        WebBean webBean = builder.title(uri.getQueryParameter("title"))
                .enableTitleBar(uri.getBooleanQueryParameter("web_enable_title", true))
                .enableProgress(uri.getBooleanQueryParameter("web_enable_progress", true))
                .hasVideo(uri.getBooleanQueryParameter("hasvideo", false))
                .needLogin("1".equals(uri.getQueryParameter("needlogin"))).build();
        bundle.putSerializable("", webBean);
        String title = webBean.getTitle();
        if (StringUtil.isEmpty(title)) {
            title = "详情";
        }
        setTitle(title);
        Bundle arguments = new Bundle();
        // The fragment gets only the url and the progress flag; the title bar, video and login
        // flags stay in webBean.
        arguments.putString("url", webBean.getUrl());
        arguments.putBoolean("showProgress", webBean.isEnableProgress());
        webFragment.setArguments(arguments);
    }

    @Override
    public <T> void upDataUI(T t) {
    }

    @Override
    public void upDataMatchInfos(List<SimpleMatchItem> matchInfos) {
        // Match updates are forwarded to the fragment once it exists.
        if (webFragment != null) {
            webFragment.upDataMatchInfos(matchInfos);
        }
    }

    @Override
    public FrameLayout showFullView() {
        // Shows the full-screen container, hides the fragment's container and returns the
        // full-screen one to the caller.
        fullView.setVisibility(View.VISIBLE);
        showView.setVisibility(View.GONE);
        return fullView;
    }

    @Override
    public FrameLayout hideFullView() {
        if (fullView.getVisibility() == View.VISIBLE) {
            fullView.setVisibility(View.GONE);
        }
        if (showView.getVisibility() == View.GONE) {
            showView.setVisibility(View.VISIBLE);
        }
        return fullView;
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is offered to the fragment first. When it returns true the key is consumed;
        // otherwise the activity's default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webFragment != null) {
            boolean isBack = webFragment.onKeyDownBack();
            if (isBack) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
