/* Stand-in for the H5 container API: the way back to the page's JavaScript that made a call. */
package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;

public interface H5BridgeContext {

    void sendBridgeResult(JSONObject result);
}
