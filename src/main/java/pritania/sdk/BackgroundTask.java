/*
 * Runs a subclass's runInBackground work and hands the result back on the main thread through one
 * shared Handler. Each instance wraps the work in a callable that marks itself invoked, lowers its
 * thread priority, computes the result and posts it as message 1. A FutureTask completion hook
 * posts a result only when that callable never marked itself invoked. TaskHandler then calls
 * onResult unless the task's cancelled flag is set, and the two AtomicBoolean flags are the state
 * shared between worker and main thread.
 */
package pritania.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BackgroundTask<Params, Progress, Result> {
    /**
     * One handler serves every task; it is bound to the main Looper, so onResult runs on the main
     * thread whichever thread posts.
     */
    public static final TaskHandler sHandler;
    public final AtomicBoolean cancelled = new AtomicBoolean();
    /**
     * Set first in call(); done() reads it so a task whose call() already posted does not post a
     * second result.
     */
    public final AtomicBoolean taskInvoked = new AtomicBoolean();

    public abstract Object runInBackground();

    public void onResult(Result ret) {}

    public abstract static class WorkCallable<Params, Result> implements Callable<Result> {
    }

    public enum TaskStatus {
        PENDING,
        RUNNING,
        FINISHED
    }

    static {
        ThreadFactory threadFactory = new ThreadFactory() {
            public final AtomicInteger count = new AtomicInteger(1);

            @Override // java.util.concurrent.ThreadFactory
            public final Thread newThread(Runnable r) {
                return new Thread(r, "PritaNia#tf-" + this.count.getAndIncrement());
            }
        };
        LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue(10);
        // Keeps 5 core threads; extra threads up to 128 start only once the 10-slot queue is full,
        // and extras idle for 1 second end.
        new ThreadPoolExecutor(5, 128, 1L, TimeUnit.SECONDS, linkedBlockingQueue, threadFactory);
        sHandler = new TaskHandler(Looper.getMainLooper());
    }

    {
        WorkCallable<Params, Result> callable = new WorkCallable<Params, Result>() {
            @Override
            public final Result call() throws Exception {
                BackgroundTask.this.taskInvoked.set(true);
                // 10 is THREAD_PRIORITY_BACKGROUND, so the work yields to the UI thread.
                Process.setThreadPriority(10);
                Object runInBackground = BackgroundTask.this.runInBackground();
                // The result's static type is Object, so varargs wraps it: data becomes a
                // one-element array holding it, even if it is itself an array at run time.
                BackgroundTask.sHandler.obtainMessage(1, new TaskResult(BackgroundTask.this, runInBackground)).sendToTarget();
                return (Result) runInBackground;
            }
        };
        new FutureTask<Result>(callable) {

            @Override // java.util.concurrent.FutureTask
            public final void done() {
                try {
                    Object ret = get();
                    if (!BackgroundTask.this.taskInvoked.get()) {
                        BackgroundTask.sHandler.obtainMessage(1, new TaskResult(BackgroundTask.this, ret)).sendToTarget();
                    }
                } catch (InterruptedException e) {
                    Log.w("AsyncTask", e);
                } catch (ExecutionException e) {
                    // Rethrows the work's own exception, unwrapped from ExecutionException, on
                    // whichever thread runs done().
                    throw new RuntimeException("An error occured while executing doInBackground()", e.getCause());
                } catch (CancellationException e) {
                    if (!BackgroundTask.this.taskInvoked.get()) {
                        // An Object[] is passed straight through as the varargs array, so data[0]
                        // is null and onResult receives null.
                        BackgroundTask.sHandler.obtainMessage(1, new TaskResult(BackgroundTask.this, new Object[]{null})).sendToTarget();
                    }
                }
            }
        };
    }

    public static class TaskHandler extends Handler {
        public TaskHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            TaskResult result = (TaskResult) msg.obj;
            switch (msg.what) {
                case 1:
                    BackgroundTask asyncTask = result.owner;
                    Object data = result.data[0];
                    if (!asyncTask.cancelled.get()) {
                        asyncTask.onResult(data);
                        return;
                    }
                    return;
                case 2:
                    // Message 2 only touches the owner; no callback runs.
                    result.owner.getClass();
                    return;
                default:
                    return;
            }
        }
    }

    public static class TaskResult<Data> {
        public final Data[] data;
        public final BackgroundTask owner;

        public TaskResult(BackgroundTask task, Data... data2) {
            this.owner = task;
            this.data = data2;
        }
    }
}
