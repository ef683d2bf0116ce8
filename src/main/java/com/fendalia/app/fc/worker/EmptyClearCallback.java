/*
 * Implements the clear callback with empty bodies, for callers that must register a clear listener
 * but ignore its start, progress and finish events.
 */
package com.fendalia.app.fc.worker;

import com.qihoo.cleandroid.sdk.i.IClear;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

class EmptyClearCallback implements IClear.ICallbackClear {
    public EmptyClearCallback() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish(boolean isCancelled) {
    }

    @Override
    public void onProgressUpdate(int progress, int max, TrashInfo trashInfo) {
    }
}
