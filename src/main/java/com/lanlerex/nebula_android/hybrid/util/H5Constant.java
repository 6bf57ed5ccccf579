package com.lanlerex.nebula_android.hybrid.util;

import com.lanlerex.nebula_android.hybrid.helper.AlisServicePluginHelper;

/**
 * State shared by the container glue: the host's callbacks, set by NebulaHelper.init and read by
 * ServicePlugin.
 */
public class H5Constant {

    public static AlisServicePluginHelper alisServicePluginHelper;
}
