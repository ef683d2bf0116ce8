// Stand-in for the vendor cleaning SDK: the trash scan/delete engine, written from TrashClearSDKHelper.
package com.qihoo.cleandroid.sdk.i.trashclear;

import java.util.List;
import java.util.concurrent.locks.Lock;

public interface ITrashClear {
    /** The lock shared with the helper's callbacks; it must allow re-entry. */
    Lock getLock();

    void setOption(String key, String value);

    /** Scans the given category types (e.g. 32, 33, 34, 35, 36, 323) on the device storage. */
    void scan(int type, int[] trashTypes, ICallbackTrashScan callback);

    void cancelScan();

    /** Deletes the given items (and their "subList" children) and reports each one. */
    void clearByTrashInfo(List<TrashInfo> list, ICallbackTrashClear callback);

    void cancelClear();

    boolean isScanning();

    boolean isClearing();

    void destroy();
}
