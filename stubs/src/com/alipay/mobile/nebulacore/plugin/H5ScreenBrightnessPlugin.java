/* Stand-in for the H5 container's screen brightness plugin, which a page registers; here it takes no action. */
package com.alipay.mobile.nebulacore.plugin;

import com.alipay.mobile.h5container.api.H5SimplePlugin;

public class H5ScreenBrightnessPlugin extends H5SimplePlugin {
}
