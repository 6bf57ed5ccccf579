package com.lanlerex.framework.view.swiplayout;

/**
 * A simple callback interface for load more events.
 * A class must implement this interface to subscribe to load more events.
 */
public interface OnLoadMoreListener {

    /**
     * Called when a swipe gesture triggers loading more.
     */
    void onLoadMore();
}
