package com.mellenex.support;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * A success step that drops the previous result: 28 after the defaults are stored, 29 after the
 * fetch. Both complete with null.
 */
public final class IndexedContinuation implements SuccessContinuation<Object, Void> {
    public final int index;

    public IndexedContinuation(int index) {
        this.index = index;
    }

    @Override
    public Task<Void> then(Object result) {
        return Tasks.forResult(null);
    }
}
