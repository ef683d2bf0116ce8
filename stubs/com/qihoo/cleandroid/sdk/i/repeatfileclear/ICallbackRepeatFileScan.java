// Stand-in for the vendor cleaning SDK: duplicate-file scan events (delivered on the main thread), written from DuplicateFilePresenter.
package com.qihoo.cleandroid.sdk.i.repeatfileclear;

public interface ICallbackRepeatFileScan {
    void onStart();

    void onProgress(int percent, String path);

    void onFoundItem(RepeatFileGroup group);

    /** 1 = finished, 2 = cancelled. */
    void onFinished(int result);
}
