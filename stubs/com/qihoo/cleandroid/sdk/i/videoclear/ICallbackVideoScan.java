// Stand-in for the vendor cleaning SDK: video scan events (delivered on the scan thread), written from ScanCallback.
package com.qihoo.cleandroid.sdk.i.videoclear;

public interface ICallbackVideoScan {
    void onStart();

    void onProgress(int scannedFileNum, int foundSize, String currentPath);

    /** 1 = finished, 2 = cancelled. */
    void onFinished(int resultCode);
}
