/*
 * Subscribes to every service API name. In handleEvent it reads the host helper from H5Constant,
 * pulls typed values out of the event's parameter object, and calls the matching helper method
 * with the bridge context. If no helper has been set, or an action has no case here, the event
 * goes back to the base class; otherwise it is reported as handled.
 */
package com.lanlerex.nebula_android.hybrid.plugin;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;
import com.lanlerex.nebula_android.hybrid.helper.AlisServicePluginHelper;
import com.lanlerex.nebula_android.hybrid.util.H5Constant;
import com.lanlerex.nebula_android.hybrid.util.JsBridgeUtil;

/**
 * Takes the service APIs (JsBridgeUtil.getAllApi()) and hands each call to the host's
 * AlisServicePluginHelper method of the same name, with the page's parameters under the names of
 * that method's parameters.
 */
public class ServicePlugin extends H5SimplePlugin {

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        // The names come from reflection over the helper interface's declared methods, so a new
        // helper method is subscribed here but still needs a case below to be called.
        for (String api : JsBridgeUtil.getAllApi()) {
            filter.addAction(api);
        }
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        AlisServicePluginHelper helper = H5Constant.alisServicePluginHelper;
        // With no helper set, every action falls through unhandled to the base class.
        if (helper == null) {
            return super.handleEvent(event, context);
        }
        JSONObject param = event.getParam();
        switch (event.getAction()) {
            case "alisGetCurrentLocation":
                helper.alisGetCurrentLocation(context, H5Utils.getInt(param, "accuracy"));
                break;
            case "alisShareInfo":
                helper.alisShareInfo(context);
                break;
            case "alisBindMobile":
                helper.alisBindMobile(context);
                break;
            case "alisLogin":
                helper.alisLogin(context);
                break;
            case "alisAlipay":
                helper.alisAlipay(H5Utils.getString(param, "payment"), H5Utils.getString(param, "tradeNo"), context);
                break;
            case "alisShare":
                helper.alisShare(H5Utils.getString(param, "platform"), H5Utils.getString(param, "text"),
                        H5Utils.getString(param, "imageUrl"), H5Utils.getString(param, "targetUrl"), context);
                break;
            case "alisGetSsoToken":
                helper.alisGetSsoToken(context);
                break;
            case "alisBindCitizenId":
                helper.alisBindCitizenId(context, H5Utils.getInt(param, "accuracy"));
                break;
            case "alisRefreshSsoToken":
                helper.alisRefreshSsoToken(context);
                break;
            default:
                return super.handleEvent(event, context);
        }
        // Returning true marks a matched action as handled; any answer to the page goes through
        // the context passed to the helper.
        return true;
    }
}
