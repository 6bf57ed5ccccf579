/*
 * Shows a match detail screen. It reads the league, nav and title parameters from the incoming Uri
 * and passes them to the injected presenter. When the presenter later delivers a list of
 * PageNavInfo, it adds a TabListFragment into R.id.fl. Presenter callbacks for match data and
 * subscription state are then forwarded to that fragment, and the back key is offered to it first.
 * showFullView and hideFullView swap between the full-screen video container and the normal
 * content.
 */
package com.lanlerex.beyondsports.ui.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.base.BaseActivity;
import com.lanlerex.beyondsports.di.components.ActivityComponent;
import com.lanlerex.beyondsports.model.bean.MatchItem;
import com.lanlerex.beyondsports.model.bean.PageNavInfo;
import com.lanlerex.beyondsports.model.bean.SimpleMatchItem;
import com.lanlerex.beyondsports.ui.fragment.TabListFragment;
import com.lanlerex.beyondsports.ui.presenter.MatchDetailActivityPresenter;
import com.lanlerex.beyondsports.util.TitleBarUtil;
import com.lanlerex.framework.presenter.Presenter;
import com.lanlerex.framework.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MatchDetailActivity extends BaseActivity {
    @Inject
    MatchDetailActivityPresenter presenter;
    /**
     * Set from nav_id in the Uri and kept so upDataUI can pass it to TabListFragment when the tabs
     * are built.
     */
    private String navId;
    /**
     * Stays null until upDataUI builds the tabs, which is why every forwarding method checks it
     * first.
     */
    private TabListFragment tabListFragment;
    @BindView(R.id.full_video)
    FrameLayout fullView;//全屏播放器
    @BindView(R.id.lin_show_view)
    LinearLayout showView;

    @Nullable
    @Override
    protected ViewDataBinding createDataBinding() {
        return DataBindingUtil.setContentView(this, R.layout.activity_framelayout);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fullView and showView stay null until this bind, so showFullView and hideFullView must
        // not be reached before onCreate.
        ButterKnife.bind(this);
        TitleBarUtil.setActivityBack(this);
        initData();
    }


    @Override
    public void handleIntentUri(Uri transData) {
        super.handleIntentUri(transData);
        // With a null Uri the presenter is not initialized here, so no tab list is requested from
        // this path.
        if (transData!=null) {
            String leagueId = transData.getQueryParameter("league_id");
            navId = transData.getQueryParameter("nav_id");
            Bundle bundle = new Bundle();
            // league_id is added only when non-empty. nav_id is always put, even when it is null,
            // so the presenter may find the nav key present with a null value.
            if (!StringUtil.isEmpty(leagueId)) {
                bundle.putString("league_id", leagueId);
            }
            bundle.putString("nav_id", navId);
            String title = transData.getQueryParameter("title");
            if (!StringUtil.isEmpty(title)) {
                TitleBarUtil.setActivityTitle(this,title);
            }
            getPresenter().initialize(bundle);
        }
    }

    @Override
    public FrameLayout showFullView() {
        // Showing the video container while setting the normal content to GONE frees its space.
        // The container is returned so the caller can attach the player to it.
        fullView.setVisibility(View.VISIBLE);
        showView.setVisibility(View.GONE);
        return fullView;
    }

    @Override
    public FrameLayout hideFullView() {
        // Each visibility changes only when it differs. Calling this while not in full-screen
        // therefore changes nothing and still returns the container.
        if (fullView.getVisibility() == View.VISIBLE) {
            fullView.setVisibility(View.GONE);
        }
        if (showView.getVisibility() == View.GONE) {
            showView.setVisibility(View.VISIBLE);
        }
        return fullView;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment may consume back first. Otherwise the activity finishes, so the back key is
        // always consumed here and never reaches super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (tabListFragment != null) {
                if (tabListFragment.onKeyDownBack()) {
                    return true;
                }
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public <T> void upDataUI(T object) {
        if (object != null) {
            try {
                // The generic cast is unchecked. A non-list object throws ClassCastException,
                // which the catch ignores, so no tabs appear.
                ArrayList<PageNavInfo> pageNavInfos = (ArrayList<PageNavInfo>) object;
                if (pageNavInfos != null && pageNavInfos.size() > 0) {
                    // An empty list adds nothing. Each successful call adds a further fragment and
                    // moves the reference to it. commitAllowingStateLoss lets the commit run even
                    // after state is saved, but the addition can then be lost on restore.
                    tabListFragment = TabListFragment.getTabListFragment(pageNavInfos,navId);
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.fl, tabListFragment)
                            .show(tabListFragment)
                            .commitAllowingStateLoss();
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void upDataMatchInfos(List<SimpleMatchItem> matchItems) {
        // Updates that arrive before the tabs exist are dropped, not queued.
        if (tabListFragment != null) {
            tabListFragment.upDataMatchInfos(matchItems);
        }
    }

    @Override
    public void subscribeMatchInfo(MatchItem matchInfo, boolean subscribeState) {
        if (tabListFragment != null) {
            tabListFragment.subscribeMatchInfo(matchInfo,subscribeState);
        }
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void injectComponent() {
        // Builds an activity subcomponent from the app component and this activity's module, then
        // fills presenter. This must happen before getPresenter is used.
        ActivityComponent activityComponent = getAppComponent().plus(getActivityModule());
        activityComponent.inject(this);
    }
}
