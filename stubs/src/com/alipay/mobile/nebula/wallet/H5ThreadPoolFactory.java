/* Stand-in for the H5 container API: the container's background threads. */
package com.alipay.mobile.nebula.wallet;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class H5ThreadPoolFactory {
    private static final Executor SINGLE_THREAD = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "H5SingleThread");
        thread.setDaemon(true);
        return thread;
    });

    /** One background thread: tasks run one after another. */
    public static Executor getSingleThreadExecutor() {
        return SINGLE_THREAD;
    }
}
