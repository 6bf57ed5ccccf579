// Stand-in for ACCS (the long-link push channel): the service ACCS hands a service id's events
// to. There is no channel here; it delivers the intents it is started with: extra "command" = "bind",
// "unbind", "sendData", "response" or "data", with "serviceId", "userId", "dataId", "errorCode" and
// "data" (bytes).
package com.taobao.accs.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class TaoBaseService extends Service {

    /** Details that come with an event. */
    public static class ExtraInfo {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String serviceId = intent.getStringExtra("serviceId");
            String dataId = intent.getStringExtra("dataId");
            int errorCode = intent.getIntExtra("errorCode", 200);
            byte[] data = intent.getByteArrayExtra("data");
            ExtraInfo extraInfo = new ExtraInfo();
            String command = intent.getStringExtra("command");
            if ("bind".equals(command)) {
                onBind(serviceId, errorCode, extraInfo);
            } else if ("unbind".equals(command)) {
                onUnbind(serviceId, errorCode, extraInfo);
            } else if ("sendData".equals(command)) {
                onSendData(serviceId, dataId, errorCode, extraInfo);
            } else if ("response".equals(command)) {
                onResponse(serviceId, dataId, errorCode, data == null ? new byte[0] : data, extraInfo);
            } else if ("data".equals(command)) {
                onData(serviceId, intent.getStringExtra("userId"), dataId, data == null ? new byte[0] : data, extraInfo);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void onData(String serviceId, String userId, String dataId, byte[] data, ExtraInfo extraInfo);

    public abstract void onBind(String serviceId, int errorCode, ExtraInfo extraInfo);

    public abstract void onUnbind(String serviceId, int errorCode, ExtraInfo extraInfo);

    public abstract void onSendData(String serviceId, String dataId, int errorCode, ExtraInfo extraInfo);

    public abstract void onResponse(String serviceId, String dataId, int errorCode, byte[] response, ExtraInfo extraInfo);
}
