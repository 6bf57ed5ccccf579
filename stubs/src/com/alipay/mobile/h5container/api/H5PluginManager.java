/*
 * Stand-in for the H5 container API: the plugins of a page or of the service, each with the actions it
 * declared in onPrepare.
 */
package com.alipay.mobile.h5container.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class H5PluginManager {
    private final Map<H5Plugin, H5EventFilter> plugins = new LinkedHashMap<>();

    public boolean register(H5Plugin plugin) {
        H5EventFilter filter = new H5EventFilter();
        plugin.onPrepare(filter);
        plugins.put(plugin, filter);
        return true;
    }

    /** The first plugin taking the action whose interceptEvent answers true stops the event. */
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        for (H5Plugin plugin : takers(event)) {
            if (plugin.interceptEvent(event, context)) {
                return true;
            }
        }
        return false;
    }

    /** The first plugin taking the action whose handleEvent answers true stops the event. */
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        for (H5Plugin plugin : takers(event)) {
            if (plugin.handleEvent(event, context)) {
                return true;
            }
        }
        return false;
    }

    // a copy, so that a plugin may register others while an event goes round
    private ArrayList<H5Plugin> takers(H5Event event) {
        ArrayList<H5Plugin> takers = new ArrayList<>();
        for (Map.Entry<H5Plugin, H5EventFilter> entry : plugins.entrySet()) {
            if (entry.getValue().hasAction(event.getAction())) {
                takers.add(entry.getKey());
            }
        }
        return takers;
    }
}
