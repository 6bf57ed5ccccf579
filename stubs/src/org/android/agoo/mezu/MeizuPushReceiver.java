// Stand-in for agoo's Meizu push channel: the receiver Meizu's push service would call. There is no
// Meizu push service here, so nothing arrives and it does nothing.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
