/*
 * Base for background work that keeps a context and a thread pool, both reachable by subclasses
 * through protected fields.
 */
package com.norrino.library.session;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HABaseBackgroundThreadPoolImpl {
    protected ThreadPoolExecutor threadPoolExecutor;
    protected Context context;

    private static final int KEEP_ALIVE_TIME = 1;
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;

    protected HABaseBackgroundThreadPoolImpl(Context context) {
        this.context = context;

        // Core and maximum both equal the processor count, e.g. 8 threads on an 8-core device, so
        // the pool stays fixed; the unbounded queue holds extra tasks.
        int noOfCores = Runtime.getRuntime().availableProcessors();
        threadPoolExecutor = new ThreadPoolExecutor(
                noOfCores,
                noOfCores,
                KEEP_ALIVE_TIME,
                KEEP_ALIVE_TIME_UNIT,
                new LinkedBlockingQueue<Runnable>());
    }
}
