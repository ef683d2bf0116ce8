// Stand-in for the vendor cleaning SDK: the process scan/clean helper. Its engine is native-only in the vendor SDK
// and modern Android gives apps no way to stop other apps' processes, so the scan answers "nothing found" and the clean does nothing.
package com.qihoo.cleandroid.sdk.i.processclear;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.IClear;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

import java.util.ArrayList;
import java.util.List;

public class ProcessClearHelper {
    private final Context context;
    private ICallbackScan2 scanCallback;
    private IClear.ICallbackClear clearCallback;
    private volatile boolean scanning;
    private volatile boolean clearFinished = true;

    public ProcessClearHelper(Context context) {
        this.context = context;
    }

    public void setCallback(ICallbackScan2 scanCallback, IClear.ICallbackClear clearCallback) {
        this.scanCallback = scanCallback;
        this.clearCallback = clearCallback;
    }

    /** Runs on the caller's thread: start, then finished with nothing found. */
    public void scan() {
        scanning = true;
        ICallbackScan2 cb = scanCallback;
        if (cb != null) {
            cb.onStart();
            cb.onProgressUpdate(100, 100);
        }
        scanning = false;
        if (cb != null) {
            cb.onFinished(1);
        }
    }

    public void cancelScan() {
        scanning = false;
    }

    public void clear() {
        clearFinished = false;
        IClear.ICallbackClear cb = clearCallback;
        if (cb != null) {
            cb.onStart();
        }
        clearFinished = true;
        if (cb != null) {
            cb.onFinish(false);
        }
    }

    public void cancelClear() {
        clearFinished = true;
    }

    public boolean isClearFinished() {
        return clearFinished;
    }

    public boolean isScanning() {
        return scanning;
    }

    /** The found processes as trash items: none. */
    public List<TrashInfo> tranToTrashList() {
        return new ArrayList<>();
    }

    public void onCheckedChanged(TrashInfo trashInfo) {
    }

    public void destroy() {
        scanCallback = null;
        clearCallback = null;
    }
}
