/* Stand-in for the H5 container API: an action with its parameters, sent to a page (its target). */
package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;

public class H5Event {
    private final String action;
    private final JSONObject param;
    private final Object target;

    public H5Event(String action, JSONObject param, Object target) {
        this.action = action;
        this.param = param;
        this.target = target;
    }

    public String getAction() {
        return action;
    }

    public JSONObject getParam() {
        return param;
    }

    public Object getTarget() {
        return target;
    }
}
