package com.lanlerex.beyondsports.hybrid.util;

import com.lanlerex.beyondsports.model.bean.Setting;
import com.lanlerex.beyondsports.util.JsonCache;
import com.lanlerex.framework.util.StringUtil;

/**
 * The script put into every page once it has loaded: the server's setting js_inject.
 */
public class InjectUtil {
    private static final String JAVASCRIPT = "javascript:";

    public static String getInject() {
        Setting.SettingData data = JsonCache.getSettingInfo().data;
        String script = data == null || StringUtil.isEmpty(data.js_inject) ? "" : data.js_inject;
        return script.startsWith(JAVASCRIPT) ? script : JAVASCRIPT + script;
    }
}
