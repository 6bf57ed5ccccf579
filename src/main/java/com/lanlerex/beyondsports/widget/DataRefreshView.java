/*
 * Lets callers start, finish and enable refresh and load-more with flags.
 */
package com.lanlerex.beyondsports.widget;

public interface DataRefreshView {
    void refreshing(boolean enable);
    void loadingMore(boolean enable);
    void loadMoreEnabled(boolean enable);
}
