/* Stand-in for the H5 container API: a page's JS bridge (see nebulacore.bridge.H5BridgeImpl). */
package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.view.IH5EmbedViewJSCallback;

public interface H5Bridge {

    /** Sends the page's document the event named action, with param as its data; both may be null. */
    void sendToWeb(String action, JSONObject param, IH5EmbedViewJSCallback callback);
}
