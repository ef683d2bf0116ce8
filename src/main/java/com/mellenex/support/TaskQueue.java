package com.mellenex.support;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs JsonFetchTask tasks one at a time on a single-thread executor. The next task starts only when
 * onDone fires.
 */
public class TaskQueue implements JsonFetchTask.DoneListener {
    public final ArrayDeque<JsonFetchTask> pendingTasks;
    public final ThreadPoolExecutor executor;
    public JsonFetchTask runningTask;

    public TaskQueue() {
        pendingTasks = new ArrayDeque<>();
        runningTask = null;
        executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    @Override
    public final void onDone() {
        runningTask = null;
        runNext();
    }

    /**
     * runNext does not check runningTask itself. An empty queue leaves runningTask null.
     */
    public final void runNext() {
        runningTask = pendingTasks.poll();
        if (runningTask != null) {
            runningTask.executeOnExecutor(executor);
        }
    }
}
