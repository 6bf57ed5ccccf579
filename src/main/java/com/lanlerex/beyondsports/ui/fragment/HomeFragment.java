/*
 * Hosts the home screen's tabs: a ViewPager of child BaseFragments under a tab indicator, while
 * the presenter holds the fragment list and both adapters. Nav data passed to upDataView goes to
 * presenter.bindNavInfos. Selecting a page marks only that child as user-visible. Match updates
 * and inactivity go to every child, a subscription change goes only to the current tab, and back
 * is offered to each attached child before the default handling.
 */
package com.lanlerex.beyondsports.ui.fragment;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.base.BaseFragment;
import com.lanlerex.beyondsports.di.components.ActivityComponent;
import com.lanlerex.beyondsports.model.bean.MatchItem;
import com.lanlerex.beyondsports.model.bean.SimpleMatchItem;
import com.lanlerex.beyondsports.ui.adapter.FragmentPageAdapter;
import com.lanlerex.beyondsports.ui.adapter.PageNavIndicatorAdapter;
import com.lanlerex.beyondsports.ui.presenter.HomeFragmentPresenter;
import com.lanlerex.beyondsports.widget.BaseLoadinglayout;
import com.lanlerex.beyondsports.widget.tab.MagicIndicator;
import com.lanlerex.beyondsports.widget.tab.ViewPagerHelper;
import com.lanlerex.beyondsports.widget.tab.buildins.commonnavigator.CommonNavigator;
import com.lanlerex.framework.presenter.Presenter;

import java.util.List;

import javax.inject.Inject;

public class HomeFragment extends BaseFragment {
    @Inject
    HomeFragmentPresenter presenter;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @Override
    public void initView(View view) {
        super.initView(view);
        FragmentPageAdapter pageAdapter = new FragmentPageAdapter(getChildFragmentManager());
        // The presenter keeps the same adapter instance that the pager shows.
        presenter.setPagerAdapter(pageAdapter);
        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the selected child is flagged visible; with three fragments and position 1,
                // the hints are false, true, false.
                List<BaseFragment> fragments = presenter.getFragments();
                for (int i = 0; i < fragments.size(); i++) {
                    fragments.get(i).setUserVisibleHint(i == position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.5f);
        PageNavIndicatorAdapter indicatorAdapter = new PageNavIndicatorAdapter(viewPager);
        commonNavigator.setAdapter(indicatorAdapter);
        indicator.setNavigator(commonNavigator);
        // Links the indicator to the pager's scrolling and selection, so tabs and pages move
        // together.
        ViewPagerHelper.bind(indicator, viewPager);

        // The presenter keeps the indicator adapter alongside the pager adapter.
        presenter.setIndicatorAdapter(indicatorAdapter);
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    protected BaseLoadinglayout provideLoadingLayout() {
        // Returns null: home has no loading layout of its own.
        return null;
    }


    @Override
    public void onActive() {
        super.onActive();
    }

    @Override
    public void onInactive() {
        super.onInactive();
        // Forwards inactivity to every child, so a DrawersListFragment tab removes its video; null
        // entries are skipped.
        if (presenter != null && presenter.getFragments() != null) {
            for (BaseFragment fragment : presenter.getFragments()) {
                if (fragment != null) {
                    fragment.onInactive();
                }
            }
        }
    }

    /***
     * 根据pageid 自定切换到对应的tab
     *
     * @param pageId
     */
    public void upTabIndex(String pageId) {
        // Before its view exists (the link that opened home), the tab is picked once it shows.
        if (viewPager == null) {
            runAfterOnResume(() -> upTabIndex(pageId));
            return;
        }
        // Switches only when the index lies in 0..size-1 and skips the animation. With three tabs,
        // 2 selects the third tab, while -1 or 3 is ignored.
        int index = presenter.getTabIndex(pageId);
        if (index >= 0 && index < presenter.getFragments().size()) {
            viewPager.setCurrentItem(index, false);
        }
    }

    /****
     * 设置tab，绑定viewpager
     * @param objects
     * @param <T>
     */
    @Override
    public <T> void upDataView(T objects) {
        // Only List payloads reach bindNavInfos, as a raw List; null or other types are ignored.
        if (presenter != null && objects != null) {
            if (objects instanceof List) {
                presenter.bindNavInfos((List) objects);
            }
        }
    }

    /***
     * 全局更新数据
     * @param matchItemSimpleInfoList
     */
    @Override
    public void upDataMatchInfos(List<SimpleMatchItem> matchItemSimpleInfoList) {
        // Every child gets the same list, so each tab can refresh its own rows.
        if (presenter != null && presenter.getFragments() != null) {
            for (BaseFragment fragment : presenter.getFragments()) {
                if (fragment != null) {
                    fragment.upDataMatchInfos(matchItemSimpleInfoList);
                }
            }
        }
    }

    /***
     * 更新订阅事件
     * @param item
     * @param isSubscribe
     */
    @Override
    public void subscribeMatchInfo(MatchItem item, boolean isSubscribe) {
        // Only the tab at the pager's current index gets the change; a missing view or presenter,
        // or an out-of-range index, makes this a no-op.
        if (presenter != null && presenter.getFragments() != null && viewPager != null) {
            int currentItem = viewPager.getCurrentItem();
            if (currentItem > -1 && currentItem < presenter.getFragments().size()) {
                BaseFragment fragment = presenter.getFragments().get(currentItem);
                if (fragment != null) {
                    fragment.subscribeMatchInfo(item, isSubscribe);
                }
            }
        }
    }

    @Override
    public boolean onKeyDownBack() {
        // Walks the children attached to the child FragmentManager, not the presenter's list. The
        // first one that returns true consumes back; otherwise BaseFragment's default runs.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment instanceof BaseFragment) {
                    boolean onKeydown = ((BaseFragment) fragment).onKeyDownBack();
                    if (onKeydown) {
                        return true;
                    }
                }
            }
        }
        return super.onKeyDownBack();
    }

    @Override
    public void injectComponent() {
        // Builds the activity component to inject the presenter, which initView relies on being
        // set.
        ActivityComponent activityComponent = getAppComponent().plus(getActivityModule());
        activityComponent.inject(this);
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    protected ViewDataBinding createDataBinding() {
        // No data binding is used; views come from the @BindView fields.
        return null;
    }
}
