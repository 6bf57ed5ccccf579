/*
 * Posts a runnable to the main looper after a delay. The delay defaults to three seconds, and the
 * context defaults to App.getTopActivity(). Each call creates a new Handler and keeps no reference
 * to it, so a posted runnable cannot be cancelled through this class.
 */
package com.lanlerex.beyondsports.util;

import android.content.Context;
import android.os.Handler;

import com.lanlerex.beyondsports.App;

public class ThreadUtil {

    private static final long DEFAULT_TIME = 3 * 1000;

    public static void runOnUiThreadDelayed(Runnable runnable) {
        runOnUiThreadDelayed(runnable, DEFAULT_TIME);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayedTime) {
        runOnUiThreadDelayed(App.getTopActivity(), runnable, delayedTime);
    }

    public static void runOnUiThreadDelayed(Context context, Runnable runnable, long delayedTime) {
        Handler handler = new Handler(context.getMainLooper());
        handler.postDelayed(runnable, delayedTime);
    }

}
