package com.lanlerex.framework.view.swiplayout;

/**
 * Interface allowing developer to implement load more indicator
 */
public interface SwipeLoadMoreTrigger {
    /**
     * Ready to load more
     */
    void onLoadMore();
}
