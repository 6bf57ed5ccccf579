package com.lanlerex.beyondsports.hybrid.h5page;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

/**
 * Keeps the JS bridge in the page: each document that finishes loading gets the bridge script, before
 * any other plugin sees h5PageFinished. The events pass on.
 */
public class AlisH5BridgePlugin extends H5SimplePlugin {
    private final AlisH5PageImpl h5Page;

    public AlisH5BridgePlugin(AlisH5PageImpl h5Page) {
        this.h5Page = h5Page;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction("h5PageStarted");
        filter.addAction("h5PageFinished");
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        AlisH5ScriptLoader scriptLoader = h5Page.getScriptLoader();
        if (event.getTarget() == h5Page && scriptLoader != null) {
            if ("h5PageStarted".equals(event.getAction())) {
                scriptLoader.reset();
            } else {
                scriptLoader.loadScript();
            }
        }
        return false;
    }
}
