/*
 * Runs the main screen with four bottom tabs. Each tab shows one lazily created fragment inside
 * R.id.fl, and the presenter is told which tab is active. The authority of the launching uri picks
 * the first tab, and home is used when the uri is absent or the authority is unknown. lastFragment
 * tracks the one fragment shown at a time, and UI updates, subscription changes and back presses
 * go to it. Match lists go to the home, video and data fragments. A back press that no fragment
 * consumes needs a second press within two seconds to exit.
 */
package com.lanlerex.beyondsports.ui.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.base.BaseActivity;
import com.lanlerex.beyondsports.base.BaseFragment;
import com.lanlerex.beyondsports.di.components.ActivityComponent;
import com.lanlerex.beyondsports.model.bean.MatchItem;
import com.lanlerex.beyondsports.model.bean.SimpleMatchItem;
import com.lanlerex.beyondsports.ui.fragment.HomeFragment;
import com.lanlerex.beyondsports.ui.fragment.MyFragment;
import com.lanlerex.beyondsports.ui.fragment.WebViewFragment;
import com.lanlerex.beyondsports.ui.presenter.HomeActivityPresenter;
import com.lanlerex.beyondsports.util.FragmentUtil;
import com.lanlerex.beyondsports.util.ToastUtilEx;
import com.lanlerex.beyondsports.util.VideoInfoProgressUtil;
import com.lanlerex.framework.BaseApplication;
import com.lanlerex.framework.presenter.Presenter;
import com.lanlerex.framework.util.StringUtil;

import java.util.List;

import javax.inject.Inject;

public class HomeActivity extends BaseActivity {

    /**
     * Filled by injectComponent. handleIntentUri initializes it with the activity bundle before
     * any tab is chosen.
     */
    @Inject
    HomeActivityPresenter presenter;
    @BindView(R.id.lin_show_view)
    LinearLayout showView;
    @BindView(R.id.lin_home)
    LinearLayout tabHome;
    @BindView(R.id.lin_video)
    LinearLayout tabVideo;
    @BindView(R.id.lin_data)
    LinearLayout tabData;
    @BindView(R.id.lin_my)
    LinearLayout tabMy;
    @BindView(R.id.full_video)
    FrameLayout fullView;

    /**
     * Each tab fragment is created on its first selection and kept afterwards. Switching tabs
     * hides the previous fragment rather than removing it.
     */
    private HomeFragment homeFragment;
    private BaseFragment videoFragment;
    private BaseFragment dataFragment;
    private MyFragment myFragment;
    /**
     * The fragment currently shown. It is null until the first tab is selected, and it is the only
     * target of upDataUI, subscribeMatchInfo and back handling.
     */
    private BaseFragment lastFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at zero, so
     * the first press always shows the hint.
     */
    private long mExitTime;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();

        VideoInfoProgressUtil.cleanVideoInfoProgress();
    }

    @Override
    public void handleIntentUri(Uri uri) {
        super.handleIntentUri(uri);

        // Runs before the tab switch below, so every presenter call made while showing a tab comes
        // after initialization.
        presenter.initialize(getBundle());

        if (uri == null) {
            onClickHome();
        } else {
            // The authority selects the tab. For example, "tab_data" opens the data tab, while any
            // other value, such as "tab_other", falls back to home.
            String authority = uri.getAuthority();
            if ("tab_home".equals(authority)) {
                onClickHome();
            } else if ("tab_match".equals(authority)) {
                onClickWeb();
            } else if ("tab_data".equals(authority)) {
                onClickWeb2();
            } else if ("tab_user".equals(authority)) {
                onClickMy();
            } else {
                onClickHome();
            }
        }
    }


    @OnClick(R.id.lin_home)
    public void onClickHome() {
        showFragment(R.id.lin_home);
    }

    @OnClick(R.id.lin_video)
    public void onClickWeb() {
        showFragment(R.id.lin_video);
    }

    @OnClick(R.id.lin_data)
    public void onClickWeb2() {
        showFragment(R.id.lin_data);
    }

    @OnClick(R.id.lin_my)
    public void onClickMy() {
        showFragment(R.id.lin_my);
    }

    /**
     * Builds one transaction per selection. It adds the tab's fragment on first use, shows it
     * while hiding the previous one, marks only that tab view as selected, and reports the tab to
     * the presenter.
     */
    private void showFragment(int id) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (id) {
            case R.id.lin_home:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.fl, homeFragment);
                }

                // Reads the "id" query parameter of the launching intent each time home is shown.
                // When present, it is passed to the home fragment to choose its inner tab.
                String tabId = getIntentData(getIntent()).getQueryParameter("id");
                if (!StringUtil.isEmpty(tabId))
                    homeFragment.upTabIndex(tabId);

                showFragment(transaction, homeFragment);

                tabHome.setSelected(true);
                tabVideo.setSelected(false);
                tabData.setSelected(false);
                tabMy.setSelected(false);

                presenter.onClickOther();
                break;
            case R.id.lin_video:
                if (videoFragment == null) {
                    //优先使用原生页面，没有对应的原生页面时使用WebView
                    videoFragment = FragmentUtil.getFragment(presenter.getLiveUrl());
                    if (videoFragment == null) {
                        videoFragment = new WebViewFragment();
                        // The WebView fallback receives the page address through its arguments
                        // bundle under the key "url".
                        Bundle bundle = new Bundle();
                        bundle.putString("url", presenter.getLiveUrl());
                        videoFragment.setArguments(bundle);
                    }
                    transaction.add(R.id.fl, videoFragment);
                }
                showFragment(transaction, videoFragment);

                tabHome.setSelected(false);
                tabVideo.setSelected(true);
                tabData.setSelected(false);
                tabMy.setSelected(false);

                presenter.onClickLive();
                break;
            case R.id.lin_data:
                if (dataFragment == null) {
                    //优先使用原生页面，没有对应的原生页面时使用WebView
                    dataFragment = FragmentUtil.getFragment(presenter.getDataUrl());
                    if (dataFragment == null) {
                        dataFragment = new WebViewFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("url", presenter.getDataUrl());
                        dataFragment.setArguments(bundle);
                    }
                    transaction.add(R.id.fl, dataFragment);
                }
                showFragment(transaction, dataFragment);

                tabHome.setSelected(false);
                tabVideo.setSelected(false);
                tabData.setSelected(true);
                tabMy.setSelected(false);

                presenter.onClickData();
                break;
            case R.id.lin_my:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    transaction.add(R.id.fl, myFragment);
                }
                showFragment(transaction, myFragment);

                tabHome.setSelected(false);
                tabVideo.setSelected(false);
                tabData.setSelected(false);
                tabMy.setSelected(true);

                presenter.onClickOther();
                break;
            default:
                break;
        }
    }

    /**
     * Hides the previously shown fragment and shows the new one in the same transaction; on the
     * first call there is nothing to hide. Each switch is also pushed, unnamed, onto the back
     * stack.
     */
    private void showFragment(FragmentTransaction transaction, BaseFragment fragment) {
        if (lastFragment == null) {
            transaction.show(fragment);
        } else {
            transaction.hide(lastFragment).show(fragment);
        }
        lastFragment = fragment;
        transaction.addToBackStack(null);
        // Allows a tab switch requested after the state was saved to go through instead of
        // throwing.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public FrameLayout showFullView() {
        // Swaps the normal content out for the full-screen frame, and hideFullView restores it.
        fullView.setVisibility(View.VISIBLE);
        showView.setVisibility(View.GONE);
        return fullView;
    }

    @Override
    public FrameLayout hideFullView() {
        if (fullView.getVisibility() == View.VISIBLE)
            fullView.setVisibility(View.GONE);
        if (showView.getVisibility() == View.GONE)
            showView.setVisibility(View.VISIBLE);
        return fullView;
    }

    @Override
    public <T> void upDataUI(T data){
        // Updates go only to the fragment of the visible tab.
        if (lastFragment != null){
            lastFragment.upDataView(data);
        }
    }

    @Override
    public void upDataMatchInfos(List<SimpleMatchItem> matchItems) {
        // Match lists reach the home, data and video fragments whenever they exist, visible or
        // not. The My tab never receives them.
        if (homeFragment != null)
            homeFragment.upDataMatchInfos(matchItems);
        if (dataFragment != null)
            dataFragment.upDataMatchInfos(matchItems);
        if (videoFragment != null)
            videoFragment.upDataMatchInfos(matchItems);
    }

    @Override
    public void subscribeMatchInfo(MatchItem matchItem, boolean isSubscribe) {
        if (lastFragment != null)
            lastFragment.subscribeMatchInfo(matchItem, isSubscribe);
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    protected ViewDataBinding createDataBinding() {
        // Inflates and sets the home layout through data binding, so onCreate itself never calls
        // setContentView.
        return DataBindingUtil.setContentView(this, R.layout.activity_home);
    }

    @Override
    public void injectComponent() {
        // Extends the app component with this activity's module, then injects the presenter field.
        ActivityComponent component = getAppComponent().plus(getActivityModule());
        component.inject(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // Back goes to the visible fragment first, and exit runs only when that fragment returns
        // false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (lastFragment != null) {
                boolean goBack = lastFragment.onKeyDownBack();
                if (goBack)
                    return handled;
            }
            exit();
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    private void exit(){
        // Example: a press at 10000 ms shows the hint and stores 10000. A second press at 11500 is
        // within 2000 ms and exits, while one at 12500 shows the hint again and stores 12500.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtilEx.showToast("再按一次退出程序");
            mExitTime = System.currentTimeMillis();

        } else {
            finish();

            BaseApplication.exit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
