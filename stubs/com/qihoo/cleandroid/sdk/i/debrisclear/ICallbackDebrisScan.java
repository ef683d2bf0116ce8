// Stand-in for the vendor cleaning SDK: debris count events, written from TrashClearSDKHelper.
package com.qihoo.cleandroid.sdk.i.debrisclear;

public interface ICallbackDebrisScan {
    void onFoundDebrisNum(long num);
}
