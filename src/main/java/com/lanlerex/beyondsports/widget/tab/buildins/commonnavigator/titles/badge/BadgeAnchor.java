/*
 * Names the points a badge can be pinned to: the title view's edges, the content area's edges, the
 * content area's center on each axis, and points centered on each edge.
 */
package com.lanlerex.beyondsports.widget.tab.buildins.commonnavigator.titles.badge;

/**
 * 徽章挂靠位置
 * 在可见区域，包括title view边框周围
 * 或者，在内容区域的中心点
 */

public enum  BadgeAnchor {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    CONTENT_LEFT,   // 相对于内容边框的左边
    CONTENT_TOP,
    CONTENT_RIGHT,
    CONTENT_BOTTOM,
    CENTER_X,          // 横向中心点
    CENTER_Y,
    LEFT_EDGE_CENTER_X,   // 左边缘的横向中心点
    TOP_EDGE_CENTER_Y,
    RIGHT_EDGE_CENTER_X,
    BOTTOM_EDGE_CENTER_Y
}
