/* Stand-in for the H5 container API: values kept in memory, by name. */
package com.alipay.mobile.nebulacore.data;

import java.util.HashMap;
import java.util.Map;

public class H5MemData {
    private final Map<String, String> values = new HashMap<>();

    public void set(String name, String value) {
        values.put(name, value);
    }

    public String get(String name) {
        return values.get(name);
    }
}
