/*
 * Base for plugins that drive pull-to-refresh from H5 pages. It registers two actions, reads their
 * parameters and passes them to the abstract methods a subclass implements. Those two actions
 * return true; empty or other actions go to the superclass.
 */
package com.lanlerex.beyondsports.hybrid.plugin.page;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;
import com.lanlerex.framework.util.StringUtil;

public abstract class H5RefreshPlugin extends H5SimplePlugin {

    public abstract void enableRefresh(boolean bRefresh, boolean bMore);

    public abstract void beginOrEndRefresh(int type);

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.addAction("EnableRefresh");
        filter.addAction("BeginOrEndRefresh");
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        String action = event.getAction();
        // Empty actions are left to the superclass before any equals call.
        if (StringUtil.isEmpty(action)) {
            return super.handleEvent(event, context);
        }
        else if (action.equals("EnableRefresh")) {
            // Missing flags default to refresh enabled and load-more disabled.
            boolean bRefresh = H5Utils.getBoolean(event.getParam(), "enableRefresh", true);
            boolean bMore = H5Utils.getBoolean(event.getParam(), "enableMore", false);
            enableRefresh(bRefresh, bMore);
        }
        else if (action.equals("BeginOrEndRefresh")) {
            // A missing type becomes 0; what each value means is left to the subclass.
            int type = H5Utils.getInt(event.getParam(), "type", 0);
            beginOrEndRefresh(type);
        }
        else {
            return super.handleEvent(event, context);
        }
        return true;
    }

}
