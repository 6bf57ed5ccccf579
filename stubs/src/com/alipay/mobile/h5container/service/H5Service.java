/* Stand-in for the H5 container API: the container service (see nebulacore.api.NebulaService). */
package com.alipay.mobile.h5container.service;

import android.app.Activity;

import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Context;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PluginManager;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.provider.H5ProviderManager;

public interface H5Service {

    /** A page over a new web view, loading the "url" parameter. */
    H5Page createPage(Activity activity, H5Bundle bundle);

    /** Opens the page in the container activity, from the given context or else from the application. */
    void startPage(H5Context context, H5Bundle bundle);

    H5ProviderManager getProviderManager();

    /** The service-level plugins, which see the events of every page after its own plugins. */
    H5PluginManager getPluginManager();

    void addPluginConfig(H5PluginConfig config);
}
