/*
 * Extends the title view callbacks with the bounds of the drawn content, which may be smaller than
 * the view's own bounds.
 */
package com.lanlerex.beyondsports.widget.tab.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft(); // 获取真正的内容区域(内容宽高可能小于总宽高)左边坐标。即内容真实左边坐标

    int getContentTop(); // 获取真正的内容区域顶部坐标

    int getContentRight(); // 获取真正的内容区域右边坐标

    int getContentBottom(); // 获取真正的内容区域底部坐标
}
