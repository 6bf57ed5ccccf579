/*
 * Sets the native title from the h5PageReceivedTitle event, the same update BSH5TitlePlugin makes
 * in its handler. Here the update happens on the intercept pass, and the event is always passed on
 * to the superclass so later handlers still see it.
 */
package com.lanlerex.beyondsports.hybrid.plugin.page;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;
import com.lanlerex.framework.util.StringUtil;

/**
 * 展示标题
 */

public class ReceivedTitlePlugin extends H5SimplePlugin {
    private BSH5TitleView titleView;

    public ReceivedTitlePlugin(BSH5TitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.addAction("h5PageReceivedTitle");
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        String action = event.getAction();
        if (StringUtil.isEmpty(action) || titleView == null) {
            return super.interceptEvent(event, context);
        }

        if (action.equals("h5PageReceivedTitle")) {
            String title = H5Utils.getString(event.getParam(), "title");
            // An empty title is ignored so the current one stays.
            if (!StringUtil.isEmpty(title)) {
                titleView.setTitle(title);
            }
        }

        return super.interceptEvent(event, context);
    }
}
