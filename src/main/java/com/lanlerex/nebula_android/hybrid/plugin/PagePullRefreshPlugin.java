/*
 * Listens for the container's page-finished action and stops the spinner of one
 * SwipeRefreshLayout, but only when the finished page is the one given to the constructor.
 */
package com.lanlerex.nebula_android.hybrid.plugin;

import android.support.v4.widget.SwipeRefreshLayout;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

/**
 * Ends the pull-to-refresh spinner when the page has finished loading. The event passes on to the
 * other plugins.
 */
public class PagePullRefreshPlugin extends H5SimplePlugin {
    private H5Page h5Page;
    private SwipeRefreshLayout swipeRefreshLayout;

    public PagePullRefreshPlugin(H5Page h5Page, SwipeRefreshLayout swipeRefreshLayout) {
        this.h5Page = h5Page;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        // Registering the action here is what lets handleEvent receive it.
        filter.addAction("h5PageFinished");
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        // The target check stops another page's load from ending this page's spinner; it compares
        // identity, so it must be the same H5Page object.
        if ("h5PageFinished".equals(event.getAction()) && event.getTarget() == h5Page) {
            swipeRefreshLayout.setRefreshing(false);
        }
        return super.handleEvent(event, context);
    }
}
