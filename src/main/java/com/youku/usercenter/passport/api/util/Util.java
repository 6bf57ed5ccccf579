/*
 * Static helpers for the passport API. They find the current process's name among the running app
 * processes, dump the calling thread's stack as text, and write a log-upload note through
 * AdapterForTLog.
 */
package com.youku.usercenter.passport.api.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.taobao.tlog.adapter.AdapterForTLog;

public class Util {

    /**
     * The name of this process, or null when it cannot be told (no context).
     */
    public static String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses is called twice, once for the null check and once for the loop; a
        // null list skips the search and returns null.
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                // Matches on this process's id; the first entry with that pid gives the name, and
                // no match falls through to null.
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public static String readThreadStack() {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            sb.append(element).append('\n');
        }
        return sb.toString();
    }

    /**
     * Marks the remote log for upload, with the reason.
     */
    public static void uploadTlogFile(Context context, String reason) {
        // Writes one info line carrying the reason.
        AdapterForTLog.logi("PassportSDK-Api", "upload tlog: " + reason);
    }
}
