/*
 * Provides a lazily created background thread pool and a main-thread Handler for posting, delaying
 * and cancelling work. Pool sizes come from the processor count when the class loads.
 */
package com.fendalia.lib.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadUtils {

    public static final int corePoolSize;
    public static final int maxPoolSize;
    public static final ThreadFactory threadFactory;
    public static final Looper mainLooper;
    public static final Handler mainHandler;
    public static ThreadPoolExecutor executor;

    static {

        int ccount = Runtime.getRuntime().availableProcessors();

        // Clamps processors minus one into 2 to 4; for example, 8 processors give 4, and 2
        // processors give 2.
        corePoolSize = Math.max(2, Math.min(ccount - 1, 4));
        // For example, 8 processors give 17.
        maxPoolSize = ccount * 2 + 1;

        threadFactory = new ThreadFactory() {

            private final AtomicInteger threadNumber = new AtomicInteger(1);

            @Override
            public final Thread newThread(Runnable r) {
                return new Thread(r, "ThreadUtil #" + this.threadNumber.getAndIncrement());
            }
        };

        mainLooper = Looper.getMainLooper();
        mainHandler = new Handler(mainLooper);

        executor = null;
    }

    /**
     * Only removes pending posts made through mainHandler, that is by postDelayed or
     * runOnMainThread; tasks already sent to the executor are not affected.
     */
    public static void cancel(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        if (executor == null) {

            long j = 30;

            // Threads beyond the core size start only once the 128-slot queue is full, and end
            // after 30 idle seconds. When the queue is full and maxPoolSize threads are busy,
            // execute rejects the task.
            executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, j, TimeUnit.SECONDS,
                    new LinkedBlockingDeque(128), threadFactory);
        }

        executor.execute(runnable);
    }

    public static void postDelayed(long delayMillis, Runnable runnable) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void runOnMainThread(Runnable runnable) {

        // On the main thread the task runs inline and finishes before this returns; from any other
        // thread it runs later.
        if (Thread.currentThread() == mainLooper.getThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
