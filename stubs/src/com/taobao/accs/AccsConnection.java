// Stand-in for the ACCS long-link channel: there is no server here. Binding a service id tells the app's
// service for it (a TaoBaseService) that it is bound; what the app sends is kept, in order, for a test to read.
package com.taobao.accs;

import android.content.Context;
import android.content.Intent;

import com.taobao.accs.base.TaoBaseService;

import java.util.ArrayList;
import java.util.List;

public class AccsConnection {

    /** One message the app sent. */
    public static class Sent {
        public final String serviceId;
        public final String dataId;
        public final byte[] data;

        Sent(String serviceId, String dataId, byte[] data) {
            this.serviceId = serviceId;
            this.dataId = dataId;
            this.data = data;
        }
    }

    private static final List<Sent> sent = new ArrayList<>();

    /** Binds the service id; the service hears it as a "bind" intent with code 200. */
    public static void bind(Context context, String serviceId, Class<? extends TaoBaseService> service) {
        context.startService(new Intent(context, service)
                .putExtra("command", "bind")
                .putExtra("serviceId", serviceId)
                .putExtra("errorCode", 200));
    }

    /** Sends data to the service id; returns the data id it is kept under. */
    public static synchronized String send(String serviceId, byte[] data) {
        String dataId = String.valueOf(sent.size() + 1);
        sent.add(new Sent(serviceId, dataId, data));
        return dataId;
    }

    /** What was sent so far. */
    public static synchronized List<Sent> getSent() {
        return new ArrayList<>(sent);
    }
}
