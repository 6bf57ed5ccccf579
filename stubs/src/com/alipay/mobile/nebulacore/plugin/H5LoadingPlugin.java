/* Stand-in for the H5 container's loading dialog plugin, which a page registers; here it takes no action. */
package com.alipay.mobile.nebulacore.plugin;

import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

public class H5LoadingPlugin extends H5SimplePlugin {

    public H5LoadingPlugin(H5Page page) {
    }
}
