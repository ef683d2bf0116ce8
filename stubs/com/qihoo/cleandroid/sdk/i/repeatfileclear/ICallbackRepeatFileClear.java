// Stand-in for the vendor cleaning SDK: duplicate-file delete events (delivered on the main thread), written from RepeatFileClearCallback.
package com.qihoo.cleandroid.sdk.i.repeatfileclear;

public interface ICallbackRepeatFileClear {
    void onStart();

    void onProgress(int cur, int max, RepeatFileInfo info);

    /** 1 = finished, 2 = cancelled. */
    void onFinished(int result);
}
