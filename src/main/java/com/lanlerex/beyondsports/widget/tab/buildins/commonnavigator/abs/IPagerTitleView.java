package com.lanlerex.beyondsports.widget.tab.buildins.commonnavigator.abs;

/**
 * Gets gradual enter and leave progress while the pager scrolls, and separate select and deselect
 * calls for the chosen tab.
 */
public interface IPagerTitleView {
    /**
     * 进入动画
     *
     * @param enterPercent 0~1
     * @param leftToRight 是否从左向右 true：向右，false：向左
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight); // 实现这个方法做进入动画

    /**
     * 离开动画
     * @param leavePercent 0～1
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight); // 实现这个方法做离开动画

    void onSelected(int index, int totalCount); // 被选中时执行的动画

    void onDeselected(int index, int totalCount); // 与上个选中的指示器Tab相对应，这个方法执行反向动画
}
