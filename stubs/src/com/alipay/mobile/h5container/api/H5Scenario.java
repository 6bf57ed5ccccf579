/* Stand-in for the H5 container API: the scenario a session runs in, with its settings (e.g. "h5_font_size"). */
package com.alipay.mobile.h5container.api;

import com.alipay.mobile.nebulacore.data.H5MemData;

public interface H5Scenario {

    H5MemData getData();
}
