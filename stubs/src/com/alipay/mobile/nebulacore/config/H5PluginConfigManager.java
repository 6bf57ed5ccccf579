/* Stand-in for the H5 container API: makes the plugins that configurations name for a scope. */
package com.alipay.mobile.nebulacore.config;

import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.api.H5PluginManager;

public class H5PluginConfigManager {
    private static final H5PluginConfigManager INSTANCE = new H5PluginConfigManager();

    public static H5PluginConfigManager getInstance() {
        return INSTANCE;
    }

    /** The configurations the app adds carry event names only, no plugin class: there is none to make. */
    public H5Plugin createPlugin(String scope, H5PluginManager pluginManager) {
        return null;
    }
}
