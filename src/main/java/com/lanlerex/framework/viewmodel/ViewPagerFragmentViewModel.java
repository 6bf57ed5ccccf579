/*
 * Drives a ViewPager of fragments through one BaseFragmentPagerAdapter given to the constructor.
 * setupViewPager attaches the adapter and, when given ids, links a CirclePageIndicator and a
 * TabLayout found in the pager's root view. Fragments go to the adapter through bind and titles
 * through bindTitles. bindTitles redoes the tab setup, because refreshing the titles changes the
 * tabs. releaseComponent drops the view references but keeps the adapter.
 */
package com.lanlerex.framework.viewmodel;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lanlerex.framework.adapter.BaseFragmentPagerAdapter;
import com.lanlerex.framework.base.Navigator;

import java.util.List;

import thirdparty.viewpagerindicator.CirclePageIndicator;

/**
 * 1.单独设置ViewPager
 * 2.提供通用的数据绑定
 */
public abstract class ViewPagerFragmentViewModel<T extends List<? extends Fragment>, TITLE, ADAPTER extends BaseFragmentPagerAdapter> extends ViewModel<T> {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ADAPTER adapter;

    public ViewPagerFragmentViewModel(@NonNull ADAPTER adapter, @NonNull Navigator navigatior) {
        super(navigatior);
        this.adapter = adapter;
    }


    /**
     * -1 means no indicator and no tab layout.
     */
    public void setupViewPager(ViewPager viewPager) {
        setupViewPager(viewPager, -1);
    }

    public void setupViewPager(ViewPager viewPager, @IdRes int indicatorRes) {
        setupViewPager(viewPager, indicatorRes, -1);
    }


    /**
     * The views are looked up by id in the pager's root view, so they must be in the same window
     * hierarchy.
     */
    public void setupViewPager(ViewPager viewPager, @IdRes int indicatorRes, @IdRes int tabLayoutRes) {
        this.viewPager = viewPager;
        viewPager.setAdapter(adapter);
        if (indicatorRes != -1) {
            // This runs only for a real id; the indicator is then linked to the pager so it
            // follows page changes.
            CirclePageIndicator titleIndicator = viewPager.getRootView().getRootView().findViewById(indicatorRes);
            titleIndicator.setViewPager(viewPager);
        }

        // Builds tabs from the adapter, then replaces each tab's content with the adapter's
        // getTabView for that index.
        if (tabLayoutRes != -1) {
            tabLayout = viewPager.getRootView().findViewById(tabLayoutRes);
            tabLayout.setupWithViewPager(viewPager);
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                View view = getAdapter().getTabView(i);
                tab.setCustomView(view);
            }
            // Marks the currently selected tab's custom view as selected so its selected state
            // shows at once; skipped when there are no tabs.
            if (tabLayout.getTabCount() > 0) {
                tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getCustomView().setSelected(true);
            }
        }

    }



    /**
     * Forwards to the adapter without calling ViewModel.bind, so getItem stays null.
     */
    @Override
    public void bind(T itemList) {
        getAdapter().bind(itemList);
    }



    /**
     * setupWithViewPager rebuilds the tabs from the adapter's titles, which discards the custom
     * views, so they are set again here; this runs only when setupViewPager was given a tab layout
     * id.
     */
    public void bindTitles(List<TITLE> titleList) {
        getAdapter().bindTitles(titleList);
        if (tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                View view = getAdapter().getTabView(i);
                tab.setCustomView(view);
            }
            if (tabLayout.getTabCount() > 0) {
                tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getCustomView().setSelected(true);
            }
        }
    }











    public ADAPTER getAdapter() {
        return adapter;
    }

    public int getCount() {
        return adapter.getCount();
    }

    /**
     * Only the views are cleared; the adapter and its fragments are kept, and setupViewPager must
     * be called again before the tabs work.
     */
    @Override
    public void releaseComponent() {
        tabLayout = null;
        viewPager = null;
    }



}
