// Stand-in for work-runtime (absent from the served 2.7.1) internal androidx.work.impl.WorkerUpdater: only the members that com.mellenex.support.DeferredCall names, in branches no job runs.
package androidx.work.impl;

import androidx.work.WorkRequest;

import com.mellenex.support.ActionSupplier;

public class WorkerUpdater {
    public static void a(WorkManagerImpl workManager, String name, OperationImpl operation, ActionSupplier enqueueNew,
            WorkRequest workRequest) {
    }
}
