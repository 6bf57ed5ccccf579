/* Stand-in for the H5 container's search bar plugin, which a page registers; here it takes no action. */
package com.alipay.mobile.nebulacore.search;

import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

public class H5SearchPlugin extends H5SimplePlugin {

    public H5SearchPlugin(H5Page page) {
    }
}
