package com.lanlerex.framework.view.swiplayout;

/**
 * A simple callback interface for refresh events.
 * A class must implement this interface to subscribe to refresh events.
 */
public interface OnRefreshListener {

    /**
     * Called when a swipe gesture triggers a refresh.
     */
    void onRefresh();
}
