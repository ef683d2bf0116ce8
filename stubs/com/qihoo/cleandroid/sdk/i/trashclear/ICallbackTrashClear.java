// Stand-in for the vendor cleaning SDK: events of the trash delete engine, written from TrashClearSDKHelper.
package com.qihoo.cleandroid.sdk.i.trashclear;

public interface ICallbackTrashClear {
    void onStart();

    void onProgress(int cur, int max, TrashInfo trashInfo);

    void onFinished(int result);
}
