/* Stand-in for the H5 container API: a named scenario with its settings. */
package com.alipay.mobile.nebulacore.core;

import com.alipay.mobile.h5container.api.H5Scenario;
import com.alipay.mobile.nebulacore.data.H5MemData;

public class H5ScenarioImpl implements H5Scenario {
    private final H5MemData data = new H5MemData();

    public H5ScenarioImpl(String name) {
    }

    @Override
    public H5MemData getData() {
        return data;
    }
}
