// Stand-in for the device security SDK (SecurityGuard): the device holds no security component, so the data-encryption
// component is absent (null), as the callers allow.
package com.taobao.wireless.security.sdk;

import android.content.Context;

import com.taobao.wireless.security.sdk.dynamicdataencrypt.IDynamicDataEncryptComponent;

public class SecurityGuardManager {
    private static final SecurityGuardManager INSTANCE = new SecurityGuardManager();

    public static SecurityGuardManager getInstance(Context context) {
        return INSTANCE;
    }

    public IDynamicDataEncryptComponent getDynamicDataEncryptComp() {
        return null;
    }
}
