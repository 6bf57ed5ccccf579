/*
 * Stand-in for the H5 container API: what events are sent to. Its own plugins come first, then the
 * service's; every interceptEvent is asked before any handleEvent, and the first true stops the event. It
 * keeps its own values (h5Data) until it is released.
 */
package com.alipay.mobile.nebulacore.core;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5PluginManager;
import com.alipay.mobile.nebulacore.api.NebulaService;
import com.alipay.mobile.nebulacore.data.H5MemData;

public abstract class H5CoreTarget {
    private final H5PluginManager pluginManager = new H5PluginManager();
    protected H5MemData h5Data;

    public H5PluginManager getPluginManager() {
        return pluginManager;
    }

    public void sendEvent(String action, JSONObject param) {
        sendEvent(new H5Event(action, param, this), null);
    }

    /** True when a plugin took the event; context is null for events that no page script sent. */
    public boolean sendEvent(H5Event event, H5BridgeContext context) {
        NebulaService service = NebulaService.getInstance();
        H5PluginManager servicePlugins = service != null ? service.getPluginManager() : new H5PluginManager();
        return pluginManager.interceptEvent(event, context)
                || servicePlugins.interceptEvent(event, context)
                || pluginManager.handleEvent(event, context)
                || servicePlugins.handleEvent(event, context);
    }

    public void onRelease() {
        h5Data = null;
    }
}
