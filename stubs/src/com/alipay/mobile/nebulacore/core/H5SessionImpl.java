/* Stand-in for the H5 container API: the pages opened under one session id, with the values they share. */
package com.alipay.mobile.nebulacore.core;

import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Scenario;
import com.alipay.mobile.h5container.api.H5Session;
import com.alipay.mobile.nebulacore.data.H5MemData;

import java.util.ArrayList;
import java.util.List;

public class H5SessionImpl implements H5Session {
    private final List<H5Page> pages = new ArrayList<>();
    private final H5MemData data = new H5MemData();
    private H5Scenario scenario;

    @Override
    public H5MemData getData() {
        return data;
    }

    public H5Scenario getScenario() {
        return scenario;
    }

    public void setScenario(H5Scenario scenario) {
        this.scenario = scenario;
    }

    public void addPage(H5Page page) {
        pages.add(page);
    }

    /** False if the page was not in the session. */
    public boolean removePage(H5Page page) {
        return pages.remove(page);
    }

    /** What serves the session's pages from offline packages: none here, the pages come from the network. */
    public Object getWebProvider() {
        return null;
    }
}
