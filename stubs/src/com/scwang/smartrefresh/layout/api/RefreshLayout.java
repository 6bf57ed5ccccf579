// Stand-in for SmartRefreshLayout 1.x: the layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Ends the refresh after the delay (ms). */
    RefreshLayout finishRefresh(int delayed);

    /** Ends the load-more after the delay (ms). */
    RefreshLayout finishLoadMore(int delayed);
}
