/* Stand-in for the H5 container API: the providers the app sets, by the name of their interface. */
package com.alipay.mobile.nebula.provider;

import java.util.HashMap;
import java.util.Map;

public class H5ProviderManager {
    private final Map<String, Object> providers = new HashMap<>();

    public void setProvider(String name, Object provider) {
        providers.put(name, provider);
    }

    public Object getProvider(String name) {
        return providers.get(name);
    }

    public void removeProvider(String name) {
        providers.remove(name);
    }
}
