/*
 * Builds the home screen's page tabs from the navigation list. bindNavInfos feeds the list to the
 * indicator adapter and turns it into fragments for the pager adapter, and getTabIndex maps a page
 * id to its tab position in the cached list. Both adapters must be set through their setters
 * before initialize or bindNavInfos, or nothing is shown. A static flag, read and written through
 * isNeedRefreshNav and setNeedRefreshNav, tells DrawersListFragmentPresenter whether navigation
 * must be fetched again, and it is shared by all instances.
 */
package com.lanlerex.beyondsports.ui.presenter;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.lanlerex.beyondsports.base.BaseFragment;
import com.lanlerex.beyondsports.base.Basepresenter;
import com.lanlerex.beyondsports.model.bean.PageNavInfo;
import com.lanlerex.beyondsports.model.usecase.PageInfoUseCase;
import com.lanlerex.beyondsports.ui.adapter.FragmentPageAdapter;
import com.lanlerex.beyondsports.ui.adapter.PageNavIndicatorAdapter;
import com.lanlerex.beyondsports.util.FragmentUtil;
import com.lanlerex.beyondsports.util.JsonCache;
import com.lanlerex.framework.base.Navigator;
import com.lanlerex.framework.util.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeFragmentPresenter extends Basepresenter {

    PageInfoUseCase pageInfoUseCase;

    private PageNavIndicatorAdapter indicatorAdapter;
    private FragmentPageAdapter pagerAdapter;
    private List<BaseFragment> fragments;

    // whether the page navigation must be fetched again; treated as true when unset
    private static WeakReference<Boolean> needRefreshNav = new WeakReference<Boolean>(true);

    @Inject
    public HomeFragmentPresenter(Navigator navigator,
                                 PageInfoUseCase pageInfoUseCase) {
        super(navigator);
        this.pageInfoUseCase = pageInfoUseCase;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        // When no navigation is cached, a single placeholder tab with an empty id is used, so at
        // least one tab is bound.
        List<PageNavInfo> pageNavInfos = JsonCache.getPageNavInfo();
        if (pageNavInfos == null) {
            pageNavInfos = new ArrayList<>();
        }
        if (pageNavInfos.size() < 1) {
            pageNavInfos.add(new PageNavInfo("", "推荐", ""));
        }
        bindNavInfos(pageNavInfos);
        pageNavInfos.clear();
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void bindViewModel(ViewDataBinding binding) {

    }

    @Override
    public void releaseViewModelComponent() {

    }

    @Override
    public void unsubscribeUseCase() {

    }


    /**
     * The indicator is bound even when no fragments can be built. In that case the pager keeps its
     * previous pages, while fragments already holds the new null or empty result.
     */
    public void bindNavInfos(List<PageNavInfo> pageNavInfos) {
        if (pageNavInfos == null || pageNavInfos.size() < 1) {
            return;
        }
        if (indicatorAdapter != null) {
            indicatorAdapter.bind(pageNavInfos);
        }
        if (pagerAdapter != null) {
            fragments = FragmentUtil.getFragments(pageNavInfos);
            if (fragments == null || fragments.size() < 1) {
                return;
            }
            pagerAdapter.bind(fragments);
        }
    }

    /**
     * Linear search of the cached navigation for pageId. It returns -1 for an empty id, a missing
     * cache or no match; for example, cached ids [a, b] and pageId b give 1.
     */
    public int getTabIndex(String pageId) {
        int index = -1;
        if (StringUtil.isEmpty(pageId)) {
            return index;
        }
        List<PageNavInfo> pageNavInfos = JsonCache.getPageNavInfo();
        if (pageNavInfos == null) {
            return index;
        }
        for (int i = 0; i < pageNavInfos.size(); i++) {
            if (pageId.equals(pageNavInfos.get(i).getId())) {
                return i;
            }
        }
        pageNavInfos.clear();
        return index;
    }

    public void setIndicatorAdapter(PageNavIndicatorAdapter indicatorAdapter) {
        this.indicatorAdapter = indicatorAdapter;
    }

    public void setPagerAdapter(FragmentPageAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    public List<BaseFragment> getFragments() {
        return fragments;
    }

    /**
     * Falls back to true when the reference or its value is absent, so navigation is fetched
     * whenever the state is unknown.
     */
    public static boolean isNeedRefreshNav() {
        if (needRefreshNav == null || needRefreshNav.get() == null) {
            return true;
        }
        return needRefreshNav.get();
    }

    public static void setNeedRefreshNav(boolean isRefresh) {
        HomeFragmentPresenter.needRefreshNav = new WeakReference<Boolean>(isRefresh);
    }
}
