// Stand-in for the vendor cleaning SDK: process scan events, written from BaseClearHelper.
package com.qihoo.cleandroid.sdk.i.processclear;

public interface ICallbackScan2 {
    void onStart();

    void onProgressUpdate(int progress, int max);

    void onFoundJunk(long totalSize, long selectedSize, AppPackageInfo appPackageInfo);

    void onFinished(int result);
}
