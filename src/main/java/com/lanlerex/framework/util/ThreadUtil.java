package com.lanlerex.framework.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtil {
    /**
     * Runs at once on the UI thread, else posts the runnable to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
