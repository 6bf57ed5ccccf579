/*
 * Stand-in for the MTOP gateway client, which no registry serves: one session per instance name,
 * which the passport fills and clears.
 */
package mtopsdk.mtop.intf;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Mtop {
    private static final Map<String, Mtop> instances = new HashMap<>();

    private String sid;
    private String userId;

    public static synchronized Mtop instance(String instanceId, Context context) {
        Mtop mtop = instances.get(instanceId);
        if (mtop == null) {
            mtop = new Mtop();
            instances.put(instanceId, mtop);
        }
        return mtop;
    }

    public void registerSessionInfo(String sid, String userId) {
        this.sid = sid;
        this.userId = userId;
    }

    public void logout() {
        sid = null;
        userId = null;
    }
}
