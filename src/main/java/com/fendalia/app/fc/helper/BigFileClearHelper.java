/*
 * Wraps the SDK's BaseClearHelper for a "BigFileClear" job that scans type 11 over a fixed set of
 * categories. The constructor registers the two listener fields together with a main-looper
 * Handler. The listeners forward only start and finish events to the optional scanCallback and
 * clearEventCallback and ignore progress and found-junk events. The static instance and refCount
 * are shared by all callers. release lowers the count under the class lock, and at zero it
 * unregisters the listeners and clears instance once the SDK destroy succeeds.
 */
package com.fendalia.app.fc.helper;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.qihoo.cleandroid.sdk.BaseClearHelper;
import com.qihoo.cleandroid.sdk.i.IClear;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

import java.util.Collections;
import java.util.List;

//单例和引用计数
public class BigFileClearHelper extends BaseClearHelper {

    /**
     * Guarded by the class lock in release; the shown code only ever lowers it.
     */
    public static int refCount = 0;
    /**
     * volatile so a null written inside release is seen by threads that read it without the lock.
     */
    public static volatile BigFileClearHelper instance;

    /**
     * Optional; left null, clear events are dropped.
     */
    public ClearCallback clearEventCallback;
    /**
     * Optional; left null, scan events are dropped.
     */
    public ScanCallback scanCallback;

    // Constructor
    public BigFileClearHelper(Application context) {
        // The same name is passed to destroy in release, so the two must match.
        super(context, "BigFileClear");

        // The listener fields are already set here, because field initializers run after super()
        // and before the rest of the constructor body.
        registerCallback(scanListener, clearListener, new Handler(Looper.getMainLooper()));
    }

    // Initialization
    @Override
    public void init() {
        // Scan type 11 is paired with these six category ids; getCategoryList later reads back 35,
        // the last of them.
        int[] category = {36, 32, 323, 33, 34, 35};

        setScanParams(11, category);
    }

    @Override
    public boolean isContainProcess() {
        return false;
    }

    @Override
    public List<TrashCategory> getCategoryList() {
        // Goes through the static instance rather than this, so it throws NullPointerException
        // while instance is null, for example after release has cleared it.
        return Collections.singletonList(instance.getTrashCategory(11, 35));
    }

    // Drops one reference; the last one unregisters the callbacks and destroys the helper
    public void release() {
        synchronized (BigFileClearHelper.class) {
            refCount -= 1;
            // Only an exact drop to zero tears down; once that is done, any later release takes
            // the count below zero and does nothing more.
            if (refCount == 0) {
                unregisterCallback(scanListener, clearListener);
                // If destroyed successfully, reset the singleton, otherwise no operation is performed
                if (super.destroy("BigFileClear")) {
                    instance = null;
                }
            }
        }
    }

    // Scan the listener
    public final IClear.ICallbackScan scanListener = new IClear.ICallbackScan() {
        // Progress and found-junk events are ignored; only start and end are forwarded.
        @Override
        public void onProgressUpdate(int percent, int cnt, String pkg) {

        }

        @Override
        public void onFoundJunk(int type, long size, long cnt, TrashInfo info) {

        }

        @Override
        public void onFoundJunk(long totalSize, long totalCnt, TrashInfo info) {

        }

        @Override
        public void onSingleTaskEnd(int rac, long size, long cnt) {

        }

        @Override
        public void onStart() {
            if (scanCallback != null) {
                scanCallback.onScanStart();
            }
        }

        @Override
        public void onAllTaskEnd(boolean isInterrupted) {
            if (scanCallback != null) {
                // Passes the SDK's interrupted flag through unchanged.
                scanCallback.onScanFinish(isInterrupted);
            }
        }
    };

    // Clean the listener
    public final IClear.ICallbackClear clearListener = new IClear.ICallbackClear() {
        @Override
        public void onProgressUpdate(int percent, int cnt, TrashInfo info) {

        }

        @Override
        public void onStart() {
            if (clearEventCallback != null) {
                clearEventCallback.onClearStart();
            }
        }

        @Override
        public void onFinish(boolean isInterrupted) {
            if (clearEventCallback != null) {
                clearEventCallback.onClearFinish(isInterrupted);
            }
        }
    };

    // Scan events
    public interface ScanCallback {
        void onScanStart();

        void onScanFinish(boolean isInterrupted);
    }

    // Clear events
    public interface ClearCallback {
        void onClearStart();

        void onClearFinish(boolean isInterrupted);
    }
}
