// Stand-in for the vendor cleaning SDK: video delete events (delivered on the main thread), written from VideoClearCallback.
package com.qihoo.cleandroid.sdk.i.videoclear;

public interface ICallbackVideoClear {
    void onStart();

    void onProgress(int cur, int max, VideoInfo info);

    /** 1 = finished, 2 = cancelled. */
    void onFinished(int resultCode);
}
