/* Stand-in for the H5 container's automatic click plugin, which a page registers; here it takes no action. */
package com.alipay.mobile.nebulacore.wallet;

import com.alipay.mobile.h5container.api.H5SimplePlugin;

public class H5AutoClickPlugin extends H5SimplePlugin {
}
