/* Stand-in for the H5 container API: finds the service and providers, reads event parameters. */
package com.alipay.mobile.nebula.util;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebulacore.api.NebulaService;

public class H5Utils {

    /** The container's service, once the application is set (H5GlobalApplication); else null. */
    public static Object findServiceByInterface(String name) {
        return H5Service.class.getName().equals(name) ? NebulaService.getInstance() : null;
    }

    /** The provider set under the name of its interface, or null. */
    public static Object getProvider(String name) {
        NebulaService service = NebulaService.getInstance();
        return service == null ? null : service.getProviderManager().getProvider(name);
    }

    public static String getString(JSONObject param, String key) {
        return getString(param, key, "");
    }

    public static String getString(JSONObject param, String key, String defaultValue) {
        return param != null && param.get(key) != null ? param.getString(key) : defaultValue;
    }

    public static boolean getBoolean(JSONObject param, String key, boolean defaultValue) {
        return param != null && param.get(key) != null ? param.getBooleanValue(key) : defaultValue;
    }

    public static int getInt(JSONObject param, String key) {
        return getInt(param, key, 0);
    }

    public static int getInt(JSONObject param, String key, int defaultValue) {
        return param != null && param.get(key) != null ? param.getIntValue(key) : defaultValue;
    }

    public static JSONObject getJSONObject(JSONObject param, String key, JSONObject defaultValue) {
        return param != null && param.get(key) != null ? param.getJSONObject(key) : defaultValue;
    }
}
