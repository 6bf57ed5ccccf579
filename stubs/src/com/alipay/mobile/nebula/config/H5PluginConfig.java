/* Stand-in for the H5 container API: the event names a plugin configuration announces. */
package com.alipay.mobile.nebula.config;

import java.util.ArrayList;
import java.util.List;

public class H5PluginConfig {
    private final List<String> events = new ArrayList<>();

    /** Adds one event name; each call adds to the names set before. */
    public void setEvents(String event) {
        events.add(event);
    }
}
