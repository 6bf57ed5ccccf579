/*
 * Supplies lazily built, shared thread pools for network work, plus a helper that builds a pool
 * with a chosen queue bound, timeout and thread factory. Each getter creates its pool once under
 * the class lock, using a volatile field and a second null check, then returns that same instance
 * to every later caller. Both pools name their threads with a running counter and set each
 * thread's priority as it starts.
 */
package com.youku.network;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class YKThreadPoolExecutorFactory {

    private static final int CORE_POOL_SIZE    = 5;
    private static final int MAXIMUM_POOL_SIZE = 30;
    private static final int KEEP_ALIVE_TIME   = 60;

    /**
     * These are written only inside the class lock, and volatile means a thread that reads a
     * non-null value outside the lock also sees the fully built executor.
     */
    private volatile static ThreadPoolExecutor threadPoolExecutor;
    private volatile static ThreadPoolExecutor requestExecutor;
    private static int                         priority = 10;

    public static ThreadPoolExecutor getDefaultThreadPoolExecutor() {
        if (threadPoolExecutor == null) {
            synchronized (YKThreadPoolExecutorFactory.class) {
                if (threadPoolExecutor == null) {
                    threadPoolExecutor = createExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_TIME, 0, new YKThreadFactory(priority));
                }
            }
        }
        return threadPoolExecutor;
    }

    public static ThreadPoolExecutor getRequestThreadPoolExecutor() {
        if (requestExecutor == null) {
            synchronized (YKThreadPoolExecutorFactory.class) {
                if (requestExecutor == null) {
                    // Core and maximum sizes are both 5, so this pool never holds more than five
                    // request threads.
                    requestExecutor = createExecutor(CORE_POOL_SIZE, CORE_POOL_SIZE, KEEP_ALIVE_TIME, 0, new YKThreadFactory(priority));
                }
            }
        }
        return requestExecutor;
    }

    /**
     * A queenSize of 0 or less gives an unbounded queue; ThreadPoolExecutor then queues extra
     * tasks once the core threads are busy, and starts threads past corePoolSize only when a
     * bounded queue is full.
     */
    public static ThreadPoolExecutor createExecutor(int corePoolSize, int maxPoolSize, int keepAliveTime, int queenSize, ThreadFactory threadFactory)  {
        BlockingQueue<Runnable> blockingQueue;
        if (queenSize > 0) {
            blockingQueue = new LinkedBlockingQueue<Runnable>(queenSize);
        } else {
            blockingQueue = new LinkedBlockingQueue<Runnable>();
        }
        ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize,
                maxPoolSize,
                keepAliveTime, TimeUnit.SECONDS,
                blockingQueue,
                threadFactory);
        // Core-thread timeout needs a positive keep-alive, because ThreadPoolExecutor rejects the
        // setting otherwise; with 60 seconds an idle pool shrinks to zero threads.
        if (keepAliveTime > 0) {
            executor.allowCoreThreadTimeOut(true);
        }
        return executor;
    }

    private static class YKThreadFactory implements ThreadFactory {

        private final AtomicInteger mCount = new AtomicInteger();

        private int priority;

        public YKThreadFactory(int proiority){
            this.priority = proiority;
        }

        @Override
        public Thread newThread(final Runnable r) {
            StringBuilder threadName = new StringBuilder();
            threadName.append("NetWork Pool");
            threadName.append("Thread:").append(mCount.getAndIncrement());
            Thread t = new Thread(r, threadName.toString()) {
                @Override
                public void run() {
                    // The priority is set here rather than in newThread because setThreadPriority
                    // applies to the calling thread, which is the new thread only once it runs.
                    android.os.Process.setThreadPriority(YKThreadFactory.this.priority);
                    super.run();
                }
            };
            return t;
        }
    }
}
