/*
 * Keeps a ViewPager's selected page in a data-binding view model so bound views can read whether
 * the first or last page is showing. setupViewPager must run first: it gives the pager the
 * adapter, records the starting position, and installs a page listener that updates
 * curSelectPosition and re-notifies isFirst and isLast on every selection. It can also attach a
 * circle indicator and a TabLayout whose tabs use custom views from the adapter. Data and titles
 * pass straight to the adapter, and releaseComponent drops both the adapter and the pager.
 */
package com.lanlerex.framework.viewmodel;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.lanlerex.framework.BR;
import com.lanlerex.framework.adapter.BasePagerAdapter;
import com.lanlerex.framework.base.Navigator;

import java.util.List;

import thirdparty.viewpagerindicator.CirclePageIndicator;

public abstract class ViewPagerViewModel<T extends List, TITLE, ADAPTER extends BasePagerAdapter>
        extends ViewModel<T> {

    /**
     * Null until setupViewPager runs; while it is null, setCurSelectPosition does nothing.
     */
    protected ViewPager viewPager;

    protected int curSelectPosition;

    protected ADAPTER adapter;

    public ViewPagerViewModel(@NonNull ADAPTER adapter, @NonNull Navigator navigator) {
        super(navigator);
        this.adapter = adapter;
    }

    /**
     * A value of -1 for indicatorId or tabLayoutId means that view is not attached.
     */
    public void setupViewPager(ViewPager viewPager, int pageCount) {
        setupViewPager(viewPager, pageCount, -1);
    }

    public void setupViewPager(ViewPager viewPager, int pageCount, int indicatorId) {
        setupViewPager(viewPager, pageCount, indicatorId, -1);
    }

    public void setupViewPager(ViewPager viewPager, int pageCount, int indicatorId,
            int tabLayoutId) {
        this.viewPager = viewPager;
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(pageCount);
        // The position is read back from the pager rather than taken from the argument, so the
        // field matches the item the pager actually accepted.
        curSelectPosition = viewPager.getCurrentItem();
        notifyPropertyChanged(BR.isFirst);
        notifyPropertyChanged(BR.isLast);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every selection, including one made through setCurSelectPosition, reaches this
                // point, so both bindable flags stay in step with the pager.
                curSelectPosition = position;
                notifyPropertyChanged(BR.isFirst);
                notifyPropertyChanged(BR.isLast);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        if (indicatorId != -1) {
            CirclePageIndicator mIndicator =
                    viewPager.getRootView().getRootView()
                            .findViewById(indicatorId);
            mIndicator.setViewPager(viewPager);
        }

        if (tabLayoutId != -1) {
            TabLayout tl = viewPager.getRootView().findViewById(tabLayoutId);
            tl.setupWithViewPager(viewPager);

            // Each tab's custom view comes from the adapter for the same index, so the tab count
            // set by setupWithViewPager decides how many times getTabView is called.
            for (int i = 0; i < tl.getTabCount(); i++) {
                TabLayout.Tab tab = tl.getTabAt(i);
                tab.setCustomView(getAdapter().getTabView(i));
            }
        }
    }

    @Override
    public void bind(T data) {
        getAdapter().bind(data);
    }

    public void bindTitles(List<TITLE> titles) {
        getAdapter().bindTitles(titles);
    }

    protected ADAPTER getAdapter() {
        return adapter;
    }

    public int getCount() {
        return adapter.getCount();
    }

    public int getCurSelectPosition() {
        return curSelectPosition;
    }

    /**
     * The field is not written here; the pager's listener updates it and fires the notifications
     * once the item actually changes.
     */
    public void setCurSelectPosition(int curSelectPosition) {
        if (viewPager != null) {
            viewPager.setCurrentItem(curSelectPosition);
        }
    }

    @Bindable
    public boolean getIsFirst() {
        // This is true at position 0 even when the adapter has no pages.
        return curSelectPosition == 0;
    }

    @Bindable
    public boolean getIsLast() {
        ADAPTER adapter = getAdapter();
        // With 5 pages, only position 4 gives true; with 0 pages or no adapter, the result is
        // false.
        return adapter != null && adapter.getCount() > 0 && curSelectPosition ==
                getAdapter().getCount() - 1;
    }

    @Override
    public void releaseComponent() {
        adapter = null;
        viewPager = null;
    }
}
