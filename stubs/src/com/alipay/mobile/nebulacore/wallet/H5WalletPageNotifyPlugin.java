/* Stand-in for the H5 container's wallet page notification plugin, which a page registers; here it takes no action. */
package com.alipay.mobile.nebulacore.wallet;

import com.alipay.mobile.h5container.api.H5SimplePlugin;

public class H5WalletPageNotifyPlugin extends H5SimplePlugin {
}
