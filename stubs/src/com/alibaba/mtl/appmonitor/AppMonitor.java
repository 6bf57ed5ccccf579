/* Stand-in for the app monitoring SDK: alarms go nowhere. */
package com.alibaba.mtl.appmonitor;

public class AppMonitor {
    public static class Alarm {
        public static void commitFail(String module, String point, String code, String msg) {
        }
    }
}
