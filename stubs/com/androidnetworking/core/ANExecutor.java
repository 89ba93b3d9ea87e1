// Stand-in for Fast Android Networking's ANExecutor, its thread pool executor.
package com.androidnetworking.core;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ANExecutor extends ThreadPoolExecutor {
    public ANExecutor(int threads) {
        // FIFO queue; the library's queue orders by priority.
        super(threads, threads, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), runnable -> {
            Thread thread = new Thread(runnable, "networking");
            thread.setDaemon(true);
            return thread;
        });
    }
}
