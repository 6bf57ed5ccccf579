/*
 * Mirrors the pager's three scroll callbacks and adds a hook that receives the measured position
 * of every title, so an indicator can place and animate itself between tabs as the pages scroll.
 */
package com.lanlerex.beyondsports.widget.tab.buildins.commonnavigator.abs;

import com.lanlerex.beyondsports.widget.tab.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrollStateChanged(int state); // 直接照抄ViewPager.OnPageChangeListener的onPageScrollStateChanged

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels); // 直接照抄ViewPager.OnPageChangeListener的onPageScrolled

    void onPageSelected(int position); // 直接照抄ViewPager.OnPageChangeListener的onPageSelected

    void onPositionDataProvide(List<PositionData> dataList); // 传递当前测量数据出来，方便计算拖尾效果
}
