// Stand-in for the vendor cleaning SDK: events of the trash scan engine, written from TrashClearSDKHelper.
package com.qihoo.cleandroid.sdk.i.trashclear;

public interface ICallbackTrashScan {
    void onStart();

    /** progress of max, with the path being looked at. */
    void onProgress(int progress, int max, String path);

    void onFoundItem(TrashInfo info);

    /** One category type is done. */
    void onSingleTaskEnd(int type);

    /** The scan is done; 1 = finished, 2 = cancelled. */
    void onFinished(int result);
}
