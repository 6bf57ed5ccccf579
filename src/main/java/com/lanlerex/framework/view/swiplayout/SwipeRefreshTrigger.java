package com.lanlerex.framework.view.swiplayout;

/**
 * Interface allowing developer to implement refresh indicator, counterpart of
 * SwipeLoadMoreTrigger.
 */
public interface SwipeRefreshTrigger {
    /**
     * Ready to refresh
     */
    void onRefresh();
}
