package com.lanlerex.beyondsports.widget.tab.abs;

/**
 * 页面内容管理与它的指示器之间的桥梁
 */
public interface IPagerNavigator {
    /**
     * 状态改变
     *
     * @param state 滚动状态，见 ScrollState
     */
    void onPageScrollStateChanged(int state);

    /**
     * 页面滚动
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * 页面切换
     */
    void onPageSelected(int position);

    /**
     * 挂载到指示器时调用
     */
    void onAttachToMagicIndicator();

    /**
     * 从指示器移除时调用
     */
    void onDetachFromMagicIndicator();

    /**
     * viewPager的adapter数据发送改变时调用
     */
    void notifyDataSetChanged();
}
