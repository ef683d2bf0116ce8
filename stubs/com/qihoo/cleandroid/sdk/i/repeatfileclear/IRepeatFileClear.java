// Stand-in for the vendor cleaning SDK: the duplicate-file finder, written from DuplicateFilePresenter and FC7DuplicationFileActivity.
package com.qihoo.cleandroid.sdk.i.repeatfileclear;

import java.util.List;
import java.util.Map;

public interface IRepeatFileClear {
    boolean isScanning();

    boolean isClearing();

    void scan(RepeatFileScanParam param, ICallbackRepeatFileScan callback);

    void cancelScan();

    /** The groups found by the last scan, keyed by content hash. */
    Map<String, RepeatFileGroup> getRepeatFileGroups();

    void clear(List<RepeatFileInfo> list, ICallbackRepeatFileClear callback);

    void cancelClear();

    void destroy();
}
