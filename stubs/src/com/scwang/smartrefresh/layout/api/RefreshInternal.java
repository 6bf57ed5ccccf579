// Stand-in for SmartRefreshLayout 1.x: what the layout asks of its header and footer views.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshInternal {
    View getView();

    /** Called on every change of the layout's state. */
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** Called when the refresh or load-more ends; returns how long (ms) the view stays shown. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
