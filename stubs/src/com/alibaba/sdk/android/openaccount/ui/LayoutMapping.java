/*
 * Stand-in for the sign-in service's layout overrides (OpenAccount): a widget class's own layout.
 */
package com.alibaba.sdk.android.openaccount.ui;

import java.util.HashMap;
import java.util.Map;

public class LayoutMapping {
    private static final Map<Class<?>, Integer> layouts = new HashMap<>();

    public static void put(Class<?> type, int layoutRes) {
        layouts.put(type, layoutRes);
    }

    /**
     * 0 when none is set.
     */
    public static int get(Class<?> type) {
        Integer layout = layouts.get(type);
        return layout == null ? 0 : layout;
    }
}
