/*
 * Supplies tab titles and an underline indicator to the common navigator from a list of
 * PageNavInfo, and ties each title to a ViewPager page. getCount reports 0 until bind provides a
 * non-empty list. After that, each title view shows its entry's title, and when a pager was given,
 * a tap moves the pager to that index.
 */
package com.lanlerex.beyondsports.ui.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;

import com.lanlerex.beyondsports.model.bean.PageNavInfo;
import com.lanlerex.beyondsports.widget.tab.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lanlerex.beyondsports.widget.tab.buildins.commonnavigator.abs.IPagerIndicator;
import com.lanlerex.beyondsports.widget.tab.buildins.commonnavigator.abs.IPagerTitleView;
import com.lanlerex.beyondsports.widget.tab.view.CLinePagerIndicator;
import com.lanlerex.beyondsports.widget.tab.view.ColorFlipPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class PageNavIndicatorAdapter extends CommonNavigatorAdapter {

    private List<PageNavInfo> navInfos;

    private ViewPager mViewPager;

    public PageNavIndicatorAdapter(ViewPager viewPager) {
        mViewPager = viewPager;
    }

    @Override
    public int getCount() {
        return navInfos == null ? 0 : navInfos.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
        colorFlipPagerTitleView.setText(navInfos.get(index).getTitle());
        if (mViewPager != null) {
            // index is final so the lambda can capture it, which makes the title at position 2
            // always select page 2.
            colorFlipPagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
        }
        return colorFlipPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return new CLinePagerIndicator(context);
    }

    /**
     * Null or empty lists are ignored, so the tabs cannot be cleared through this method. The
     * given list is held by reference, not copied.
     */
    public void bind(List<PageNavInfo> navInfos) {
        if (navInfos != null && navInfos.size() >= 1) {
            if (this.navInfos == null) {
                this.navInfos = new ArrayList<>();
            }
            this.navInfos = navInfos;
            notifyDataSetChanged();
        }
    }
}
