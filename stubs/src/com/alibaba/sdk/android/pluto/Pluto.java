/*
 * Stand-in for the sign-in service's bean container (Pluto): it holds the session service.
 */
package com.alibaba.sdk.android.pluto;

import com.alibaba.sdk.android.openaccount.OpenAccountService;

import java.util.HashMap;
import java.util.Map;

public class Pluto {
    public static final Pluto DEFAULT_INSTANCE = new Pluto();

    private final Map<Class<?>, Object> beans = new HashMap<>();

    private Pluto() {
        beans.put(OpenAccountService.class, new OpenAccountService());
    }

    public <T> T getBean(Class<T> type) {
        return type.cast(beans.get(type));
    }
}
