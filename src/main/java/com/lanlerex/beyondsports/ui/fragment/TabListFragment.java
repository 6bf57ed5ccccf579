/*
 * Shows a set of tabbed pages. A factory stores the tab descriptions and a preselected tab id in
 * the fragment arguments, initView wires the pager, its adapter and the tab indicator, and
 * onViewCreated reads the arguments back and hands them to bindNavInfos. bindNavInfos builds the
 * child fragments, binds them to the pager and keeps them in a field that the page-change,
 * match-update and subscription handlers read. Match updates go to every child page, while
 * subscriptions go only to the page currently shown.
 */
package com.lanlerex.beyondsports.ui.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.base.BaseFragment;
import com.lanlerex.beyondsports.model.bean.MatchItem;
import com.lanlerex.beyondsports.model.bean.PageNavInfo;
import com.lanlerex.beyondsports.model.bean.SimpleMatchItem;
import com.lanlerex.beyondsports.ui.adapter.FragmentPageAdapter;
import com.lanlerex.beyondsports.ui.adapter.PageNavIndicatorAdapter;
import com.lanlerex.beyondsports.util.FragmentUtil;
import com.lanlerex.beyondsports.widget.BaseLoadinglayout;
import com.lanlerex.beyondsports.widget.tab.MagicIndicator;
import com.lanlerex.beyondsports.widget.tab.ViewPagerHelper;
import com.lanlerex.beyondsports.widget.tab.buildins.commonnavigator.CommonNavigator;
import com.lanlerex.framework.presenter.Presenter;
import com.lanlerex.framework.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TabListFragment extends BaseFragment {

    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_divider)
    View divider;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private PageNavIndicatorAdapter indicatorAdapter;
    private FragmentPageAdapter pageAdapter;
    /**
     * Child pages built from the tab list; it stays null until bindNavInfos builds them, so each
     * reader checks for null first.
     */
    private List<BaseFragment> fragments;

    /**
     * The "infos" and "IndexId" keys must match the ones read back in onViewCreated.
     */
    public static TabListFragment getTabListFragment(ArrayList<PageNavInfo> infos, String indexId) {
        TabListFragment tabListFragment = new TabListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("infos", infos);
        bundle.putString("IndexId", indexId);
        tabListFragment.setArguments(bundle);
        return tabListFragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        pageAdapter = new FragmentPageAdapter(getChildFragmentManager());
        viewPager.setAdapter(pageAdapter);
        // Only the selected page gets a true visible hint and every other child is set false, so
        // each child can tell whether its tab is on screen.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (fragments != null) {
                    for (int i = 0; i < fragments.size(); i++) {
                        fragments.get(i).setUserVisibleHint(i == position);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        indicatorAdapter = new PageNavIndicatorAdapter(viewPager);
        commonNavigator.setAdapter(indicatorAdapter);
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            ArrayList<PageNavInfo> infos = bundle.getParcelableArrayList("infos");
            // A missing id reads as an empty string, which bindNavInfos treats as no preselected
            // tab.
            String indexId = bundle.getString("IndexId", "");
            bindNavInfos(infos, indexId);
        }
    }

    /**
     * A null or empty list leaves the view untouched. With exactly one tab the indicator and
     * divider are hidden; with two or more they are shown and filled. Both branches need the
     * adapters created in initView.
     */
    private void bindNavInfos(List<PageNavInfo> infos, String IndexId) {
        if (infos == null || infos.size() < 1) {
            return;
        }
        if (indicatorAdapter != null && infos.size() > 1) {
            indicator.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            indicatorAdapter.bind(infos);
        } else {
            indicator.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        if (pageAdapter != null) {
            // If FragmentUtil yields no fragments, the pager stays unbound and no tab is
            // preselected.
            fragments = FragmentUtil.getFragments(infos);
            if (fragments == null || fragments.size() < 1) {
                return;
            }
            pageAdapter.bind(fragments);
            // The loop does not stop at the first match, so if two tabs share the id the later one
            // wins. Index 0 is never requested and an index past the fragment list is ignored;
            // with ids a, b, c and IndexId "b", the pager moves to position 1.
            if (viewPager != null && !StringUtil.isEmpty(IndexId)) {
                for (int i = 0; i < infos.size(); i++) {
                    PageNavInfo itemInfo = infos.get(i);
                    if (itemInfo.getId().equals(IndexId)) {
                        if (i > 0 && i < fragments.size()) {
                            viewPager.setCurrentItem(i);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void upDataMatchInfos(List<SimpleMatchItem> items) {
        if (fragments != null) {
            for (BaseFragment fragment : fragments) {
                fragment.upDataMatchInfos(items);
            }
        }
    }

    @Override
    public void subscribeMatchInfo(MatchItem matchItem, boolean attention) {
        if (fragments != null && viewPager != null) {
            int currentItem = viewPager.getCurrentItem();
            if (currentItem > -1 && currentItem < fragments.size()) {
                BaseFragment fragment = fragments.get(currentItem);
                if (fragment != null) {
                    fragment.subscribeMatchInfo(matchItem, attention);
                }
            }
        }
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.fragment_tab_list;
    }

    /**
     * No loading layout, presenter or data binding is supplied, and injectComponent does nothing.
     */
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
}
