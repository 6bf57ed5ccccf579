// Stand-in for the push SDK's registration (agoo): there is no push server here. A registration with an
// app key gets a device token made here and tells the app's push service (TaobaoBaseIntentService) that
// it is registered, or that it failed without a key; the alias of the user is kept for the device.
package com.taobao.agoo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.UUID;

public class PushRegistration {
    private static String token;
    private static String alias;

    /** Registers this device for the app key; the answer goes to the service as a "registered" or "error" intent. */
    public static synchronized void register(Context context, String appKey,
                                             Class<? extends TaobaoBaseIntentService> service) {
        Intent intent = new Intent(context, service);
        if (TextUtils.isEmpty(appKey)) {
            intent.putExtra("command", "error").putExtra("error", "no app key");
        } else {
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
            }
            intent.putExtra("command", "registered").putExtra("token", token);
        }
        context.startService(intent);
    }

    /** The device token, null until registered. */
    public static synchronized String getToken() {
        return token;
    }

    /** Names the user of this device; pushes to the alias reach it. */
    public static synchronized void setAlias(String userAlias) {
        alias = userAlias;
    }

    public static synchronized String getAlias() {
        return alias;
    }
}
